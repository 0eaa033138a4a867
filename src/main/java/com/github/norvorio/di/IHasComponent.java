package com.github.norvorio.di;

/**
 * An activity that owns a component; its fragments fetch their parent component through it.
 */
public interface IHasComponent<T> {
    T getComponent();
}
