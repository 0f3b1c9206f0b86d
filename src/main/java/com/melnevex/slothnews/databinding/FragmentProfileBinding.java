/*
 * Gives typed access to the fragment_profile layout. The static inflate and bind methods load or
 * attach the layout, and the library returns a subclass instance holding the refresh container,
 * scroll view, two buttons, two RecyclerViews, the imvNoData container, the avatar and the name
 * text. The caller works with these view fields directly and supplies a ProfileFragmentViewModel
 * through setViewmodel. The subclass then keeps the name and the avatar in step with that
 * viewmodel, while getViewmodel reads the shared mViewmodel field.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melnevex.slothnews.ui.home.ProfileFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the id-bearing views of fragment_profile and the bound viewmodel, whose display name and
 * avatar the layout shows.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnPostNews;

  @NonNull
  public final CircleImageView imvAvatar;

  /**
   * Typed as a LinearLayout, so it is a container view and can be shown or hidden as a group.
   */
  @NonNull
  public final LinearLayout imvNoData;

  /**
   * The layout root; the subclass fills this field from slot 0.
   */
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

  /**
   * Assigned by the subclass's setViewmodel, which also sets a dirty bit and requests a rebind.
   * Writing this field directly skips both steps and leaves the name and avatar stale.
   */
  @Bindable
  public ProfileFragmentViewModel mViewmodel;

  /**
   * The parameters come in alphabetical order rather than slot order; the subclass casts each slot
   * to match.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEdit, AppCompatButton btnPostNews, CircleImageView imvAvatar,
      LinearLayout imvNoData, SwipeRefreshLayout refreshLayout, RecyclerView rvArticles,
      RecyclerView rvRecommendUser, NestedScrollView scrollView, TextView tvProfileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnPostNews = btnPostNews;
    this.imvAvatar = imvAvatar;
    this.imvNoData = imvNoData;
    this.refreshLayout = refreshLayout;
    this.rvArticles = rvArticles;
    this.rvRecommendUser = rvRecommendUser;
    this.scrollView = scrollView;
    this.tvProfileName = tvProfileName;
  }

  public abstract void setViewmodel(@Nullable ProfileFragmentViewModel viewmodel);

  @Nullable
  public ProfileFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters until it is attached.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_profile layout for the cast to hold.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
