/*
 * Receives the item bound to a clicked list row.
 */
package com.github.norvorio.presentationlayer.fragments.core;

public interface ItemListener<T> {
    void click(T item);
}
