package com.github.norvorio.presentationlayer.resolution;

import com.github.norvorio.presentationlayer.fragments.core.IBaseScreen;

/**
 * Gives the activity's first screen.
 */
public interface ProvideFragmentCallback {
    IBaseScreen createFragment();
}
