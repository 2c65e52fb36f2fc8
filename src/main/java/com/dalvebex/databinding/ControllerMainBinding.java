/*
 * Exposes the drawer layout of controller_main and the bindings of its two includes. content and
 * menu are bindings, not views, so their views are reached through them. Subclasses must pass all
 * three in parameter order.
 */
package com.dalvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the views of controller_main. The fields are final and set once, in the constructor.
 */
public abstract class ControllerMainBinding extends ViewDataBinding {
  @NonNull
  public final IncludeMainContentBinding content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final IncludeMenuBinding menu;

  protected ControllerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMainContentBinding content, DrawerLayout drawerLayout, IncludeMenuBinding menu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.menu = menu;
  }
}
