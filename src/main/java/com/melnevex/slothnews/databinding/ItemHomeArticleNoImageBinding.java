/*
 * Gives typed access to the seven views of the item_home_article_no_image layout, a text-only
 * article row with content, author line, avatar and divider. Views are obtained either by
 * inflating the layout or by wrapping a view already inflated from it. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or the inherited bind with that layout id. When
 * the caller supplies no component, DataBindingUtil's default one is used. The concrete subclass
 * passes the views to the constructor, and the fields stay fixed after that.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ItemHomeArticleNoImageBindingImpl supplies the views; callers should use only these fields and
 * the static factories.
 */
public abstract class ItemHomeArticleNoImageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imvNoImageAvatar;

  @NonNull
  public final View lineNoImage;

  @NonNull
  public final LinearLayout llCreatedNoImageBy;

  /**
   * In the shown subclass this is the root view, bindings[0].
   */
  @NonNull
  public final LinearLayout llNoImageContainer;

  @NonNull
  public final TextView tvNoImageContent;

  @NonNull
  public final TextView tvNoImageCreatedAt;

  @NonNull
  public final TextView tvNoImageCreatedBy;

  /**
   * Arguments are stored in alphabetical field order; _localFieldCount goes to the base class, and
   * the subclass passes 0.
   */
  public ItemHomeArticleNoImageBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CircleImageView imvNoImageAvatar, View lineNoImage,
      LinearLayout llCreatedNoImageBy, LinearLayout llNoImageContainer, TextView tvNoImageContent,
      TextView tvNoImageCreatedAt, TextView tvNoImageCreatedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvNoImageAvatar = imvNoImageAvatar;
    this.lineNoImage = lineNoImage;
    this.llCreatedNoImageBy = llCreatedNoImageBy;
    this.llNoImageContainer = llNoImageContainer;
    this.tvNoImageContent = tvNoImageContent;
    this.tvNoImageCreatedAt = tvNoImageCreatedAt;
    this.tvNoImageCreatedBy = tvNoImageCreatedBy;
  }

  @NonNull
  public static ItemHomeArticleNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with no parent and does not attach, so
    // parent layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeArticleNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the future parent with attachToRoot false lets the inflater build layout params from
    // it without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_home_article_no_image through inflateInternal; component may be null.
    return ViewDataBinding.<ItemHomeArticleNoImageBinding>inflateInternal(inflater, R.layout.item_home_article_no_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<ItemHomeArticleNoImageBinding>inflateInternal(inflater, R.layout.item_home_article_no_image, null, false, component);
  }

  public static ItemHomeArticleNoImageBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArticleNoImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the inherited bind returns ViewDataBinding.
    return (ItemHomeArticleNoImageBinding)bind(component, view, R.layout.item_home_article_no_image);
  }
}
