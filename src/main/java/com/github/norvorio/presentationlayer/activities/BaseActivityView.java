package com.github.norvorio.presentationlayer.activities;

/**
 * What screens may ask of the activity hosting them.
 */
public interface BaseActivityView {
    void hideKeyboard();
}
