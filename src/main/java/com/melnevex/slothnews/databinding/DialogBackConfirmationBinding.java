/*
 * Exposes the back-confirmation layout's views as final fields set once in the constructor, plus
 * static ways to inflate the layout or bind an existing view. Overloads without a component use
 * DataBindingUtil's default component. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_back_confirmation, and the bind overloads
 * cast what ViewDataBinding.bind returns for that id.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;

/**
 * Holds the two buttons of dialog_back_confirmation: discard the new article, or keep it as a
 * draft. The layout has no variables.
 */
public abstract class DialogBackConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDiscard;

  @NonNull
  public final AppCompatButton btnSaveDraft;

  /**
   * The buttons are stored by position, so a subclass must pass btnDiscard first and btnSaveDraft
   * second.
   */
  protected DialogBackConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDiscard, AppCompatButton btnSaveDraft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiscard = btnDiscard;
    this.btnSaveDraft = btnSaveDraft;
  }

  @NonNull
  public static DialogBackConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // window or view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBackConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBackConfirmationBinding>inflateInternal(inflater, R.layout.dialog_back_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBackConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<DialogBackConfirmationBinding>inflateInternal(inflater, R.layout.dialog_back_confirmation, null, false, component);
  }

  public static DialogBackConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_back_confirmation layout.
    return (DialogBackConfirmationBinding)bind(component, view, R.layout.dialog_back_confirmation);
  }
}
