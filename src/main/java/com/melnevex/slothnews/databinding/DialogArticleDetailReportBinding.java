/*
 * Gives typed access to the twelve views of the report dialog layout, along with static ways to
 * inflate it or bind a view that already exists. Each inflate overload without a component passes
 * DataBindingUtil's default component and ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_article_detail_report. Each bind overload ends in ViewDataBinding.bind with that
 * same layout id, so the library builds the concrete binding object, not this class. The
 * constructor receives views that are already found, and it sets each field once and never
 * reassigns it.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.melnevex.slothnews.R;

/**
 * Holds the views of dialog_article_detail_report, the dialog that reports an article or a user.
 * The layout has no variables.
 */
public abstract class DialogArticleDetailReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnReportConfirm;

  @NonNull
  public final EditText otherContent;

  @NonNull
  public final RadioButton rbHate;

  @NonNull
  public final RadioButton rbReportOther;

  @NonNull
  public final RadioButton rbReportSpam;

  @NonNull
  public final RadioButton rbSexual;

  @NonNull
  public final RadioButton rbViolence;

  @NonNull
  public final RadioGroup rgReport;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilOtherContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument after _localFieldCount is stored by position, so a subclass must pass its slot
   * casts in exactly this order. _localFieldCount is the number of observed fields and goes
   * straight to ViewDataBinding.
   */
  protected DialogArticleDetailReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClose, AppCompatButton btnReportConfirm, EditText otherContent,
      RadioButton rbHate, RadioButton rbReportOther, RadioButton rbReportSpam, RadioButton
      rbSexual, RadioButton rbViolence, RadioGroup rgReport, NestedScrollView scrollView,
      TextInputLayout tilOtherContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnReportConfirm = btnReportConfirm;
    this.otherContent = otherContent;
    this.rbHate = rbHate;
    this.rbReportOther = rbReportOther;
    this.rbReportSpam = rbReportSpam;
    this.rbSexual = rbSexual;
    this.rbViolence = rbViolence;
    this.rgReport = rgReport;
    this.scrollView = scrollView;
    this.tilOtherContent = tilOtherContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogArticleDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the component overload with no parent and without attaching, so the caller
    // must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogArticleDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogArticleDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogArticleDetailReportBinding>inflateInternal(inflater, R.layout.dialog_article_detail_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogArticleDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogArticleDetailReportBinding>inflateInternal(inflater, R.layout.dialog_article_detail_report, null, false, component);
  }

  public static DialogArticleDetailReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArticleDetailReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_article_detail_report layout.
    return (DialogArticleDetailReportBinding)bind(component, view, R.layout.dialog_article_detail_report);
  }
}
