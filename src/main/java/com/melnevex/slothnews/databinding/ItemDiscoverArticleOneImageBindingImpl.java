/*
 * Concrete binding for the one-image discover article item. It maps 8 view ids plus the root into
 * a 9-slot array and hands each slot, cast, to the superclass fields. It then keeps a single dirty
 * flag that a binding pass just clears, because nothing is bound to data.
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

public class ItemDiscoverArticleOneImageBindingImpl extends ItemDiscoverArticleOneImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here are the indices read back in the private constructor; slot 0 is
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvDiscoverOneImageCover, 1);
        sViewsWithIds.put(R.id.rightLayout, 2);
        sViewsWithIds.put(R.id.tvDiscoverOneImageContent, 3);
        sViewsWithIds.put(R.id.llCreateByDiscover, 4);
        sViewsWithIds.put(R.id.imvDiscoverOneImageAvatar, 5);
        sViewsWithIds.put(R.id.tvDiscoverOneImageCreatedBy, 6);
        sViewsWithIds.put(R.id.tvDiscoverOneImageCreatedAt, 7);
        // This id comes from com.facebook.R rather than the app's own R, so slot 8 receives
        // whichever view carries that id value.
        sViewsWithIds.put(com.facebook.R.id.line3, 8);
    }

    private long mDirtyFlags = -1L;

    public ItemDiscoverArticleOneImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // A size of 9 covers slots 0 through 8, that is, the root plus the eight ids above.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemDiscoverArticleOneImageBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Casts follow the superclass parameter order. For example, bindings[5] (the avatar) is
        // passed first, and bindings[0], the root LinearLayout, becomes llContainer.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[5]
                , (ArticleImageView) bindings[1]
                , (View) bindings[8]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        // Clears the root's mapping tag. setRootTag then attaches this binding to the root view.
        this.llContainer.setTag(null);
        setRootTag(root);
        // Calling this last means the fields are set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. Because the field starts at -1L, the binding reads
            // as dirty from construction onward.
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, clearing the flag is the entire pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
