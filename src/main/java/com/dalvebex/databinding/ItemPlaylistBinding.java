/*
 * Holds the views of a playlist item, three text views and one image, in final fields that the
 * constructor sets once after handing the root and local field count to ViewDataBinding.
 */
package com.dalvebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_playlist. The fields are final and set once, in the constructor.
 */
public abstract class ItemPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageArtist;

  @NonNull
  public final TextView title;

  /**
   * Parameters run artistName, date, imageArtist, title, and subclasses must cast in that order.
   */
  protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistName, TextView date, ImageView imageArtist, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistName = artistName;
    this.date = date;
    this.imageArtist = imageArtist;
    this.title = title;
  }
}
