package com.github.norvorio.presentationlayer.fragments.core;

/**
 * Contents are the same when the items are equal.
 */
public abstract class BaseDiffCallback<T> implements IDiffCallback<T> {

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }
}
