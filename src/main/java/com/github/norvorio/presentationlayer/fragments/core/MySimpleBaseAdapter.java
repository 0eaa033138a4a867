/*
 * Keeps a private copy of the item list and feeds it to RecyclerView rows. Each created row gets
 * its click handler once. Each bind stores the item in the row view's tag, so the handler reports
 * the item the row currently shows. setItems swaps in the new copy first, then either redraws
 * every row or diffs the old list against the new one.
 */
package com.github.norvorio.presentationlayer.fragments.core;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of items of one row layout. Replacing the items animates the changes when
 * {@link #createDiffCallback()} gives a way to compare them.
 */
public abstract class MySimpleBaseAdapter<T, VH extends BaseVH<T>> extends RecyclerView.Adapter<VH> {

    /**
     * Replaced in setItems rather than changed in place, so the old list stays intact for the
     * diff.
     */
    private List<T> items = new ArrayList<>();
    private ItemListener<T> onClick;

    public abstract int getLayoutId();

    public abstract VH getHolder(View view);

    /**
     * Null: every replacement redraws the whole list.
     */
    public IDiffCallback<T> createDiffCallback() {
        return null;
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void setItems(List<T> newItems) {
        List<T> oldItems = items;
        // Copied, so later changes to the caller's list reach the rows only through another
        // setItems call.
        items = new ArrayList<>(newItems);
        IDiffCallback<T> diff = createDiffCallback();
        if (diff == null) {
            notifyDataSetChanged();
            return;
        }
        List<T> updated = items;
        // calculateDiff runs on the calling thread. For example, old [a, b] and new [b, c],
        // compared by identity, dispatch one removal and one insertion instead of a full redraw.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diff.areItemsTheSame(oldItems.get(oldPosition), updated.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diff.areContentsTheSame(oldItems.get(oldPosition), updated.get(newPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    public void setOnClick(ItemListener<T> onClick) {
        this.onClick = onClick;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        VH holder = getHolder(view);
        // The lambda reads onClick at click time, so setOnClick also applies to rows already
        // created. Rows get no long-click listener.
        holder.setListeners(view, item -> {
            if (onClick != null) {
                onClick.click(item);
            }
        }, null);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T item = items.get(position);
        // BaseVH's click listener casts this tag back to the item, so the tag must follow each
        // rebind or a click reports a stale item.
        holder.itemView.setTag(item);
        holder.bind(item, position, Collections.emptySet());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
