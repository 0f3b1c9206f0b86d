/*
 * Gives the article detail screen typed, non-null access to each view with an id in
 * activity_article_detail, plus the ArticleDetailViewModel it shows. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_article_detail,
 * which returns the binding for that layout; that concrete binding calls the protected constructor
 * with views it has already found and implements setViewmodel. Callers then reach views through
 * the public final fields and hand the viewmodel over with setViewmodel.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.articledetail.ArticleDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of activity_article_detail and the ArticleDetailViewModel variable; the subclass
 * applies the viewmodel to the views.
 */
public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView articleDetailCategory;

  @NonNull
  public final TextView articleDetailTitle;

  @NonNull
  public final LinearLayout articleTitleLayout;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final EditText edtArticleDetailComment;

  @NonNull
  public final CircleImageView imvArticleDetailAvatar;

  @NonNull
  public final ImageView imvArticleDetailComment;

  @NonNull
  public final CircleImageView imvArticleDetailCommentAvatar;

  @NonNull
  public final ImageView imvArticleDetailCommentSend;

  @NonNull
  public final ImageView imvArticleDetailLike;

  @NonNull
  public final ImageView imvArticleDetailShare;

  @NonNull
  public final LinearLayout inputCommentLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layout404;

  @NonNull
  public final View overview;

  @NonNull
  public final LinearLayout llArticleDetail;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final RecyclerView rvArticleRelative;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArticleDetailCreatedAt;

  @NonNull
  public final TextView tvArticleDetailCreatedBy;

  @NonNull
  public final TextView tvArticleDetailNumComment;

  @NonNull
  public final TextView tvArticleDetailNumLike;

  /**
   * Despite its prefix this is a WebView, not a TextView, so text must be loaded into it as web
   * content rather than set with setText.
   */
  @NonNull
  public final WebView tvArticleDetailReadView;

  @NonNull
  public final TextView tvArticleRelativeTitle;

  @NonNull
  public final View vArticleDetailLine;

  @NonNull
  public final View vArticleDetailLine2;

  @NonNull
  public final View vArticleDetailLine3;

  /**
   * A second WebView, separate from tvArticleDetailReadView; code that loads content must pick the
   * right one.
   */
  @NonNull
  public final WebView webview;

  @Bindable
  protected ArticleDetailViewModel mViewmodel;

  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView articleDetailCategory, TextView articleDetailTitle,
      LinearLayout articleTitleLayout, ConstraintLayout commentLayout, EditText
      edtArticleDetailComment, CircleImageView imvArticleDetailAvatar, ImageView
      imvArticleDetailComment, CircleImageView imvArticleDetailCommentAvatar, ImageView
      imvArticleDetailCommentSend, ImageView imvArticleDetailLike, ImageView
      imvArticleDetailShare, LinearLayout inputCommentLayout, View layout404, View overview,
      LinearLayout llArticleDetail, LinearLayout llCommentContainer, RecyclerView
      rvArticleRelative, NestedScrollView scrollMain, Toolbar toolbar, TextView
      tvArticleDetailCreatedAt, TextView tvArticleDetailCreatedBy, TextView
      tvArticleDetailNumComment, TextView tvArticleDetailNumLike, WebView
      tvArticleDetailReadView, TextView tvArticleRelativeTitle, View vArticleDetailLine, View
      vArticleDetailLine2, View vArticleDetailLine3, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.articleDetailCategory = articleDetailCategory;
    this.articleDetailTitle = articleDetailTitle;
    this.articleTitleLayout = articleTitleLayout;
    this.commentLayout = commentLayout;
    this.edtArticleDetailComment = edtArticleDetailComment;
    this.imvArticleDetailAvatar = imvArticleDetailAvatar;
    this.imvArticleDetailComment = imvArticleDetailComment;
    this.imvArticleDetailCommentAvatar = imvArticleDetailCommentAvatar;
    this.imvArticleDetailCommentSend = imvArticleDetailCommentSend;
    this.imvArticleDetailLike = imvArticleDetailLike;
    this.imvArticleDetailShare = imvArticleDetailShare;
    this.inputCommentLayout = inputCommentLayout;
    this.layout404 = layout404;
    this.overview = overview;
    this.llArticleDetail = llArticleDetail;
    this.llCommentContainer = llCommentContainer;
    this.rvArticleRelative = rvArticleRelative;
    this.scrollMain = scrollMain;
    this.toolbar = toolbar;
    this.tvArticleDetailCreatedAt = tvArticleDetailCreatedAt;
    this.tvArticleDetailCreatedBy = tvArticleDetailCreatedBy;
    this.tvArticleDetailNumComment = tvArticleDetailNumComment;
    this.tvArticleDetailNumLike = tvArticleDetailNumLike;
    this.tvArticleDetailReadView = tvArticleDetailReadView;
    this.tvArticleRelativeTitle = tvArticleRelativeTitle;
    this.vArticleDetailLine = vArticleDetailLine;
    this.vArticleDetailLine2 = vArticleDetailLine2;
    this.vArticleDetailLine3 = vArticleDetailLine3;
    this.webview = webview;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setViewmodel(@Nullable ArticleDetailViewModel viewmodel);

  @Nullable
  public ArticleDetailViewModel getViewmodel() {
    // Null until setViewmodel has been called with a value.
    return mViewmodel;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated views are added to root; root
    // also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads in this class end here, so the layout id is named in only this
    // and the next overload.
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the top-level view is neither attached nor given layout params
    // from a parent.
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }

  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    // For a view hierarchy already inflated from activity_article_detail, rather than a fresh
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really came from activity_article_detail.
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}
