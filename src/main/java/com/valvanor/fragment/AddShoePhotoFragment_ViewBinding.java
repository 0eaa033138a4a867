/*
 * Copies four views from the given view into the fragment's fields and clears all four on unbind,
 * which throws if called a second time.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the camera button, the photo preview, the Next button and the gallery grid.
 */
public class AddShoePhotoFragment_ViewBinding implements Unbinder {
  private AddShoePhotoFragment target;

  @UiThread
  public AddShoePhotoFragment_ViewBinding(AddShoePhotoFragment target, View source) {
    this.target = target;

    // flTakePhoto and llNext are stored as plain Views, so they need no cast; only the preview and
    // the list are checked against ImageView and RecyclerView.
    target.flTakePhoto = Utils.findRequiredView(source, R.id.flTakePhoto, "field 'flTakePhoto'");
    target.ivShoe = Utils.findRequiredViewAsType(source, R.id.ivShoe, "field 'ivShoe'", ImageView.class);
    target.llNext = Utils.findRequiredView(source, R.id.llNext, "field 'llNext'");
    // Each lookup throws if its id is missing from the layout, so the fragment's layout must
    // contain all four ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShoePhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTakePhoto = null;
    target.ivShoe = null;
    target.llNext = null;
    target.recyclerView = null;
  }
}
