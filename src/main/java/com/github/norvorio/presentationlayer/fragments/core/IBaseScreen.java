package com.github.norvorio.presentationlayer.fragments.core;

/**
 * A screen the navigation can show. {@link #getName()} is its fragment tag.
 */
public interface IBaseScreen {
    String getName();
}
