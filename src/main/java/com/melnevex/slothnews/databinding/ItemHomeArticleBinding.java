/*
 * Holds typed references to the home article section and offers static ways to get them. The
 * section includes a title row with a category image, a RecyclerView of article items inside its
 * own ConstraintLayout, an empty-state layout, a view-more label and separator views. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * both with R.layout.item_home_article. The returned binding is cast to this type so callers can
 * reach the views through the public final fields.
 */
package com.melnevex.slothnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.slothnews.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the concrete subclass supplies the dirty-flag and binding-pass methods
 * ViewDataBinding requires.
 */
public abstract class ItemHomeArticleBinding extends ViewDataBinding {

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ConstraintLayout clHomeArticleContainer;

    @NonNull
    public final ConstraintLayout cllistHomeArticleItems;

    @NonNull
    public final CircleImageView imvCategory;

    @NonNull
    public final LinearLayout imvNoData;

    @NonNull
    public final View line2;

    @NonNull
    public final RecyclerView listHomeArticleItems;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvHomeArticleTitle;

    @NonNull
    public final TextView tvViewMore;

    /**
     * Parameter order is what the concrete subclass must match when casting its slots. Every field
     * is final and set exactly once here.
     */
    public ItemHomeArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomLine,
                                  ConstraintLayout clHomeArticleContainer, ConstraintLayout cllistHomeArticleItems,
                                  CircleImageView imvCategory, LinearLayout imvNoData, View line2,
                                  RecyclerView listHomeArticleItems, LinearLayout llTitle,
                                  TextView tvHomeArticleTitle, TextView tvViewMore) {
        // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.clHomeArticleContainer = clHomeArticleContainer;
        this.cllistHomeArticleItems = cllistHomeArticleItems;
        this.imvCategory = imvCategory;
        this.imvNoData = imvNoData;
        this.line2 = line2;
        this.listHomeArticleItems = listHomeArticleItems;
        this.llTitle = llTitle;
        this.tvHomeArticleTitle = tvHomeArticleTitle;
        this.tvViewMore = tvViewMore;
    }

    /**
     * The parent provides layout params. attachToRoot false returns the root without adding it, as
     * RecyclerView item creation expects.
     */
    @NonNull
    public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // The cast relies on inflateInternal yielding the binding type registered for
        // item_home_article.
        return (ItemHomeArticleBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_home_article, root,
                        attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Same as the three-argument form with a null parent and attachToRoot false, plus an
        // explicit component.
        return (ItemHomeArticleBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_home_article, null, false, component);
    }

    /**
     * Wraps an already inflated item_home_article view tree instead of inflating it again.
     */
    public static ItemHomeArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeArticleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the binding type for the view.
        return (ItemHomeArticleBinding) ViewDataBinding
                .bind(component, view, R.layout.item_home_article);
    }
}
