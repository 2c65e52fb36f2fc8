/*
 * Exposes the image and five text views of controller_article to callers as typed fields.
 */
package com.dalvebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of controller_article. The fields are final and set once, in the constructor.
 */
public abstract class ControllerArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleLink;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Parameters run alphabetically by field name. With five TextViews among them, the compiler
   * cannot catch arguments passed in the wrong order, as when slot 6 must come first for
   * articleLink.
   */
  protected ControllerArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleLink, TextView articleText, TextView categoryName, TextView date,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleLink = articleLink;
    this.articleText = articleText;
    this.categoryName = categoryName;
    this.date = date;
    this.image = image;
    this.title = title;
  }
}
