/*
 * Binds UserDataAlert's five text fields and its cancel and sign buttons, and removes those
 * bindings again. The two-argument constructor assigns each field and sets debounced click
 * listeners that call close and sign on the dialog. The two clicked views are kept in fields so
 * that unbind can detach their listeners and then null every reference.
 */
package com.valvanor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

public class UserDataAlert_ViewBinding implements Unbinder {
  private UserDataAlert target;

  private View view2131820852;

  private View view2131820853;

  @UiThread
  public UserDataAlert_ViewBinding(UserDataAlert target) {
    // The decor view holds the content given to setContentView, which is why init sets the layout
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataAlert_ViewBinding(final UserDataAlert target, View source) {
    this.target = target;

    View view;
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.first_name_required_sign, "field 'mFirstName'", AutoCompleteTextView.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.last_name_required_sign, "field 'mLastName'", AutoCompleteTextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email_required_sign, "field 'mEmail'", AutoCompleteTextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password_required_sign, "field 'mPassword'", AutoCompleteTextView.class);
    target.mPasswordConfirmation = Utils.findRequiredViewAsType(source, R.id.password_confirmation_required_sign, "field 'mPasswordConfirmation'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.alert_cancel, "method 'close'");
    view2131820852 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not call
    // sign twice and hand over two User objects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_sign, "method 'sign'");
    view2131820853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataAlert target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mPasswordConfirmation = null;

    // Detaching the listeners stops a later click from calling a dialog whose fields have already
    // been nulled.
    view2131820852.setOnClickListener(null);
    view2131820852 = null;
    view2131820853.setOnClickListener(null);
    view2131820853 = null;
  }
}
