/*
 * Wraps an inflated article-detail relative item layout. The public constructor has
 * ViewDataBinding.mapBindings walk the root view into an 8-slot array, and the private constructor
 * casts each slot into the superclass's view fields. The dirty-flag methods then track whether a
 * rebind is still pending. No variables or observable fields are bound, so a binding pass has no
 * view work to do.
 */
package com.melnevex.slothnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevex.slothnews.R;
import com.melnevex.slothnews.view.ArticleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemArticleDetailRelativeBindingImpl extends ItemArticleDetailRelativeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is not listed here, so 7 ids plus the root give the size of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvArticleDetailRelativeCover, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.tvArticleDetailRelativeContent, 3);
        sViewsWithIds.put(R.id.imvArticleDetailRelativeAvatar, 4);
        sViewsWithIds.put(R.id.tvArticleDetailRelativeCreatedBy, 5);
        sViewsWithIds.put(R.id.tvArticleDetailRelativeCreatedAt, 6);
        sViewsWithIds.put(R.id.bottom_line, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemArticleDetailRelativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemArticleDetailRelativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, bindings[7] (bottom_line) is passed first, and bindings[0], the root
        // LinearLayout, becomes the fifth argument, llArticleDetailRelativeContainer.
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (LinearLayout) bindings[2]
                , (CircleImageView) bindings[4]
                , (ArticleImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        // Clears the tag that mapping used on the root. setRootTag then records this binding on
        // the root view so it can be looked up from the view later.
        this.llArticleDetailRelativeContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings, and 0x1 is the only bit
            // this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 is the whole binding pass, because there are no expressions to apply to
        // the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
