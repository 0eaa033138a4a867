/*
 * Assigns the toolbar, message input and message list of EventChatActivity from a root view, after
 * the superclass binds its own fields. unbind nulls them, then calls super.unbind. A missing id or
 * a wrong view type throws in the constructor.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the chat screen's views after the superclass binds its own.
 */
public class EventChatActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private EventChatActivity target;

  @UiThread
  public EventChatActivity_ViewBinding(EventChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventChatActivity_ViewBinding(EventChatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    // The message list is a RecyclerView, so its layout entry must be one.
    target.rlMessages = Utils.findRequiredViewAsType(source, R.id.rlMessages, "field 'rlMessages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventChatActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etMessage = null;
    target.rlMessages = null;

    super.unbind();
  }
}
