/*
 * Typed handle for the other-tab home layout, holding seven view references, a bindable view-model
 * field and static factories. Every inflate and bind overload ends in the data binding library
 * with R.layout.fragment_home_other_tab, and uses the default component when none is passed. The
 * concrete subclass fills the final view fields through the constructor and implements
 * setViewmodel. getViewmodel only returns the field that call stores, so it stays null until a
 * view model is set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.home.hometab.viewmodel.HomeOtherTabViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentHomeOtherTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBookmark;

  @NonNull
  public final CircleImageView imvDiscoverImageCover;

  @NonNull
  public final LinearLayout imvNoData;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCateTypeTitle;

  /**
   * Bindable so the subclass can announce a new view model with notifyPropertyChanged. It stays
   * null until setViewmodel runs.
   */
  @Bindable
  public HomeOtherTabViewModel mViewmodel;

  /**
   * Only the concrete subclass calls this, passing views already found in the inflated layout.
   * Each argument is stored unchanged in the final field of the same name.
   */
  public FragmentHomeOtherTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBookmark, CircleImageView imvDiscoverImageCover, LinearLayout imvNoData,
      LinearLayout llTitle, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView tvCateTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBookmark = imvBookmark;
    this.imvDiscoverImageCover = imvDiscoverImageCover;
    this.imvNoData = imvNoData;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCateTypeTitle = tvCateTypeTitle;
  }

  /**
   * The subclass stores the reference, marks it dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable HomeOtherTabViewModel viewmodel);

  @Nullable
  public HomeOtherTabViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHomeOtherTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, so no component is needed here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding from this layout id. The root supplies layout params
    // even when attachToRoot is false.
    return ViewDataBinding.<FragmentHomeOtherTabBinding>inflateInternal(inflater, R.layout.fragment_home_other_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentHomeOtherTabBinding>inflateInternal(inflater, R.layout.fragment_home_other_tab, null, false, component);
  }

  public static FragmentHomeOtherTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOtherTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by layout id, so the cast only succeeds for a view inflated
    // from fragment_home_other_tab.
    return (FragmentHomeOtherTabBinding)bind(component, view, R.layout.fragment_home_other_tab);
  }
}
