package com.dalvebex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_podcast. The fields are final and set once, in the constructor.
 */
public abstract class ItemPodcastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePodcast;

  @NonNull
  public final TextView title;

  protected ItemPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePodcast, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePodcast = imagePodcast;
    this.title = title;
  }
}
