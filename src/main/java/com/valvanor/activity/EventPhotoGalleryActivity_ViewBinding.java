/*
 * Assigns the tabs, pager, event texts, images, toolbar and scroll view of
 * EventPhotoGalleryActivity from a root view, after the superclass binds its own fields. unbind
 * clears them in the same order, then calls super.unbind. Each lookup is required and checked by
 * type, so a missing id or wrong class throws in the constructor.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the gallery screen's views after the superclass binds its own.
 */
public class EventPhotoGalleryActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private EventPhotoGalleryActivity target;

  @UiThread
  public EventPhotoGalleryActivity_ViewBinding(EventPhotoGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPhotoGalleryActivity_ViewBinding(EventPhotoGalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    // The tabs and pager are bound separately; linking them is left to the activity.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tvEventLocation, "field 'tvEventLocation'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    // Must be a NestedScrollView; a plain ScrollView fails the type check.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    EventPhotoGalleryActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvStartDate = null;
    target.tvTitle = null;
    target.tvEventLocation = null;
    target.toolbar = null;
    target.ivLike = null;
    target.ivEvent = null;
    target.nestedScrollView = null;

    super.unbind();
  }
}
