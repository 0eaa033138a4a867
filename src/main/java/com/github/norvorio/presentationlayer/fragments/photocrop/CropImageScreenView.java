/*
 * Lists what a crop screen view offers beyond BaseView: sending results, giving an output path and
 * returning a cropped bitmap.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import android.graphics.Bitmap;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

public interface CropImageScreenView extends BaseView {

	void sendResults();

	String getOutPath();

	Bitmap getCroppedBitmap();

}
