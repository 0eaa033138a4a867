package com.github.norvorio.presentationlayer.fragments.photocrop;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;

/**
 * Presenter of the crop screen; the cropping itself happens in the view.
 */
public class CropImagePresenter extends BasePresenter<CropImageScreenView> {
}
