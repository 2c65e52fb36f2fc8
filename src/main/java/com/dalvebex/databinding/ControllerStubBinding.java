package com.dalvebex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of controller_stub. The fields are final and set once, in the constructor.
 */
public abstract class ControllerStubBinding extends ViewDataBinding {
  @NonNull
  public final TextView stubName;

  protected ControllerStubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubName = stubName;
  }
}
