// Stand-in for AndroidSwipeLayout's SwipeItemRecyclerMangerImpl: no registry serves it; written from this project's callers.
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the swipe rows an adapter has bound, so they can all be closed at once.
 */
public class SwipeItemRecyclerMangerImpl {
    private final RecyclerView.Adapter<?> adapter;
    private final Set<SwipeLayout> layouts = Collections.newSetFromMap(new WeakHashMap<>());

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Registers the row's SwipeLayout; a row bound to a new position starts closed. */
    public void bindView(View view, int position) {
        if (!(adapter instanceof RecyclerSwipeAdapter)) {
            return;
        }
        View found = view.findViewById(((RecyclerSwipeAdapter<?>) adapter).getSwipeLayoutResourceId(position));
        if (found instanceof SwipeLayout) {
            SwipeLayout layout = (SwipeLayout) found;
            Object previous = layout.getTag();
            if (previous == null || !previous.equals(position)) {
                layout.close();
            }
            layout.setTag(position);
            layouts.add(layout);
        }
    }

    public void closeAllItems() {
        for (SwipeLayout layout : layouts) {
            layout.close();
        }
    }
}
