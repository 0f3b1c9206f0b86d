/*
 * Gives typed access to the item_my_profile_article layout. The static inflate methods create the
 * view tree and bind attaches to an existing root; each returns a subclass instance whose final
 * fields point at the layout's seven views. The layout has no variables, so there is no setter,
 * and callers fill the views by writing to these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;

/**
 * Holds the views of item_my_profile_article: cover, title, status badge and date of one own post.
 */
public abstract class ItemMyProfileArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvOneImageCover;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOneImageContainer;

  @NonNull
  public final TextView tvOneImageContent;

  @NonNull
  public final TextView tvOneImageCreatedAt;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  public ItemMyProfileArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvOneImageCover, ImageView infoIcon, View line, LinearLayout llOneImageContainer,
      TextView tvOneImageContent, TextView tvOneImageCreatedAt, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvOneImageCover = imvOneImageCover;
    this.infoIcon = infoIcon;
    this.line = line;
    this.llOneImageContainer = llOneImageContainer;
    this.tvOneImageContent = tvOneImageContent;
    this.tvOneImageCreatedAt = tvOneImageCreatedAt;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemMyProfileArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, pass the parent and false so the parent itself attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyProfileArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemMyProfileArticleBinding>inflateInternal(inflater, R.layout.item_my_profile_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyProfileArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyProfileArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters until it is attached.
    return ViewDataBinding.<ItemMyProfileArticleBinding>inflateInternal(inflater, R.layout.item_my_profile_article, null, false, component);
  }

  public static ItemMyProfileArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyProfileArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_my_profile_article layout for the cast to
    // hold.
    return (ItemMyProfileArticleBinding)bind(component, view, R.layout.item_my_profile_article);
  }
}
