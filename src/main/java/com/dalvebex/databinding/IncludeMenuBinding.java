/*
 * Holds references to the twenty-three identified views of the include_menu layout: seventeen
 * MenuButton entries, three FrameLayout dividers, a text view, the ConstraintLayout holding the
 * buttons and the root ScrollView. Each inflate overload fills in DataBindingUtil's default
 * component and passes the include_menu layout id to ViewDataBinding.inflateInternal, which
 * inflates the tree and builds the concrete binding. bind wraps a tree that is already inflated.
 * The fields are final and assigned once, so each binding is tied to the views of a single tree.
 */
package com.dalvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;
import com.dalvebex.main.MenuButton;

public abstract class IncludeMenuBinding extends ViewDataBinding {
  /**
   * MenuButton with id airports; the implementation fills it from slot 12.
   */
  @NonNull
  public final MenuButton airports;

  /**
   * Plain TextView with id app_info, filled from the last slot, 22.
   */
  @NonNull
  public final TextView appInfo;

  /**
   * ConstraintLayout with id buttons_container, filled from slot 1.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * Divider FrameLayouts come from slots 4, 14 and 18 for divider1, divider2 and divider3.
   */
  @NonNull
  public final FrameLayout divider1;

  @NonNull
  public final FrameLayout divider2;

  @NonNull
  public final FrameLayout divider3;

  @NonNull
  public final MenuButton events;

  @NonNull
  public final MenuButton fridgeDoor;

  /**
   * MenuButton with id home, filled from slot 2.
   */
  @NonNull
  public final MenuButton home;

  @NonNull
  public final MenuButton jobMarket;

  @NonNull
  public final MenuButton menuContact;

  @NonNull
  public final MenuButton menuDataProtection;

  @NonNull
  public final MenuButton menuImprint;

  @NonNull
  public final MenuButton news;

  @NonNull
  public final MenuButton playlist;

  @NonNull
  public final MenuButton podcasts;

  /**
   * The field name programm matches the view id programm exactly, so lookups and references must
   * use that spelling.
   */
  @NonNull
  public final MenuButton programm;

  @NonNull
  public final MenuButton recipe;

  /**
   * Root ScrollView of the layout, taken from slot 0, so it is the same view getRoot returns.
   */
  @NonNull
  public final ScrollView rootMenu;

  @NonNull
  public final MenuButton songRequest;

  @NonNull
  public final MenuButton weather;

  @NonNull
  public final MenuButton webcams;

  @NonNull
  public final MenuButton weekTopic;

  /**
   * Parameters follow the alphabetical order of the fields, not the slot order. A subclass must
   * pass the view from the slot that belongs to each name.
   */
  protected IncludeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuButton airports, TextView appInfo, ConstraintLayout buttonsContainer, FrameLayout divider1,
      FrameLayout divider2, FrameLayout divider3, MenuButton events, MenuButton fridgeDoor,
      MenuButton home, MenuButton jobMarket, MenuButton menuContact, MenuButton menuDataProtection,
      MenuButton menuImprint, MenuButton news, MenuButton playlist, MenuButton podcasts,
      MenuButton programm, MenuButton recipe, ScrollView rootMenu, MenuButton songRequest,
      MenuButton weather, MenuButton webcams, MenuButton weekTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airports = airports;
    this.appInfo = appInfo;
    this.buttonsContainer = buttonsContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.events = events;
    this.fridgeDoor = fridgeDoor;
    this.home = home;
    this.jobMarket = jobMarket;
    this.menuContact = menuContact;
    this.menuDataProtection = menuDataProtection;
    this.menuImprint = menuImprint;
    this.news = news;
    this.playlist = playlist;
    this.podcasts = podcasts;
    this.programm = programm;
    this.recipe = recipe;
    this.rootMenu = rootMenu;
    this.songRequest = songRequest;
    this.weather = weather;
    this.webcams = webcams;
    this.weekTopic = weekTopic;
  }

  @NonNull
  public static IncludeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the menu is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static IncludeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMenuBinding>inflateInternal(inflater, R.layout.include_menu, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static IncludeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMenuBinding>inflateInternal(inflater, R.layout.include_menu, null, false, component);
  }

  public static IncludeMenuBinding bind(@NonNull View view) {
    // The view must be the root of an include_menu tree, since the base bind is given that layout
    // id to match against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static IncludeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeMenuBinding)bind(component, view, R.layout.include_menu);
  }
}
