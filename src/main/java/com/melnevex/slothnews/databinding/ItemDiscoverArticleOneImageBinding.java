/*
 * Holds typed references to the views of the one-image discover article item and offers static
 * ways to get them. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, both with R.layout.item_discover_article_one_image. The
 * result is cast to this type. Callers read the public final fields instead of looking views up by
 * id, and a concrete subclass fills those fields through the constructor.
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
import com.melnevex.slothnews.view.ArticleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because it only declares the view fields and factories; the concrete subclass supplies
 * the dirty-flag and binding behaviour required by ViewDataBinding.
 */
public abstract class ItemDiscoverArticleOneImageBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView imvDiscoverOneImageAvatar;

    @NonNull
    public final ArticleImageView imvDiscoverOneImageCover;

    @NonNull
    public final View line3;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llCreateByDiscover;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView tvDiscoverOneImageContent;

    @NonNull
    public final TextView tvDiscoverOneImageCreatedAt;

    @NonNull
    public final TextView tvDiscoverOneImageCreatedBy;

    /**
     * Every view must be passed in exactly this parameter order, since each one lands in a final
     * NonNull field that is set once. _localFieldCount goes to ViewDataBinding as the number of
     * observable fields the binding tracks.
     */
    public ItemDiscoverArticleOneImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CircleImageView imvDiscoverOneImageAvatar,
                                              ArticleImageView imvDiscoverOneImageCover, View line3,
                                              LinearLayout llContainer,
                                              LinearLayout llCreateByDiscover, LinearLayout rightLayout,
                                              TextView tvDiscoverOneImageContent,
                                              TextView tvDiscoverOneImageCreatedAt,
                                              TextView tvDiscoverOneImageCreatedBy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvDiscoverOneImageAvatar = imvDiscoverOneImageAvatar;
        this.imvDiscoverOneImageCover = imvDiscoverOneImageCover;
        this.line3 = line3;
        this.llContainer = llContainer;
        this.llCreateByDiscover = llCreateByDiscover;
        this.rightLayout = rightLayout;
        this.tvDiscoverOneImageContent = tvDiscoverOneImageContent;
        this.tvDiscoverOneImageCreatedAt = tvDiscoverOneImageCreatedAt;
        this.tvDiscoverOneImageCreatedBy = tvDiscoverOneImageCreatedBy;
    }

    /**
     * The parent supplies layout params to the inflated root. With attachToRoot false the root is
     * returned without being added to it, as a RecyclerView adapter needs.
     */
    @NonNull
    public static ItemDiscoverArticleOneImageBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDiscoverArticleOneImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverArticleOneImageBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for
        // item_discover_article_one_image.
        return (ItemDiscoverArticleOneImageBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_discover_article_one_image, root,
                        attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverArticleOneImageBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // Passes null and false for parent and attachment, matching the single-argument overload
        // above.
        return (ItemDiscoverArticleOneImageBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_discover_article_one_image, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated from this layout, without inflating it again.
     */
    public static ItemDiscoverArticleOneImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDiscoverArticleOneImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding type to produce for the given view.
        return (ItemDiscoverArticleOneImageBinding) ViewDataBinding
                .bind(component, view, R.layout.item_discover_article_one_image);
    }
}
