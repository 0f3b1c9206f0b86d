/*
 * Exposes the posts search layout's list and no-data views as typed fields. Static inflate and
 * bind methods create or attach the layout, using DataBindingUtil's default component when none is
 * passed.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.slothnews.R;

public abstract class FragmentSearchPostsBinding extends ViewDataBinding {
  @NonNull
  public final View llNoData;

  @NonNull
  public final RecyclerView recyclerviewPosts;

  /**
   * The caller supplies the observable slot count and both views, which are stored unchanged as
   * final fields.
   */
  public FragmentSearchPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llNoData, RecyclerView recyclerviewPosts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.recyclerviewPosts = recyclerviewPosts;
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout through inflateInternal, attaching it to root only when attachToRoot is
   * true.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchPostsBinding>inflateInternal(inflater, R.layout.fragment_search_posts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchPostsBinding>inflateInternal(inflater, R.layout.fragment_search_posts, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the cast in the delegate fails for a view
   * from another layout.
   */
  public static FragmentSearchPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchPostsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchPostsBinding)bind(component, view, R.layout.fragment_search_posts);
  }
}
