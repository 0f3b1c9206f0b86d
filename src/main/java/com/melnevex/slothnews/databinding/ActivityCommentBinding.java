/*
 * Abstract data-binding holder for the activity_comment layout. Its constructor receives eleven
 * already-resolved views and keeps them in public final fields, and mViewmodel holds the bound
 * CommentViewModel. The static inflate and bind methods create an instance through ViewDataBinding
 * for R.layout.activity_comment, always using this one layout id. A subclass implements
 * setViewmodel, which must store the model and schedule a rebind; getViewmodel only reads the
 * field back.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.comment.viewmodel.CommentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final EditText edtArticleDetailComment;

  @NonNull
  public final CircleImageView imvArticleDetailCommentAvatar;

  @NonNull
  public final ImageView imvArticleDetailCommentSend;

  @NonNull
  public final LinearLayout inputCommentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replyTo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvViewmore;

  /**
   * Written only through a subclass's setViewmodel, so it is null until a model is set, and
   * getViewmodel returns it as is.
   */
  @Bindable
  public CommentViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass may register through
   * ViewDataBinding. The view arguments are stored unchanged in the matching public fields.
   */
  public ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView cancelTv, ConstraintLayout commentLayout,
      EditText edtArticleDetailComment, CircleImageView imvArticleDetailCommentAvatar,
      ImageView imvArticleDetailCommentSend, LinearLayout inputCommentLayout,
      RecyclerView recyclerView, TextView replyTo, Toolbar toolbar, TextView tvViewmore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cancelTv = cancelTv;
    this.commentLayout = commentLayout;
    this.edtArticleDetailComment = edtArticleDetailComment;
    this.imvArticleDetailCommentAvatar = imvArticleDetailCommentAvatar;
    this.imvArticleDetailCommentSend = imvArticleDetailCommentSend;
    this.inputCommentLayout = inputCommentLayout;
    this.recyclerView = recyclerView;
    this.replyTo = replyTo;
    this.toolbar = toolbar;
    this.tvViewmore = tvViewmore;
  }

  public abstract void setViewmodel(@Nullable CommentViewModel viewmodel);

  @Nullable
  public CommentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() and end in
   * inflateInternal with R.layout.activity_comment.
   */
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent until the caller attaches
    // it.
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_comment. The result is cast to this type,
   * so the view is expected to come from that layout.
   */
  public static ActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
  }
}
