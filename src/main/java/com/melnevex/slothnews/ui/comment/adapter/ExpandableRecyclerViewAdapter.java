/*
 * Shows one row per group and, inside each group row, a second RecyclerView listing that group's
 * items. A subclass supplies the view holders, binding and click handling through the six abstract
 * methods. onBindViewHolder wires the group click, finds the nested list, gives it a fresh
 * ChildAdapter and shows or hides it from the group's flag. The adapter writes group flags only in
 * setExpanded and setData, which apply the adapter-wide flag. A group click just calls
 * onExpandableClick, so a subclass that flips one group has to notify that row for its visibility
 * to change.
 */
package com.melnevex.slothnews.ui.comment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of parent rows (groups), each showing its own child rows in a nested RecyclerView: the
 * first RecyclerView found directly under the parent row's root view. The child list is shown only
 * while its group is expanded.
 */
public abstract class ExpandableRecyclerViewAdapter<ExpandedType,
        ExpandableType extends ExpandableRecyclerViewAdapter.ExpandableGroup<ExpandedType>,
        PVH extends ExpandableRecyclerViewAdapter.ExpandableViewHolder,
        CVH extends ExpandableRecyclerViewAdapter.ExpandedViewHolder>
        extends RecyclerView.Adapter<PVH> {

    /**
     * Sets the orientation of a child list's LinearLayoutManager, and only when that list has none
     * yet.
     */
    public enum ExpandingDirection {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * A parent row whose children are the expanding items.
     */
    public abstract static class ExpandableGroup<E> {
        private boolean isExpanded = false;

        public abstract List<E> getExpandingItems();

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }
    }

    public static class ExpandableViewHolder extends RecyclerView.ViewHolder {
        public ExpandableViewHolder(@NonNull View containerView) {
            super(containerView);
        }

        public View getContainerView() {
            return itemView;
        }
    }

    public static class ExpandedViewHolder extends RecyclerView.ViewHolder {
        public ExpandedViewHolder(@NonNull View containerView) {
            super(containerView);
        }

        public View getContainerView() {
            return itemView;
        }
    }

    private final ArrayList<ExpandableType> expandableList = new ArrayList<>();
    private final ExpandingDirection expandingDirection;
    /**
     * Default that setData gives to groups. The constructor does not apply it, so the first groups
     * keep whatever flags they came with.
     */
    private boolean isExpanded = false;

    public ExpandableRecyclerViewAdapter(ArrayList<ExpandableType> expandableList, ExpandingDirection expandingDirection) {
        // Only the list is copied: the groups are the caller's objects, so flags written by
        // setExpanded and setData show on them too.
        this.expandableList.addAll(expandableList);
        this.expandingDirection = expandingDirection;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, ExpandableType expandableType, int position);

    public abstract CVH onCreateChildViewHolder(ViewGroup child, int viewType);

    public abstract void onBindChildViewHolder(CVH childViewHolder, ExpandedType expandedType, ExpandableType expandableType, int position);

    public abstract void onExpandableClick(PVH expandableViewHolder, ExpandableType expandableType);

    public abstract void onExpandedClick(PVH expandableViewHolder, CVH expandedViewHolder, ExpandedType expandedType, ExpandableType expandableType);

    /**
     * Expands or collapses every group, now and for groups given later through setData.
     */
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
        for (ExpandableType group : expandableList) {
            group.setExpanded(expanded);
        }
        // Every row is rebound, which is what reapplies each child list's visibility.
        notifyDataSetChanged();
    }

    /**
     * Replaces the groups with a copy of the given list; the groups take the adapter's expanded
     * state.
     */
    public void setData(ArrayList<ExpandableType> list) {
        // The old contents are copied before clear, which would otherwise empty the list the diff
        // compares against.
        ArrayList<Object> oldList = new ArrayList<Object>(expandableList);
        expandableList.clear();
        expandableList.addAll(list);
        for (ExpandableType group : expandableList) {
            group.setExpanded(isExpanded);
        }
        // The diff turns the change into item-level insert, remove, move and change notifications
        // instead of a full refresh.
        DiffUtil.calculateDiff(new CommentDiffCallback(oldList, new ArrayList<Object>(expandableList)))
                .dispatchUpdatesTo(this);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A layout manager set in XML or by the caller is kept; only a missing one gets a vertical
        // default.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        }
    }

    @NonNull
    @Override
    public PVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateParentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final PVH holder, int position) {
        // Positions count groups only; child items never take a position in this adapter.
        final ExpandableType group = expandableList.get(position);
        onBindParentViewHolder(holder, group, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpandableClick(holder, group);
            }
        });

        // Finds nothing if the list sits deeper than the root's direct children, and then the row
        // shows no items.
        RecyclerView childList = findChildList(holder.itemView);
        if (childList != null) {
            // A recycled row keeps the layout manager it got first, so the direction is applied
            // once per child list.
            if (childList.getLayoutManager() == null) {
                childList.setLayoutManager(new LinearLayoutManager(childList.getContext(),
                        expandingDirection == ExpandingDirection.HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL,
                        false));
            }
            // A new child adapter on every bind, so a recycled row never shows another group's children.
            childList.setAdapter(new ChildAdapter(holder, group));
            childList.setVisibility(group.isExpanded() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return expandableList.size();
    }

    /**
     * Returns the first RecyclerView among the direct children, for example index 1 of a root
     * holding a TextView and then a RecyclerView. Returns null when root is not a ViewGroup or has
     * no such child.
     */
    private static RecyclerView findChildList(View root) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof RecyclerView) {
                    return (RecyclerView) group.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Serves one group's items. It reads getExpandingItems on every call, but nothing here
     * notifies it, so changes to that list show only after the group row is rebound.
     */
    private class ChildAdapter extends RecyclerView.Adapter<CVH> {
        private final PVH parentHolder;
        private final ExpandableType group;

        ChildAdapter(PVH parentHolder, ExpandableType group) {
            this.parentHolder = parentHolder;
            this.group = group;
        }

        @NonNull
        @Override
        public CVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateChildViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull final CVH holder, int position) {
            final ExpandedType item = group.getExpandingItems().get(position);
            onBindChildViewHolder(holder, item, group, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parent holder captured when this adapter was made is passed on, so the
                    // handler can update the group row as well.
                    onExpandedClick(parentHolder, holder, item, group);
                }
            });
        }

        @Override
        public int getItemCount() {
            return group.getExpandingItems().size();
        }
    }
}
