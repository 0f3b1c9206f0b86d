/*
 * Gives typed access to the thirteen views of the item_home_article_item_full layout, either by
 * inflating that layout or by attaching to a view already inflated from it. Every inflate and bind
 * entry point ends in ViewDataBinding.inflateInternal or the inherited bind with that layout id.
 * When the caller gives no component, the default one from DataBindingUtil is passed. The concrete
 * subclass supplies the view references through the constructor, so each public final field is set
 * once and stays fixed for the life of the binding.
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
 * Abstract so that callers depend only on the view fields, while
 * ItemHomeArticleItemFullBindingImpl finds the views and keeps the rebind bookkeeping.
 */
public abstract class ItemHomeArticleItemFullBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imvComment;

  @NonNull
  public final ImageView imvCover;

  @NonNull
  public final CircleImageView imvFullAvatar;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final View lineFull;

  @NonNull
  public final LinearLayout llCreateBy;

  @NonNull
  public final LinearLayout llReaction;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvFullTitle;

  @NonNull
  public final TextView tvNumComment;

  @NonNull
  public final TextView tvNumLike;

  /**
   * Each view argument is stored as given; the order is alphabetical by field name, so a caller
   * must match it exactly. _localFieldCount tells the base class how many observable fields to
   * track, and the subclass passes 0.
   */
  public ItemHomeArticleItemFullBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ConstraintLayout clContainer, ImageView imvComment, ImageView imvCover,
      CircleImageView imvFullAvatar, ImageView imvLike, View lineFull, LinearLayout llCreateBy,
      LinearLayout llReaction, TextView tvCreatedAt, TextView tvCreatedBy, TextView tvFullTitle,
      TextView tvNumComment, TextView tvNumLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.imvComment = imvComment;
    this.imvCover = imvCover;
    this.imvFullAvatar = imvFullAvatar;
    this.imvLike = imvLike;
    this.lineFull = lineFull;
    this.llCreateBy = llCreateBy;
    this.llReaction = llReaction;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCreatedBy = tvCreatedBy;
    this.tvFullTitle = tvFullTitle;
    this.tvNumComment = tvNumComment;
    this.tvNumLike = tvNumLike;
  }

  @NonNull
  public static ItemHomeArticleItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, so the view is inflated with no parent and is not
    // attached, and its root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeArticleItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the future parent with attachToRoot false lets the inflater build layout params from
    // that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_home_article_item_full and returns the binding tied
    // to its root; component may be null.
    return ViewDataBinding.<ItemHomeArticleItemFullBinding>inflateInternal(inflater, R.layout.item_home_article_item_full, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemHomeArticleItemFullBinding>inflateInternal(inflater, R.layout.item_home_article_item_full, null, false, component);
  }

  public static ItemHomeArticleItemFullBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArticleItemFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is keyed by layout id and returns a plain ViewDataBinding, hence the
    // cast.
    return (ItemHomeArticleItemFullBinding)bind(component, view, R.layout.item_home_article_item_full);
  }
}
