/*
 * Gives typed access to the four views of the item_profile_recommend_user layout: an avatar and
 * three text views. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id, passing DataBindingUtil's default component when none is given. Those
 * calls build the concrete subclass, which fills the final fields through the constructor.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of item_profile_recommend_user: avatar, name, follower count and follow button.
 */
public abstract class ItemProfileRecommendUserBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observed fields, and the concrete class passes 0. The views
   * arrive already found, so the fields are set once and never change.
   */
  public ItemProfileRecommendUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imvAvatar, TextView tvFollow, TextView tvFollowing, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.tvFollow = tvFollow;
    this.tvFollowing = tvFollowing;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemProfileRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileRecommendUserBinding>inflateInternal(inflater, R.layout.item_profile_recommend_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row is not added to any ViewGroup and
    // no parent supplies its layout params.
    return ViewDataBinding.<ItemProfileRecommendUserBinding>inflateInternal(inflater, R.layout.item_profile_recommend_user, null, false, component);
  }

  public static ItemProfileRecommendUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileRecommendUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_profile_recommend_user, since the layout id
    // decides which binding class is built.
    return (ItemProfileRecommendUserBinding)bind(component, view, R.layout.item_profile_recommend_user);
  }
}
