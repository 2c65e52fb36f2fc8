/*
 * Gives typed access to the two identified views of the item_articles_category layout, a category
 * name text and an image, and offers static inflate and bind entry points. Each inflate overload
 * fills in DataBindingUtil's default component and hands the layout id to
 * ViewDataBinding.inflateInternal to build the concrete binding. bind wraps a tree that is already
 * inflated. The root has no public field, so callers reach it through getRoot.
 */
package com.dalvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;

public abstract class ItemArticlesCategoryBinding extends ViewDataBinding {
  /**
   * TextView with id category_name. It is looked up in this layout, apart from the same-named
   * field of ItemArticleBinding.
   */
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView imageArticle;

  /**
   * Subclasses pass the two looked-up views in this order, along with the base class's count of
   * observed fields.
   */
  protected ItemArticlesCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, ImageView imageArticle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.imageArticle = imageArticle;
  }

  @NonNull
  public static ItemArticlesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the result is attached to root only when attachToRoot is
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
  public static ItemArticlesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticlesCategoryBinding>inflateInternal(inflater, R.layout.item_articles_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticlesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemArticlesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticlesCategoryBinding>inflateInternal(inflater, R.layout.item_articles_category, null, false, component);
  }

  public static ItemArticlesCategoryBinding bind(@NonNull View view) {
    // The view must be the root of an item_articles_category tree, since the base bind matches
    // against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemArticlesCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticlesCategoryBinding)bind(component, view, R.layout.item_articles_category);
  }
}
