/*
 * Gives typed access to the item_notification layout. The static inflate methods create the row
 * and bind attaches to an existing root; each returns a subclass instance holding the SwipeLayout
 * root, the llDelete and llContainer layouts inside it, and the avatar, text and time views. There
 * are no variables, so callers fill the row through these fields.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.melnevex.slothnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of item_notification: the swipe row with its delete view and its surface.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * The SwipeLayout root; the subclass fills this field from slot 0.
   */
  @NonNull
  public final SwipeLayout swipe;

  /**
   * Found through the id text_data, which is spelled differently from the other ids.
   */
  @NonNull
  public final TextView textData;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  public ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imvAvatar, LinearLayout llContainer, LinearLayout llDelete, SwipeLayout swipe,
      TextView textData, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.llContainer = llContainer;
    this.llDelete = llDelete;
    this.swipe = swipe;
    this.textData = textData;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, pass the parent and false so the parent itself attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters until it is attached.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_notification layout for the cast to hold.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
