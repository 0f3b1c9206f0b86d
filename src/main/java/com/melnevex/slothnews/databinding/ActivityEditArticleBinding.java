/*
 * Gives the edit article screen typed, non-null access to its app bar, toolbar, content EditText
 * and the edit bar with bold, italic and insert-image buttons, together with the
 * EditArticleViewModel. Every inflate and bind overload ends with R.layout.activity_edit_article,
 * and the concrete binding returned for that layout fills the fields through the protected
 * constructor and implements setViewmodel.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.editarticle.viewmodel.EditArticleViewModel;

/**
 * Holds the views of activity_edit_article and the EditArticleViewModel variable; the subclass
 * forwards the viewmodel's loading count to the included loading_layout.
 */
public abstract class ActivityEditArticleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imvBold;

  @NonNull
  public final ImageView imvInsertImage;

  @NonNull
  public final ImageView imvItalic;

  @NonNull
  public final LinearLayout llEditBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only by the subclass's setViewmodel and read through getViewmodel.
   */
  @Bindable
  protected EditArticleViewModel mViewmodel;

  /**
   * Views are stored unchecked in field order, so the caller must pass non-null views.
   */
  protected ActivityEditArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, EditText edtContent, ImageView imvBold, ImageView imvInsertImage,
      ImageView imvItalic, LinearLayout llEditBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.edtContent = edtContent;
    this.imvBold = imvBold;
    this.imvInsertImage = imvInsertImage;
    this.imvItalic = imvItalic;
    this.llEditBar = llEditBar;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setViewmodel(@Nullable EditArticleViewModel viewmodel);

  @Nullable
  public EditArticleViewModel getViewmodel() {
    // Null until a viewmodel has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityEditArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the default binding component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears only here and in the next overload.
    return ViewDataBinding.<ActivityEditArticleBinding>inflateInternal(inflater, R.layout.activity_edit_article, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditArticleBinding>inflateInternal(inflater, R.layout.activity_edit_article, null, false, component);
  }

  public static ActivityEditArticleBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_edit_article.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_edit_article.
    return (ActivityEditArticleBinding)bind(component, view, R.layout.activity_edit_article);
  }
}
