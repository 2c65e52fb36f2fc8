/*
 * Exposes the eleven identified views of the include_main_content layout as final fields and
 * supplies static inflate and bind entry points. Each inflate overload fills in DataBindingUtil's
 * default component and passes the layout id to ViewDataBinding.inflateInternal, which inflates
 * the tree and creates the concrete binding. bind wraps a tree that is already inflated. The root
 * ConstraintLayout has no public field here, so callers reach it through getRoot. Each field is
 * assigned once in the constructor.
 */
package com.dalvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dalvebex.R;

public abstract class IncludeMainContentBinding extends ViewDataBinding {
  /**
   * FrameLayout with id entertainment_container; the implementation fills it from slot 10.
   */
  @NonNull
  public final FrameLayout entertainmentContainer;

  /**
   * Material card with id events_container, filled from slot 8, separate from the eventsImage and
   * eventsTitle fields.
   */
  @NonNull
  public final MaterialCardView eventsContainer;

  @NonNull
  public final ImageView eventsImage;

  @NonNull
  public final TextView eventsTitle;

  @NonNull
  public final FrameLayout newsContainer;

  /**
   * FrameLayout with id player_container, filled from slot 1.
   */
  @NonNull
  public final FrameLayout playerContainer;

  /**
   * ConstraintLayout with id scroll_body. It is a different view from the unnamed root
   * ConstraintLayout that the implementation keeps privately.
   */
  @NonNull
  public final ConstraintLayout scrollBody;

  /**
   * ScrollView with id scroll_view, filled from slot 2.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Uses the androidx.appcompat Toolbar type, not android.widget.Toolbar, so casts elsewhere must
   * use the same class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final FrameLayout webcamsContainer;

  /**
   * Parameters follow the alphabetical order of the fields, which differs from the slot numbering.
   * A subclass must cast each argument from the slot that belongs to that field.
   */
  protected IncludeMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout entertainmentContainer, MaterialCardView eventsContainer, ImageView eventsImage,
      TextView eventsTitle, FrameLayout newsContainer, FrameLayout playerContainer,
      ConstraintLayout scrollBody, ScrollView scrollView, Toolbar toolbar,
      FrameLayout toolbarContainer, FrameLayout webcamsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entertainmentContainer = entertainmentContainer;
    this.eventsContainer = eventsContainer;
    this.eventsImage = eventsImage;
    this.eventsTitle = eventsTitle;
    this.newsContainer = newsContainer;
    this.playerContainer = playerContainer;
    this.scrollBody = scrollBody;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.webcamsContainer = webcamsContainer;
  }

  @NonNull
  public static IncludeMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the result is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static IncludeMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMainContentBinding>inflateInternal(inflater, R.layout.include_main_content, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static IncludeMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMainContentBinding>inflateInternal(inflater, R.layout.include_main_content, null, false, component);
  }

  public static IncludeMainContentBinding bind(@NonNull View view) {
    // Succeeds only for the root of an include_main_content tree, because the base bind checks the
    // view against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static IncludeMainContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeMainContentBinding)bind(component, view, R.layout.include_main_content);
  }
}
