package com.github.norvorio.presentationlayer.fragments.core;

/**
 * Something that shows work in progress.
 */
public interface IProgressState {
    void showProgress();

    void hideProgress();
}
