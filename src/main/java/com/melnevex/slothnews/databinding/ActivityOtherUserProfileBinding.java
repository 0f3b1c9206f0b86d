/*
 * Declares the binding type for the activity_other_user_profile layout. It holds final references
 * to sixteen of that layout's views and a bindable OtherUserProfileViewModel. Static inflate and
 * bind factories build an instance from a LayoutInflater or from an already inflated view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one. Those end in ViewDataBinding.inflateInternal or bind, each called with
 * R.layout.activity_other_user_profile. Storing the view model is left to subclasses through the
 * abstract setViewmodel.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.otheruser.OtherUserProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityOtherUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcn;

  @NonNull
  public final AppCompatButton btnFollowUser;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final LinearLayout imvNoData;

  @NonNull
  public final ImageView imvSetting;

  @NonNull
  public final View layout404;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineAppbar;

  @NonNull
  public final LinearLayout llAppbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvRecommendUser;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvRecommendTitle;

  @Bindable
  public OtherUserProfileViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view argument is stored unchanged in the field of the same name.
   */
  public ActivityOtherUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcn, AppCompatButton btnFollowUser, CircleImageView imvAvatar,
      LinearLayout imvNoData, ImageView imvSetting, View layout404, View line, View line2,
      View lineAppbar, LinearLayout llAppbar, SwipeRefreshLayout refreshLayout,
      RecyclerView rvArticles, RecyclerView rvRecommendUser, NestedScrollView scrollView,
      TextView tvProfileName, TextView tvRecommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcn = backIcn;
    this.btnFollowUser = btnFollowUser;
    this.imvAvatar = imvAvatar;
    this.imvNoData = imvNoData;
    this.imvSetting = imvSetting;
    this.layout404 = layout404;
    this.line = line;
    this.line2 = line2;
    this.lineAppbar = lineAppbar;
    this.llAppbar = llAppbar;
    this.refreshLayout = refreshLayout;
    this.rvArticles = rvArticles;
    this.rvRecommendUser = rvRecommendUser;
    this.scrollView = scrollView;
    this.tvProfileName = tvProfileName;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  public abstract void setViewmodel(@Nullable OtherUserProfileViewModel viewmodel);

  @Nullable
  public OtherUserProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, by delegating to the
    // component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates against the given parent with the caller's attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_other_user_profile and returns its binding. Passing a parent lets the
    // layout's root take layout params from it even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_user_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_user_profile, null, false, component);
  }

  public static ActivityOtherUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherUserProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view inflated from this layout id, and casts the result
    // to this type.
    return (ActivityOtherUserProfileBinding)bind(component, view, R.layout.activity_other_user_profile);
  }
}
