package com.dalvebex.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of controller_airports. The fields are final and set once, in the constructor.
 */
public abstract class ControllerAirportsBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ControllerAirportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
