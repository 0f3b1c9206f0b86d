/*
 * Abstract base binding for fragment_otp. It keeps nine non-null view references: six single-field
 * EditTexts, the ok button, and two TextViews. These are assigned once in the constructor and
 * never reassigned. It also keeps a bindable viewmodel that subclasses store through setViewmodel.
 * The static inflate and bind overloads all target R.layout.fragment_otp. The ones without a
 * component argument delegate with DataBindingUtil.getDefaultComponent().
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.profile.addphonenumber.activity.PhoneNumberViewModel;

/**
 * Holds a non-null reference to each view with an id in fragment_otp, plus the bindable viewmodel.
 */
public abstract class FragmentOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView expireNumTv;

  @NonNull
  public final EditText fifthNumber;

  @NonNull
  public final EditText firstNumber;

  /**
   * The name fourtNumber is part of the public field API and must match the id used in the layout
   * mapping.
   */
  @NonNull
  public final EditText fourtNumber;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final TextView resendOTPTv;

  @NonNull
  public final EditText secondNumber;

  @NonNull
  public final EditText sixthNumber;

  @NonNull
  public final EditText thirdNumber;

  @Bindable
  public PhoneNumberViewModel mViewmodel;

  /**
   * Views arrive in alphabetical order by field name, and FragmentOtpBindingImpl passes its
   * binding slots in exactly that order.
   */
  public FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expireNumTv, EditText fifthNumber, EditText firstNumber, EditText fourtNumber,
      AppCompatButton okBtn, TextView resendOTPTv, EditText secondNumber, EditText sixthNumber,
      EditText thirdNumber) {
    // The base class must be constructed before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.expireNumTv = expireNumTv;
    this.fifthNumber = fifthNumber;
    this.firstNumber = firstNumber;
    this.fourtNumber = fourtNumber;
    this.okBtn = okBtn;
    this.resendOTPTv = resendOTPTv;
    this.secondNumber = secondNumber;
    this.sixthNumber = sixthNumber;
    this.thirdNumber = thirdNumber;
  }

  /**
   * FragmentOtpBindingImpl implements this by storing the viewmodel only, with no rebind.
   */
  public abstract void setViewmodel(@Nullable PhoneNumberViewModel viewmodel);

  @Nullable
  public PhoneNumberViewModel getViewmodel() {
    // Returns whatever setViewmodel or a direct field write last stored; may be null.
    return mViewmodel;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without parent layout parameters.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from fragment_otp rather than creating one.
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
