/*
 * Binds WendyDrawerLayout's description text and its sign_up and log_in buttons, and undoes that
 * binding. The constructor assigns the text field and attaches debounced click listeners that call
 * createAccount and signIn. It keeps both button views so unbind can remove their listeners. The
 * one-argument form searches the layout itself, since init inflates into it.
 */
package com.valvanor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

public class WendyDrawerLayout_ViewBinding implements Unbinder {
  private WendyDrawerLayout target;

  private View view2131821332;

  private View view2131821334;

  @UiThread
  public WendyDrawerLayout_ViewBinding(WendyDrawerLayout target) {
    this(target, target);
  }

  @UiThread
  public WendyDrawerLayout_ViewBinding(final WendyDrawerLayout target, View source) {
    this.target = target;

    View view;
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'createAccount'");
    view2131821332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_in, "method 'signIn'");
    view2131821334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WendyDrawerLayout target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;

    // Removing the listeners before dropping the references stops clicks after unbind from
    // reaching a target whose field is cleared.
    view2131821332.setOnClickListener(null);
    view2131821332 = null;
    view2131821334.setOnClickListener(null);
    view2131821334 = null;
  }
}
