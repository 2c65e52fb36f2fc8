/*
 * Holds the webcam stream controller's list, loading indicator and video player view in final
 * fields; the constructor hands the root and local field count to ViewDataBinding and then stores
 * each view once.
 */
package com.dalvebex.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the views of controller_webcam_stream. The fields are final and set once, in the
 * constructor.
 */
public abstract class ControllerWebcamStreamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PlayerView videoView;

  /**
   * Parameters run list, then loading, then videoView, and subclasses must pass their casts in
   * that order.
   */
  protected ControllerWebcamStreamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, ProgressBar loading, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loading = loading;
    this.videoView = videoView;
  }
}
