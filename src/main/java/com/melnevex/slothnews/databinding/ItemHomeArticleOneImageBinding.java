/*
 * Gives typed access to the nine views of the item_home_article_one_image layout: a cover image, a
 * right-hand column with content text, and an author line with avatar, name and time, plus a
 * divider. Views are obtained either by inflating the layout or by wrapping a view already
 * inflated from it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * inherited bind with the layout id. When none is given, the default component from
 * DataBindingUtil is passed. The view references arrive through the constructor from a concrete
 * subclass and never change afterwards.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract; a subclass must find the views in the inflated tree and pass them to the constructor
 * in the declared order.
 */
public abstract class ItemHomeArticleOneImageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imvOneImageAvatar;

  @NonNull
  public final ImageView imvOneImageCover;

  /**
   * Named just line, unlike lineNoImage and lineFull in the other item bindings.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCreatedBy;

  @NonNull
  public final LinearLayout llOneImageContainer;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView tvOneImageContent;

  @NonNull
  public final TextView tvOneImageCreatedAt;

  @NonNull
  public final TextView tvOneImageCreatedBy;

  /**
   * Arguments are stored in alphabetical field order, so the three LinearLayouts come as
   * llCreatedBy, llOneImageContainer, rightLayout; a subclass that swaps two same-typed views
   * compiles but binds the wrong ones. _localFieldCount is passed on to the base class unchanged.
   */
  public ItemHomeArticleOneImageBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CircleImageView imvOneImageAvatar, ImageView imvOneImageCover,
      View line, LinearLayout llCreatedBy, LinearLayout llOneImageContainer,
      LinearLayout rightLayout, TextView tvOneImageContent, TextView tvOneImageCreatedAt,
      TextView tvOneImageCreatedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvOneImageAvatar = imvOneImageAvatar;
    this.imvOneImageCover = imvOneImageCover;
    this.line = line;
    this.llCreatedBy = llCreatedBy;
    this.llOneImageContainer = llOneImageContainer;
    this.rightLayout = rightLayout;
    this.tvOneImageContent = tvOneImageContent;
    this.tvOneImageCreatedAt = tvOneImageCreatedAt;
    this.tvOneImageCreatedBy = tvOneImageCreatedBy;
  }

  @NonNull
  public static ItemHomeArticleOneImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, inflating with no parent and not attaching, so parent layout
    // params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeArticleOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false gives the root layout params from that parent without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_home_article_one_image and returns the binding for
    // its root; component may be null.
    return ViewDataBinding.<ItemHomeArticleOneImageBinding>inflateInternal(inflater, R.layout.item_home_article_one_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemHomeArticleOneImageBinding>inflateInternal(inflater, R.layout.item_home_article_one_image, null, false, component);
  }

  public static ItemHomeArticleOneImageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArticleOneImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind works by layout id and returns ViewDataBinding, so the result is cast.
    return (ItemHomeArticleOneImageBinding)bind(component, view, R.layout.item_home_article_one_image);
  }
}
