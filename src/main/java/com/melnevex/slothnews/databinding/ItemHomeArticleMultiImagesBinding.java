/*
 * Gives typed access to the thirteen views of the item_home_article_multi_images layout: three
 * image slots with two spacers between them, a content text, an avatar with author and time texts,
 * and a divider. Views come either from inflating the layout or from a view already inflated from
 * it. All inflate and bind overloads end in ViewDataBinding.inflateInternal or the inherited bind
 * with that layout id. When the caller gives no component, DataBindingUtil's default one is used.
 * The fields are public final and are set only through the constructor, which the concrete
 * subclass calls with views it found by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Callers depend on these fields only; ItemHomeArticleMultiImagesBindingImpl locates the views and
 * handles rebinding.
 */
public abstract class ItemHomeArticleMultiImagesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final CircleImageView imvMultiImagesAvatar;

  @NonNull
  public final ImageView imvMultiImagesOne;

  @NonNull
  public final ImageView imvMultiImagesThree;

  @NonNull
  public final ImageView imvMultiImagesTwo;

  @NonNull
  public final View lineMulti;

  @NonNull
  public final LinearLayout llCreateby;

  /**
   * In the shown subclass this field gets bindings[0], the root view, while imageLayout is a
   * nested ConstraintLayout.
   */
  @NonNull
  public final LinearLayout llMultiImagesContainer;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final TextView tvMultiImagesContent;

  @NonNull
  public final TextView tvMultiImagesCreatedAt;

  @NonNull
  public final TextView tvMultiImagesCreatedBy;

  /**
   * Parameters follow alphabetical field order, so the image views come as One, Three, Two;
   * swapping them would put images in the wrong slots. _localFieldCount is forwarded to the base
   * class, and the subclass passes 0.
   */
  public ItemHomeArticleMultiImagesBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ConstraintLayout imageLayout,
      CircleImageView imvMultiImagesAvatar, ImageView imvMultiImagesOne,
      ImageView imvMultiImagesThree, ImageView imvMultiImagesTwo, View lineMulti,
      LinearLayout llCreateby, LinearLayout llMultiImagesContainer, View space1, View space2,
      TextView tvMultiImagesContent, TextView tvMultiImagesCreatedAt,
      TextView tvMultiImagesCreatedBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.imvMultiImagesAvatar = imvMultiImagesAvatar;
    this.imvMultiImagesOne = imvMultiImagesOne;
    this.imvMultiImagesThree = imvMultiImagesThree;
    this.imvMultiImagesTwo = imvMultiImagesTwo;
    this.lineMulti = lineMulti;
    this.llCreateby = llCreateby;
    this.llMultiImagesContainer = llMultiImagesContainer;
    this.space1 = space1;
    this.space2 = space2;
    this.tvMultiImagesContent = tvMultiImagesContent;
    this.tvMultiImagesCreatedAt = tvMultiImagesCreatedAt;
    this.tvMultiImagesCreatedBy = tvMultiImagesCreatedBy;
  }

  @NonNull
  public static ItemHomeArticleMultiImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload below, which inflates with a null parent and attachToRoot false,
    // so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeArticleMultiImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the list's parent with attachToRoot false gives the root proper layout params
    // without adding it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleMultiImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_home_article_multi_images and returns the binding
    // tied to its root; component may be null.
    return ViewDataBinding.<ItemHomeArticleMultiImagesBinding>inflateInternal(inflater, R.layout.item_home_article_multi_images, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleMultiImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemHomeArticleMultiImagesBinding>inflateInternal(inflater, R.layout.item_home_article_multi_images, null, false, component);
  }

  public static ItemHomeArticleMultiImagesBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArticleMultiImagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind is keyed by layout id and returns a plain ViewDataBinding, so the result
    // is cast.
    return (ItemHomeArticleMultiImagesBinding)bind(component, view, R.layout.item_home_article_multi_images);
  }
}
