/*
 * Exposes the drawer, the container frame and the binding of the included developer settings
 * layout of activity_main to callers as typed fields.
 */
package com.dalvebex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the views of activity_main. The fields are final and set once, in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * This is a binding of the include rather than a view, so its views are reached through it.
   */
  @NonNull
  public final IncludeDeveloperSettingsBinding devDebug;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * Arguments arrive in field order: container, devDebug, drawer.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, IncludeDeveloperSettingsBinding devDebug, DrawerLayout drawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.devDebug = devDebug;
    this.drawer = drawer;
  }
}
