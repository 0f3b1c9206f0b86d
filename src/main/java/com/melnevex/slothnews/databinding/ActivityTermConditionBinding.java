/*
 * Declares public final handles to the views of the activity_term_condition layout, plus a
 * bindable TermConditionViewModel slot. The views include buttons, two checkboxes, a WebView, text
 * views and containers. A concrete subclass looks the views up, passes them to the constructor and
 * implements setViewmodel. The static inflate and bind methods use the default binding component
 * when none is given and let ViewDataBinding build that subclass from the layout resource.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.term.TermConditionViewModel;

public abstract class ActivityTermConditionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatCheckBox cbAccept;

  @NonNull
  public final AppCompatCheckBox cbNotAccept;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final AppCompatButton imgvBack;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llNoAccept;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView logoImgv;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Holds the model last given to setViewmodel, which may be null; getViewmodel returns it and the
   * subclass reads it when rebinding.
   */
  @Bindable
  public TermConditionViewModel mViewmodel;

  /**
   * Each view argument is stored unchanged in its matching final field, so callers must pass views
   * from this layout in exactly this parameter order.
   */
  public ActivityTermConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, AppCompatCheckBox cbAccept,
      AppCompatCheckBox cbNotAccept, ConstraintLayout clBottom, TextView copyrightTv,
      AppCompatButton imgvBack, LinearLayout llAccept, LinearLayout llNoAccept,
      LinearLayout llTitle, ImageView logoImgv, TextView tvRequire, TextView tvTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cbAccept = cbAccept;
    this.cbNotAccept = cbNotAccept;
    this.clBottom = clBottom;
    this.copyrightTv = copyrightTv;
    this.imgvBack = imgvBack;
    this.llAccept = llAccept;
    this.llNoAccept = llNoAccept;
    this.llTitle = llTitle;
    this.logoImgv = logoImgv;
    this.tvRequire = tvRequire;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  /**
   * Subclasses store the model here and mark the binding for a rebind; null is accepted and clears
   * the model.
   */
  public abstract void setViewmodel(@Nullable TermConditionViewModel viewmodel);

  @Nullable
  public TermConditionViewModel getViewmodel() {
    return mViewmodel;
  }

  @Deprecated
  @NonNull
  public static ActivityTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new root is left unattached.
    return ViewDataBinding.<ActivityTermConditionBinding>inflateInternal(inflater, R.layout.activity_term_condition, null, false, component);
  }

  @NonNull
  public static ActivityTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and defers to the four-argument inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermConditionBinding>inflateInternal(inflater, R.layout.activity_term_condition, parent, attachToParent, component);
  }

  public static ActivityTermConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an activity_term_condition
    // tree.
    return (ActivityTermConditionBinding)ViewDataBinding.bind(component, view, R.layout.activity_term_condition);
  }
}
