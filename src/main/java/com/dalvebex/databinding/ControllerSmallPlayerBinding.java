/*
 * Exposes eight views of controller_small_player to callers as typed fields, filled from the
 * arguments its subclass passes.
 */
package com.dalvebex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.main.PlayButton;

/**
 * Holds the views of controller_small_player. The fields are final and set once, in the
 * constructor.
 */
public abstract class ControllerSmallPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerRoot;

  @NonNull
  public final ImageView imageStation;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout playerGroup;

  @NonNull
  public final Button refresh;

  /**
   * Typed as PlayButton, so the view passed in must be that class or a subclass of it.
   */
  @NonNull
  public final PlayButton smallPlayerPlay;

  @NonNull
  public final TextView smallPlayerStationName;

  @NonNull
  public final TextView smallPlayerTrackName;

  /**
   * Parameters follow the alphabetical field order, not layout order. The two TextViews share a
   * type, so swapping station and track names compiles but binds the wrong views.
   */
  protected ControllerSmallPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerRoot, ImageView imageStation, ProgressBar loading,
      LinearLayout playerGroup, Button refresh, PlayButton smallPlayerPlay,
      TextView smallPlayerStationName, TextView smallPlayerTrackName) {
    // The base constructor runs before any field here is assigned, so these fields are still null
    // inside it.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRoot = containerRoot;
    this.imageStation = imageStation;
    this.loading = loading;
    this.playerGroup = playerGroup;
    this.refresh = refresh;
    this.smallPlayerPlay = smallPlayerPlay;
    this.smallPlayerStationName = smallPlayerStationName;
    this.smallPlayerTrackName = smallPlayerTrackName;
  }
}
