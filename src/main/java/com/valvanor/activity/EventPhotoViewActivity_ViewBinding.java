/*
 * Assigns the pager, toolbar and like icon of EventPhotoViewActivity from a root view, after the
 * superclass binds its own fields, and nulls them on unbind before super.unbind. A missing id or
 * wrong view type throws in the constructor.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the photo viewer's views after the superclass binds its own.
 */
public class EventPhotoViewActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private EventPhotoViewActivity target;

  @UiThread
  public EventPhotoViewActivity_ViewBinding(EventPhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPhotoViewActivity_ViewBinding(EventPhotoViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Must be a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventPhotoViewActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.ivLike = null;

    super.unbind();
  }
}
