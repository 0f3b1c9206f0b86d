/*
 * Holds typed references to the discover articles section and a bindable DiscoverFragmentViewModel
 * slot. The section includes a title row, bookmark and setting icons, an article RecyclerView, an
 * empty-state layout, a recommended-users RecyclerView and separator views. All inflate and bind
 * overloads route through ViewDataBinding with R.layout.item_discover_articles and cast the result
 * to this type. The viewmodel is read through getViewmodel and written through the abstract
 * setViewmodel, which the concrete subclass implements. That subclass is also reached by
 * setVariable when the viewmodel's variable id is supplied.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.ui.home.DiscoverFragmentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setViewmodel and the dirty-flag handling are supplied by the concrete binding.
 */
public abstract class ItemDiscoverArticlesBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerList;

    @NonNull
    public final ImageView imvBookmark;

    @NonNull
    public final CircleImageView imvDiscoverImageCover;

    @NonNull
    public final LinearLayout imvNoData;

    @NonNull
    public final ImageView imvSetting;

    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView rvDiscoverArticlesListItem;

    @NonNull
    public final RecyclerView rvDiscoverRecommendUsers;

    @NonNull
    public final TextView tvDiscoverArticleTitle;

    @NonNull
    public final TextView tvViewMore;

    @Bindable
    public DiscoverFragmentViewModel mViewmodel;

    /**
     * Each view must arrive in this parameter order, because the fields are final and set exactly
     * once here. The concrete subclass casts its mapped slots to match.
     */
    public ItemDiscoverArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerList,
                                       ImageView imvBookmark, CircleImageView imvDiscoverImageCover,
                                       LinearLayout imvNoData, ImageView imvSetting, View line, View line2, View line3,
                                       View line4, LinearLayout llTitle,
                                       RecyclerView rvDiscoverArticlesListItem, RecyclerView rvDiscoverRecommendUsers,
                                       TextView tvDiscoverArticleTitle, TextView tvViewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerList = containerList;
        this.imvBookmark = imvBookmark;
        this.imvDiscoverImageCover = imvDiscoverImageCover;
        this.imvNoData = imvNoData;
        this.imvSetting = imvSetting;
        this.line = line;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.llTitle = llTitle;
        this.rvDiscoverArticlesListItem = rvDiscoverArticlesListItem;
        this.rvDiscoverRecommendUsers = rvDiscoverRecommendUsers;
        this.tvDiscoverArticleTitle = tvDiscoverArticleTitle;
        this.tvViewMore = tvViewMore;
    }

    /**
     * The parent supplies layout params. With attachToRoot false the returned root is not added to
     * it.
     */
    @NonNull
    public static ItemDiscoverArticlesBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDiscoverArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container-derived layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverArticlesBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // Inflates item_discover_articles and casts the binding that inflateInternal produces for
        // that layout.
        return (ItemDiscoverArticlesBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_articles, root,
                        attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverArticlesBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Equivalent to the three-argument overload with a null parent and attachToRoot false, but
        // with an explicit component.
        return (ItemDiscoverArticlesBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_discover_articles, null, false, component);
    }

    /**
     * Wraps an already inflated view tree of this layout instead of inflating a new one.
     */
    public static ItemDiscoverArticlesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDiscoverArticlesBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding choose the binding type for the view.
        return (ItemDiscoverArticlesBinding) ViewDataBinding
                .bind(component, view, R.layout.item_discover_articles);
    }

    /**
     * Returns whatever setViewmodel last stored, or null before any call.
     */
    @Nullable
    public DiscoverFragmentViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Writes go through this method so the concrete binding controls how the value is stored.
     * setVariable forwards here for the viewmodel id.
     */
    public abstract void setViewmodel(@Nullable DiscoverFragmentViewModel viewmodel);
}
