/*
 * Binds UserImageView's image and progress bar fields by id and clears them on unbind. The
 * one-argument constructor searches the view itself, which works because its layout is inflated
 * into it. unbind nulls both fields and throws if it is called a second time.
 */
package com.valvanor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.valvanor.R;

public class UserImageView_ViewBinding implements Unbinder {
  private UserImageView target;

  @UiThread
  public UserImageView_ViewBinding(UserImageView target) {
    this(target, target);
  }

  @UiThread
  public UserImageView_ViewBinding(UserImageView target, View source) {
    this.target = target;

    // A missing id in source makes the lookup fail.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircularImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.photoProgress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.progressBar = null;
  }
}
