/*
 * Binds six reaction views of a ChatWidget so that a tap on any of them calls the widget's
 * onClickReaction with the tapped view, and undoes those bindings in unbind(). The constructor
 * looks up each view by id under the source view and keeps it in a field so unbind() can later
 * detach its listener. Each click handler is wrapped in ButterKnife's DebouncingOnClickListener,
 * which drops further clicks until it re-enables itself on the main thread. The one-argument
 * constructor uses the widget itself as the root for the lookups.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

public final class ChatWidget_ViewBinding implements Unbinder {
  private ChatWidget target;

  /**
   * Each of these view fields exists only so unbind() can clear that view's click listener and
   * drop the reference.
   */
  private View view2131821319;

  private View view2131821320;

  private View view2131821321;

  private View view2131821322;

  private View view2131821323;

  private View view2131821324;

  @UiThread
  public ChatWidget_ViewBinding(ChatWidget target) {
    // Works only when ChatWidget is itself a View whose children include the six reaction ids.
    this(target, target);
  }

  @UiThread
  public ChatWidget_ViewBinding(final ChatWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that cites this description if the id is
    // absent under source, so the layout must contain all six reaction views before binding.
    view = Utils.findRequiredView(source, R.id.chat_reaction_1, "method 'onClickReaction'");
    view2131821319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this handler and pass the tapped view through, so onClickReaction
        // must tell the reactions apart from its argument.
        target.onClickReaction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_reaction_2, "method 'onClickReaction'");
    view2131821320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReaction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_reaction_3, "method 'onClickReaction'");
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReaction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_reaction_4, "method 'onClickReaction'");
    view2131821322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReaction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_reaction_5, "method 'onClickReaction'");
    view2131821323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReaction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_reaction_6, "method 'onClickReaction'");
    view2131821324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReaction(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind() throw here instead of dereferencing view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener stops later taps from reaching the widget once the bindings are
    // released.
    view2131821319.setOnClickListener(null);
    view2131821319 = null;
    view2131821320.setOnClickListener(null);
    view2131821320 = null;
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821322.setOnClickListener(null);
    view2131821322 = null;
    view2131821323.setOnClickListener(null);
    view2131821323 = null;
    view2131821324.setOnClickListener(null);
    view2131821324 = null;
  }
}
