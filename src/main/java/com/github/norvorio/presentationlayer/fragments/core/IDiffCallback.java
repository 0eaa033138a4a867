package com.github.norvorio.presentationlayer.fragments.core;

/**
 * Compares the old and the new items when an adapter's list is replaced.
 */
public interface IDiffCallback<T> {
    boolean areItemsTheSame(T oldItem, T newItem);

    boolean areContentsTheSame(T oldItem, T newItem);
}
