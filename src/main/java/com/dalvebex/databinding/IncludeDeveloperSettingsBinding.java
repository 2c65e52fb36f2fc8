/*
 * Gives typed access to the three identified views of the include_developer_settings layout and
 * offers static ways to obtain a binding. Each inflate overload fills in DataBindingUtil's default
 * component and passes the layout id to ViewDataBinding.inflateInternal, which inflates the tree
 * and builds the concrete binding. bind instead wraps a tree that is already inflated. The fields
 * are final and set once in the constructor, so a binding keeps pointing at the views of the tree
 * it was built from.
 */
package com.dalvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;
import com.dalvebex.main.ViewCopyableText;

public abstract class IncludeDeveloperSettingsBinding extends ViewDataBinding {
  /**
   * Checkbox with id debug_toasts; the implementation takes it from slot 1 of its lookup array.
   */
  @NonNull
  public final CheckBox debugToasts;

  /**
   * The layout's root LinearLayout, taken from slot 0, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout devContainer;

  @NonNull
  public final ViewCopyableText userId;

  /**
   * Only subclasses call this. They pass the views they looked up in the parameter order shown,
   * plus the base class's count of observed fields.
   */
  protected IncludeDeveloperSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox debugToasts, LinearLayout devContainer,
      ViewCopyableText userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugToasts = debugToasts;
    this.devContainer = devContainer;
    this.userId = userId;
  }

  @NonNull
  public static IncludeDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the inflated root is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static IncludeDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDeveloperSettingsBinding>inflateInternal(inflater, R.layout.include_developer_settings, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static IncludeDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeDeveloperSettingsBinding>inflateInternal(inflater, R.layout.include_developer_settings, null, false, component);
  }

  public static IncludeDeveloperSettingsBinding bind(@NonNull View view) {
    // The view must be the root of an include_developer_settings tree, because the base bind is
    // told to expect that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static IncludeDeveloperSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeDeveloperSettingsBinding)bind(component, view, R.layout.include_developer_settings);
  }
}
