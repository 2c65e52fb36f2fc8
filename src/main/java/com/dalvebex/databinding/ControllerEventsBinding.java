package com.dalvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of controller_events. The fields are final and set once, in the constructor.
 */
public abstract class ControllerEventsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected ControllerEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
