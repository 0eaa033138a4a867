package com.github.norvorio.di;

/**
 * A view that is injected from a component handed to it by its screen.
 */
public interface INeedInject<T> {
    void injectMe(T component);
}
