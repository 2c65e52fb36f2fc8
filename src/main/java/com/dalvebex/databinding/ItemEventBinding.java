/*
 * Holds the four text views of an event list item in final fields set once by the constructor, and
 * offers a static inflate that builds the item layout and returns its binding.
 */
package com.dalvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;

/**
 * Holds the views of item_event. The fields are final and set once, in the constructor.
 */
public abstract class ItemEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView eventDateLocation;

  @NonNull
  public final TextView priceDayTime;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass the views in this order: content, eventDateLocation, priceDayTime, title.
   */
  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView eventDateLocation, TextView priceDayTime, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.eventDateLocation = eventDateLocation;
    this.priceDayTime = priceDayTime;
    this.title = title;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to ViewDataBinding with the item_event layout and DataBindingUtil's default
    // component; root may be null, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
