/*
 * Gives typed access to the three views of the dialog_country_picker layout: the ConstraintLayout
 * container, the RecyclerView and the title TextView. A caller gets an instance either by
 * inflating the layout with one of the inflate overloads or by wrapping an already inflated root
 * with bind. The shorter forms of both fill in DataBindingUtil's default component. Every path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_country_picker.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.slothnews.R;

/**
 * Holds the views of the dialog_country_picker layout. Each field is assigned once in the constructor and
 * never reassigned.
 */
public abstract class DialogCountryPickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView titleTv;

  /**
   * A subclass passes in views it has already found and cast, in this parameter order;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public DialogCountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView rvList, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rvList = rvList;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view only takes its layout parameters from root and the caller
    // must add it; with true it is added to root at once.
    return ViewDataBinding.<DialogCountryPickerBinding>inflateInternal(inflater, R.layout.dialog_country_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached and without parent
    // layout parameters.
    return ViewDataBinding.<DialogCountryPickerBinding>inflateInternal(inflater, R.layout.dialog_country_picker, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_country_picker layout, because the result is cast to
   * this type.
   */
  public static DialogCountryPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCountryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCountryPickerBinding)bind(component, view, R.layout.dialog_country_picker);
  }
}
