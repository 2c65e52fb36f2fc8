package com.dalvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of controller_articles_list. The fields are final and set once, in the
 * constructor.
 */
public abstract class ControllerArticlesListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listNews;

  protected ControllerArticlesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listNews = listNews;
  }
}
