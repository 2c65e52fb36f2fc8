package com.dalvebex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.dalvebex.data.RadioStation;

/**
 * Holds the views of item_station and its station variable. The view fields are final and set once,
 * in the constructor.
 */
public abstract class ItemStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView stationName;

  @Nullable
  protected RadioStation mStation;

  protected ItemStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationName = stationName;
  }

  public abstract void setStation(@Nullable RadioStation station);

  @Nullable
  public RadioStation getStation() {
    return mStation;
  }
}
