/*
 * Declares typed references for the post-news screen's views and a slot for its PostNewsViewModel,
 * plus static factories that inflate the layout or bind an existing view tree to it. Each view is
 * set once in the constructor and is non-null. A concrete subclass supplies setViewmodel and the
 * bind logic. Overloads without a component fill in DataBindingUtil.getDefaultComponent(), and
 * every factory path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_post_news.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.postnews.PostNewsViewModel;
import com.melnevex.slothnews.view.CustomEditText;

public abstract class ActivityPostNewsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CustomEditText edtAddHashtag;

  @NonNull
  public final EditText edtCategoryName;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvHashTag;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilCategoryName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHashTagTitle;

  @NonNull
  public final WebView webview;

  /**
   * Holds whatever the subclass stores in setViewmodel. getViewmodel returns it, so callers get
   * null until one is set.
   */
  @Bindable
  public PostNewsViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will track. The
   * subclass passes the views from its mapped array in exactly this parameter order.
   */
  public ActivityPostNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout container, TextView contentTv,
      CustomEditText edtAddHashtag, EditText edtCategoryName, EditText edtTitle, View line,
      RecyclerView rvHashTag, NestedScrollView scrollView, TextInputLayout tilCategoryName,
      Toolbar toolbar, TextView tvHashTagTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.contentTv = contentTv;
    this.edtAddHashtag = edtAddHashtag;
    this.edtCategoryName = edtCategoryName;
    this.edtTitle = edtTitle;
    this.line = line;
    this.rvHashTag = rvHashTag;
    this.scrollView = scrollView;
    this.tilCategoryName = tilCategoryName;
    this.toolbar = toolbar;
    this.tvHashTagTitle = tvHashTagTitle;
    this.webview = webview;
  }

  /**
   * The subclass decides whether storing a new view model marks anything dirty or schedules a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable PostNewsViewModel viewmodel);

  @Nullable
  public PostNewsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityPostNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching the result only when attachToRoot is true, and uses the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root view's layout_* attributes are not resolved
    // against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostNewsBinding>inflateInternal(inflater, R.layout.activity_post_news, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPostNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Main inflation path. The three-argument overload funnels here, while the two-argument
    // variant does the same with a null parent.
    return ViewDataBinding.<ActivityPostNewsBinding>inflateInternal(inflater, R.layout.activity_post_news, root, attachToRoot, component);
  }

  public static ActivityPostNewsBinding bind(@NonNull View view) {
    // Expects view to be the root of an activity_post_news layout. The result of the base bind
    // call is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPostNewsBinding)bind(component, view, R.layout.activity_post_news);
  }
}
