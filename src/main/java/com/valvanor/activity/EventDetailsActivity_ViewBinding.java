/*
 * Assigns the rows, texts, images, buy button and scroll view of EventDetailsActivity from a root
 * view, after the superclass binds its own fields. Some rows are bound as plain views and others
 * with a required type; any typed lookup throws if the view has another class. unbind nulls every
 * field, then calls super.unbind.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.SimpleListItemView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binds the event details screen's views after the superclass binds its own. The comments row is
 * the layout's rlMessages.
 */
public class EventDetailsActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private EventDetailsActivity target;

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView checks only that the id exists, so this row may be any view type.
    target.rlHotPosts = Utils.findRequiredView(source, R.id.rlHotPosts, "field 'rlHotPosts'");
    // Unlike the other rows, this one must be a SimpleListItemView.
    target.rlOrders = Utils.findRequiredViewAsType(source, R.id.rlOrders, "field 'rlOrders'", SimpleListItemView.class);
    target.rlVideo = Utils.findRequiredView(source, R.id.rlVideo, "field 'rlVideo'");
    target.rlGallery = Utils.findRequiredView(source, R.id.rlGallery, "field 'rlGallery'");
    target.rlComments = Utils.findRequiredView(source, R.id.rlMessages, "field 'rlComments'");
    target.rlChat = Utils.findRequiredView(source, R.id.rlChat, "field 'rlChat'");
    // The content text must be an HtmlTextView, not a plain TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", HtmlTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tvEventLocation, "field 'tvEventLocation'", TextView.class);
    target.tvEventDisabled = Utils.findRequiredViewAsType(source, R.id.tvEventDisabled, "field 'tvEventDisabled'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    // Typed as AppCompatButton here, so a plain Button in the layout fails the type check.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", AppCompatButton.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    EventDetailsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field bound above, so the activity holds no views after unbind.
    target.rlHotPosts = null;
    target.rlOrders = null;
    target.rlVideo = null;
    target.rlGallery = null;
    target.rlComments = null;
    target.rlChat = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvStartDate = null;
    target.tvEventLocation = null;
    target.tvEventDisabled = null;
    target.toolbar = null;
    target.ivLike = null;
    target.ivEvent = null;
    target.btnBuy = null;
    target.nestedScrollView = null;

    super.unbind();
  }
}
