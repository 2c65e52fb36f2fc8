package com.dalvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the views of controller_stations. The fields are final and set once, in the constructor.
 */
public abstract class ControllerStationsBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  protected ControllerStationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
