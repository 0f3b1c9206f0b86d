/*
 * Gives typed, final access to the four views of the notification confirmation layout and the
 * static inflate and bind entry points for it. Overloads without a component pass
 * DataBindingUtil's default component. Inflate ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_notification_confirm, and bind casts the result of ViewDataBinding.bind for that
 * same layout id. The views arrive already found, so the constructor only stores them.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;

/**
 * Holds the views of dialog_notification_confirm: the dimmed container, its title and the two
 * choices.
 */
public abstract class DialogNotificationConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMarkRead;

  @NonNull
  public final TextView titleTv;

  /**
   * The views are stored by position: container, then llDelete, then llMarkRead, then titleTv. A
   * subclass must pass them in that order.
   */
  public DialogNotificationConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, LinearLayout llDelete,
      LinearLayout llMarkRead, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llDelete = llDelete;
    this.llMarkRead = llMarkRead;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogNotificationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated root is added to root; otherwise root only shapes its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationConfirmBinding>inflateInternal(inflater, R.layout.dialog_notification_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the three-argument form with a null parent and no attaching.
    return ViewDataBinding.<DialogNotificationConfirmBinding>inflateInternal(inflater, R.layout.dialog_notification_confirm, null, false, component);
  }

  public static DialogNotificationConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_notification_confirm for the cast to this type to hold.
    return (DialogNotificationConfirmBinding)bind(component, view, R.layout.dialog_notification_confirm);
  }
}
