/*
 * Holds typed references to the id-bearing views of the profile registration layout, plus a
 * bindable profile view model. These include the name, birthday, country and gender inputs, the
 * avatar image, and the register and skip buttons. Static factories either inflate that layout or
 * bind an existing root view, all through the data binding library with the
 * fragment_register_profile resource. The library supplies the concrete subclass, which implements
 * setViewmodel and fills these fields through the constructor. Callers inflate or bind first, then
 * set the view model.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.register.ProfileRegisterFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentRegisterProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final TextView displayNameTv;

  /**
   * Birthday, country and gender are held as plain EditText, while the two name inputs are
   * TextInputEditText, so code reading their text sees different types.
   */
  @NonNull
  public final EditText edtBirthday;

  @NonNull
  public final EditText edtCountry;

  @NonNull
  public final TextInputEditText edtFistName;

  @NonNull
  public final EditText edtGender;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextView helloTv;

  @NonNull
  public final AppCompatButton imgvBack;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final ImageView logoImgv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final AppCompatButton tvSkip;

  @NonNull
  public final TextView uploadTv;

  /**
   * Only setViewmodel, implemented by the subclass, is meant to change this. Assigning the field
   * directly calls neither notifyPropertyChanged nor requestRebind.
   */
  @Bindable
  public ProfileRegisterFragmentViewModel mViewmodel;

  /**
   * _localFieldCount is how many observable slots the subclass registers. The views arrive already
   * located by the library's mapping pass over the inflated tree.
   */
  public FragmentRegisterProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRegister, TextView displayNameTv,
      EditText edtBirthday, EditText edtCountry, TextInputEditText edtFistName, EditText edtGender,
      TextInputEditText edtLastName, TextView helloTv, AppCompatButton imgvBack,
      CircleImageView imvAvatar, ImageView logoImgv, NestedScrollView scrollView,
      TextInputLayout tilBirthday, TextInputLayout tilCountry, TextInputLayout tilFirstName,
      TextInputLayout tilGender, TextInputLayout tilLastName, AppCompatButton tvSkip,
      TextView uploadTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.displayNameTv = displayNameTv;
    this.edtBirthday = edtBirthday;
    this.edtCountry = edtCountry;
    this.edtFistName = edtFistName;
    this.edtGender = edtGender;
    this.edtLastName = edtLastName;
    this.helloTv = helloTv;
    this.imgvBack = imgvBack;
    this.imvAvatar = imvAvatar;
    this.logoImgv = logoImgv;
    this.scrollView = scrollView;
    this.tilBirthday = tilBirthday;
    this.tilCountry = tilCountry;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tvSkip = tvSkip;
    this.uploadTv = uploadTv;
  }

  public abstract void setViewmodel(@Nullable ProfileRegisterFragmentViewModel viewmodel);

  @Nullable
  public ProfileRegisterFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRegisterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root with attachToRoot false gives the view its parent's
    // layout params without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept an explicit binding component; the others pass
    // DataBindingUtil's default component.
    return ViewDataBinding.<FragmentRegisterProfileBinding>inflateInternal(inflater, R.layout.fragment_register_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterProfileBinding>inflateInternal(inflater, R.layout.fragment_register_profile, null, false, component);
  }

  public static FragmentRegisterProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_register_profile layout for the cast to succeed.
    return (FragmentRegisterProfileBinding)bind(component, view, R.layout.fragment_register_profile);
  }
}
