/*
 * Declares the typed view fields of the all-results search layout and a bindable SearchViewModel
 * variable, which a concrete subclass sets through setViewmodel. The static inflate and bind
 * methods inflate or attach that layout. Each overload without a component argument falls back to
 * DataBindingUtil's default component before delegating to ViewDataBinding.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.search.viewmodel.SearchViewModel;

public abstract class FragmentSearchAllBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLinePosts;

  @NonNull
  public final View bottomLineUsers;

  @NonNull
  public final View bottomViewMoreUser;

  @NonNull
  public final View llNoData;

  @NonNull
  public final RecyclerView recyclerviewPosts;

  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final NestedScrollView scrollSearchAll;

  @NonNull
  public final View topLinePosts;

  @NonNull
  public final View topLineUsers;

  @NonNull
  public final TextView tvPostsTitle;

  @NonNull
  public final TextView tvUsersTitle;

  @NonNull
  public final TextView tvViewMorePost;

  @NonNull
  public final TextView tvViewMoreUser;

  /**
   * Holds the value last given to setViewmodel, and getViewmodel returns it; it is null until one
   * is set.
   */
  @Bindable
  public SearchViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The views must arrive in
   * this parameter order, because each is assigned to the field of the same name.
   */
  public FragmentSearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLinePosts, View bottomLineUsers, View bottomViewMoreUser, View llNoData,
      RecyclerView recyclerviewPosts, RecyclerView recyclerviewUsers, NestedScrollView scrollSearchAll,
      View topLinePosts, View topLineUsers, TextView tvPostsTitle, TextView tvUsersTitle,
      TextView tvViewMorePost, TextView tvViewMoreUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLinePosts = bottomLinePosts;
    this.bottomLineUsers = bottomLineUsers;
    this.bottomViewMoreUser = bottomViewMoreUser;
    this.llNoData = llNoData;
    this.recyclerviewPosts = recyclerviewPosts;
    this.recyclerviewUsers = recyclerviewUsers;
    this.scrollSearchAll = scrollSearchAll;
    this.topLinePosts = topLinePosts;
    this.topLineUsers = topLineUsers;
    this.tvPostsTitle = tvPostsTitle;
    this.tvUsersTitle = tvUsersTitle;
    this.tvViewMorePost = tvViewMorePost;
    this.tvViewMoreUser = tvViewMoreUser;
  }

  @Nullable
  public SearchViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable SearchViewModel viewmodel);

  /**
   * Delegates with the default component; attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout through inflateInternal and returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchAllBinding>inflateInternal(inflater, R.layout.fragment_search_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchAllBinding>inflateInternal(inflater, R.layout.fragment_search_all, null, false, component);
  }

  public static FragmentSearchAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view. The cast fails if the view was not inflated from this layout.
   */
  @Deprecated
  public static FragmentSearchAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchAllBinding)bind(component, view, R.layout.fragment_search_all);
  }
}
