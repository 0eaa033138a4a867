package com.github.norvorio.presentationlayer.fragments.core;

/**
 * Marks a screen of which the fragment manager holds at most one instance: showing it again
 * returns to the existing one.
 */
public interface ISingletonFragment {
}
