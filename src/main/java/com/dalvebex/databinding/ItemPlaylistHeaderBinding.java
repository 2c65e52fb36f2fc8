/*
 * Gives typed, non-null access to the five views of the playlist header item on top of
 * ViewDataBinding. A subclass finds the views in the inflated layout and passes them in, together
 * with the root and its local field count.
 */
package com.dalvebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.main.PlayButton;

/**
 * Holds the views of item_playlist_header. The fields are final and set once, in the constructor.
 */
public abstract class ItemPlaylistHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final PlayButton detailedPlayerPlay;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView stationName;

  /**
   * The parameter order is not the layout's slot order, so ItemPlaylistHeaderBindingImpl casts
   * each slot into the matching position.
   */
  protected ItemPlaylistHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumImage, PlayButton detailedPlayerPlay, TextView slogan, TextView songName,
      TextView stationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumImage = albumImage;
    this.detailedPlayerPlay = detailedPlayerPlay;
    this.slogan = slogan;
    this.songName = songName;
    this.stationName = stationName;
  }
}
