package com.dalvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of controller_podcasts. The layout has no views with ids, so there are no fields.
 */
public abstract class ControllerPodcastsBinding extends ViewDataBinding {
  protected ControllerPodcastsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
