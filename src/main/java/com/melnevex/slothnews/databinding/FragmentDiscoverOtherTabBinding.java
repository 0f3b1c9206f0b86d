/*
 * Gives typed access to the fragment_discover_other_tab views: a bookmark ImageView, a circular
 * cover image, a no-data placeholder, a title row with its text, a swipe-refresh wrapper and the
 * article list. It also holds a bindable DiscoverOtherFragmentViewModel. As in the other bindings,
 * the inflate and bind overloads without a component resolve DataBindingUtil's default component
 * and delegate to ViewDataBinding with R.layout.fragment_discover_other_tab, which builds the
 * concrete subclass. The constructor stores views already resolved by that subclass, and the
 * abstract setter leaves dirty tracking and rebinding to it.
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
import com.melnevex.slothnews.ui.home.discovertab.viewmodel.DiscoverOtherFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentDiscoverOtherTabBinding extends ViewDataBinding {
  /**
   * The subclass sets this view's drawable from the view model's follow state, so a drawable
   * assigned here by hand is replaced on the next rebind that touches that state.
   */
  @NonNull
  public final ImageView imvBookmark;

  @NonNull
  public final CircleImageView imvDiscoverImageCover;

  @NonNull
  public final LinearLayout imvNoData;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDiscoverArticles;

  @NonNull
  public final TextView tvDiscoverArticleTitle;

  /**
   * May be null. The subclass reads it on each rebind and treats null as "not following" with no
   * loading value.
   */
  @Bindable
  public DiscoverOtherFragmentViewModel mViewmodel;

  public FragmentDiscoverOtherTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBookmark, CircleImageView imvDiscoverImageCover,
      LinearLayout imvNoData, LinearLayout llTitle, SwipeRefreshLayout refreshLayout,
      RecyclerView rvDiscoverArticles, TextView tvDiscoverArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBookmark = imvBookmark;
    this.imvDiscoverImageCover = imvDiscoverImageCover;
    this.imvNoData = imvNoData;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.rvDiscoverArticles = rvDiscoverArticles;
    this.tvDiscoverArticleTitle = tvDiscoverArticleTitle;
  }

  /**
   * Use this rather than writing mViewmodel directly, because only the setter marks both derived
   * outputs dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable DiscoverOtherFragmentViewModel viewmodel);

  @Nullable
  public DiscoverOtherFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDiscoverOtherTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentDiscoverOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverOtherTabBinding>inflateInternal(inflater, R.layout.fragment_discover_other_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverOtherTabBinding>inflateInternal(inflater, R.layout.fragment_discover_other_tab, null, false, component);
  }

  public static FragmentDiscoverOtherTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverOtherTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_discover_other_tab, since the layout
    // id selects the binding class.
    return (FragmentDiscoverOtherTabBinding)bind(component, view, R.layout.fragment_discover_other_tab);
  }
}
