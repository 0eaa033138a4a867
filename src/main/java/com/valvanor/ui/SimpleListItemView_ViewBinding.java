/*
 * Finds the icon, title, subtitle, badge and state views of a list item by id and writes them into
 * its fields, then loads two state drawables through the source view's context. unbind nulls the
 * five view fields once and throws on a repeat call.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the icon, texts, badge and state icon of SimpleListItemView, and its two state drawables.
 */
public class SimpleListItemView_ViewBinding implements Unbinder {
  private SimpleListItemView target;

  @UiThread
  public SimpleListItemView_ViewBinding(SimpleListItemView target) {
    // The item view serves as its own source, so every lookup below searches its children.
    this(target, target);
  }

  @UiThread
  public SimpleListItemView_ViewBinding(SimpleListItemView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    // The field name and the view id are spelled differently here; renaming either side must keep
    // this line in step.
    target.tvBange = Utils.findRequiredViewAsType(source, R.id.tvBadge, "field 'tvBange'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);

    Context context = source.getContext();
    // ContextCompat.getDrawable resolves each drawable with the source view's context and its
    // theme.
    target.mEnabledIcon = ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_grey600_36dp);
    target.mDisabledIcon = ContextCompat.getDrawable(context, R.drawable.ic_lock);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleListItemView target = this.target;
    // The target is read and cleared first, so a second unbind fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvBange = null;
    // The two drawables are left as they are on the target after unbind.
    target.ivState = null;
  }
}
