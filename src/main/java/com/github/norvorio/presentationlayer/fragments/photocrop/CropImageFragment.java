package com.github.norvorio.presentationlayer.fragments.photocrop;

import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;

/**
 * A screen that crops a photo, injected from a {@link CropImageScreenComponent}. A concrete screen
 * supplies the layout with its crop view and the {@link CropImageScreenView} methods.
 */
public abstract class CropImageFragment extends BaseFragment<CropImagePresenter> implements CropImageScreenView {
}
