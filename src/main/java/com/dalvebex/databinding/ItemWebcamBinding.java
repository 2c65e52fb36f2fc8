/*
 * Gives typed, non-null access to the four views of the webcam item and inflates that layout.
 * inflate passes R.layout.item_webcam and the default DataBindingComponent to
 * ViewDataBinding.inflateInternal. Its root and attachToRoot arguments mean what they mean for
 * LayoutInflater.
 */
package com.dalvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;

/**
 * Holds the views of item_webcam. The fields are final and set once, in the constructor.
 */
public abstract class ItemWebcamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOffline;

  @NonNull
  public final ImageView imageWebcam;

  /**
   * This is the layout's root view itself, slot 0 in ItemWebcamBindingImpl, not one of its
   * children.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView webcamName;

  /**
   * The parameter order differs from the slot order, so the subclass casts each slot into place.
   */
  protected ItemWebcamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOffline, ImageView imageWebcam, LinearLayout rootContainer,
      TextView webcamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOffline = imageOffline;
    this.imageWebcam = imageWebcam;
    this.rootContainer = rootContainer;
    this.webcamName = webcamName;
  }

  @NonNull
  public static ItemWebcamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemWebcamBinding>inflateInternal(inflater, R.layout.item_webcam, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
