/*
 * Abstract data-binding holder for the activity_choose_category layout. Its constructor receives
 * views that have already been resolved and keeps them in public final fields. mViewmodel holds
 * the bound ChooseCategoryViewModel, and the static inflate and bind methods create an instance
 * through ViewDataBinding for R.layout.activity_choose_category. A subclass supplies setViewmodel,
 * which must store the model and schedule a rebind; getViewmodel only reads the field back.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.choosecategory.ChooseCategoryViewModel;

public abstract class ActivityChooseCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final TextView helloTv;

  @NonNull
  public final AppCompatButton imgvBack;

  @NonNull
  public final ImageView logoImgv;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView welcomeBackTv;

  /**
   * Written only by a subclass's setViewmodel. Until a model is set it stays null, so getViewmodel
   * returns null.
   */
  @Bindable
  public ChooseCategoryViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register through
   * ViewDataBinding. Both ChooseCategory subclasses pass 2: slot 0 for the toolbar flag and slot 1
   * for the loading field.
   */
  public ActivityChooseCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGetStarted, TextView copyrightTv, TextView helloTv,
      AppCompatButton imgvBack, ImageView logoImgv, RecyclerView rvCategory,
      TextView welcomeBackTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.copyrightTv = copyrightTv;
    this.helloTv = helloTv;
    this.imgvBack = imgvBack;
    this.logoImgv = logoImgv;
    this.rvCategory = rvCategory;
    this.welcomeBackTv = welcomeBackTv;
  }

  public abstract void setViewmodel(@Nullable ChooseCategoryViewModel viewmodel);

  @Nullable
  public ChooseCategoryViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * These shortcut overloads pass DataBindingUtil.getDefaultComponent() as the component and end
   * in inflateInternal with this layout id.
   */
  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityChooseCategoryBinding>inflateInternal(inflater, R.layout.activity_choose_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseCategoryBinding>inflateInternal(inflater, R.layout.activity_choose_category, null, false, component);
  }

  /**
   * Wraps a view that was inflated from activity_choose_category elsewhere. The result is cast to
   * this type, so the view is expected to come from that layout.
   */
  public static ActivityChooseCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseCategoryBinding)bind(component, view, R.layout.activity_choose_category);
  }
}
