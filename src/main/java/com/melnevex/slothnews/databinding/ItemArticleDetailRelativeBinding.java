/*
 * Declares the eight view handles of the article-detail relative-item layout and the static ways
 * to get a binding for it, either by inflating R.layout.item_article_detail_relative or by binding
 * a view that already holds it. It declares no data variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, with
 * DataBindingUtil's default component filled in where the caller gives none.
 */
package com.melnevex.slothnews.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.view.ArticleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemArticleDetailRelativeBinding extends ViewDataBinding {
    /**
     * bottomLine is held as a plain View with no subtype.
     */
    @NonNull
    public final View bottomLine;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Round avatar view from the de.hdodenhof circleimageview library.
     */
    @NonNull
    public final CircleImageView imvArticleDetailRelativeAvatar;
    /**
     * Cover image, typed as the app's own ArticleImageView.
     */
    @NonNull
    public final ArticleImageView imvArticleDetailRelativeCover;
    @NonNull
    public final LinearLayout llArticleDetailRelativeContainer;
    @NonNull
    public final TextView tvArticleDetailRelativeContent;
    @NonNull
    public final TextView tvArticleDetailRelativeCreatedAt;
    @NonNull
    public final TextView tvArticleDetailRelativeCreatedBy;

    /**
     * Views are passed in alphabetical field order, and all eight are marked non-null, so a
     * concrete subclass must supply each one.
     */
    public ItemArticleDetailRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomLine
        , LinearLayout contentLayout
        , CircleImageView imvArticleDetailRelativeAvatar
        , ArticleImageView imvArticleDetailRelativeCover
        , LinearLayout llArticleDetailRelativeContainer
        , TextView tvArticleDetailRelativeContent
        , TextView tvArticleDetailRelativeCreatedAt
        , TextView tvArticleDetailRelativeCreatedBy
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.contentLayout = contentLayout;
        this.imvArticleDetailRelativeAvatar = imvArticleDetailRelativeAvatar;
        this.imvArticleDetailRelativeCover = imvArticleDetailRelativeCover;
        this.llArticleDetailRelativeContainer = llArticleDetailRelativeContainer;
        this.tvArticleDetailRelativeContent = tvArticleDetailRelativeContent;
        this.tvArticleDetailRelativeCreatedAt = tvArticleDetailRelativeCreatedAt;
        this.tvArticleDetailRelativeCreatedBy = tvArticleDetailRelativeCreatedBy;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * itself.
     */
    @NonNull
    public static ItemArticleDetailRelativeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated view
     * is also added to it.
     */
    @NonNull
    public static ItemArticleDetailRelativeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemArticleDetailRelativeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemArticleDetailRelativeBinding>inflateInternal(inflater, R.layout.item_article_detail_relative, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemArticleDetailRelativeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemArticleDetailRelativeBinding>inflateInternal(inflater, R.layout.item_article_detail_relative, root, attachToRoot, component);
    }
    @NonNull
    public static ItemArticleDetailRelativeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this type, so view should be the root of
     * R.layout.item_article_detail_relative.
     */
    @Deprecated
    @NonNull
    public static ItemArticleDetailRelativeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemArticleDetailRelativeBinding)bind(component, view, R.layout.item_article_detail_relative);
    }

}
