/*
 * Gives typed access to the fragment_phone_number layout. Each static inflate method builds the
 * view tree and each bind method attaches to an existing root; either way the data binding library
 * returns a subclass instance whose final fields already point at the button, the text field and
 * its TextInputLayout. Callers keep that instance, use the view fields and pass a
 * PhoneNumberViewModel to setViewmodel, which the subclass implements. getViewmodel reads back the
 * shared mViewmodel field.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel;

/**
 * Holds a non-null reference to each view with an id in fragment_phone_number, plus the bindable viewmodel.
 */
public abstract class FragmentPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @Bindable
  public PhoneNumberViewModel mViewmodel;

  /**
   * Receives views the subclass has already found in the layout; _localFieldCount is how many
   * observable fields the subclass tracks, and the subclass passes 0.
   */
  public FragmentPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueBtn, TextInputEditText edtPhoneNumber,
      TextInputLayout tilPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.edtPhoneNumber = edtPhoneNumber;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  public abstract void setViewmodel(@Nullable PhoneNumberViewModel viewmodel);

  @Nullable
  public PhoneNumberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root without parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<FragmentPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_phone_number, null, false, component);
  }

  public static FragmentPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_phone_number layout for the cast to hold.
    return (FragmentPhoneNumberBinding)bind(component, view, R.layout.fragment_phone_number);
  }
}
