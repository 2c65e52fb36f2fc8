/*
 * Provides typed access to the six identified views of the item_article layout, including its root
 * ConstraintLayout, and offers static ways to obtain a binding. Each inflate overload fills in
 * DataBindingUtil's default component and passes the layout id to ViewDataBinding.inflateInternal,
 * which inflates the tree and creates the concrete binding. bind wraps an already inflated view.
 * Every field is set once in the constructor and keeps pointing at the views of the tree it was
 * built from.
 */
package com.dalvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dalvebex.R;

public abstract class ItemArticleBinding extends ViewDataBinding {
  /**
   * TextView with id category_name; the implementation fills it from slot 4.
   */
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView date;

  /**
   * ImageView with id image_article, filled from slot 2.
   */
  @NonNull
  public final ImageView imageArticle;

  /**
   * Material card with id image_container, filled from slot 1.
   */
  @NonNull
  public final MaterialCardView imageContainer;

  /**
   * The root ConstraintLayout from slot 0, so it is the same view getRoot returns, typed as a
   * ConstraintLayout. The static methods' root parameter is a different thing: the parent
   * container.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the alphabetical order of the fields, not the slot numbers. A subclass must
   * cast each argument from the matching slot.
   */
  protected ItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, TextView date, ImageView imageArticle,
      MaterialCardView imageContainer, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.date = date;
    this.imageArticle = imageArticle;
    this.imageContainer = imageContainer;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the row is attached to the parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, null, false, component);
  }

  public static ItemArticleBinding bind(@NonNull View view) {
    // The view must be the root of an item_article tree, because the base bind is given that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticleBinding)bind(component, view, R.layout.item_article);
  }
}
