/*
 * Wires ImageCropperActivity's toolbar and crop view fields to views found under a root view, and
 * routes clicks on the crop_done view to target.done(). The parent binding runs first in the
 * constructor and last in unbind. unbind clears the fields and detaches the listener, and it can
 * run only once.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.valvanor.R;

public class ImageCropperActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private ImageCropperActivity target;

  private View view2131821318;

  @UiThread
  public ImageCropperActivity_ViewBinding(ImageCropperActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageCropperActivity_ViewBinding(final ImageCropperActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type. The quoted field name appears in
    // that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '" + "mToolbar"
            + "'", Toolbar.class);
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field '"
            + "mCropImageView" + "'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.crop_done, "method '" + "done" + "'");
    // The view is kept so unbind can detach its click listener.
    view2131821318 = view;
    // The debouncing listener drops rapid repeat clicks, so done() is not invoked twice for one
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    ImageCropperActivity target = this.target;
    // target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mToolbar = null;
    target.mCropImageView = null;

    view2131821318.setOnClickListener(null);
    view2131821318 = null;

    super.unbind();
  }
}
