package com.github.norvorio.presentationlayer.fragments.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Set;

/**
 * A row of a {@link MySimpleBaseAdapter}. The row view's tag holds the bound item.
 */
public abstract class BaseVH<T> extends RecyclerView.ViewHolder {

    public BaseVH(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position, Set<String> payloads);

    /**
     * Called once, when the row is created: clicks on the row go to the listeners with the bound
     * item.
     */
    @SuppressWarnings("unchecked")
    public void setListeners(View view, ItemListener<T> onItemClick, ItemListener<T> onItemLongClick) {
        if (onItemClick != null) {
            view.setOnClickListener(v -> onItemClick.click((T) v.getTag()));
        }
        if (onItemLongClick != null) {
            view.setOnLongClickListener(v -> {
                onItemLongClick.click((T) v.getTag());
                return true;
            });
        }
    }
}
