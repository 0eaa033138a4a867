/*
 * Connects ProfileChangePasswordFragment to its inflated layout: the constructor looks up three
 * password EditTexts and their TextInputLayout wrappers in the given root view and stores them in
 * the fragment's fields, and unbind() releases them again. Construction belongs on the UI thread
 * after inflation, and unbind() may run only once per binding.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class ProfileChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected and rejected.
   */
  private ProfileChangePasswordFragment target;

  @UiThread
  public ProfileChangePasswordFragment_ViewBinding(ProfileChangePasswordFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", EditText.class);
    target.tilCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tilCurrentPassword, "field 'tilCurrentPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'etPasswordConfirm'", EditText.class);
    target.tilPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.tilPasswordConfirm, "field 'tilPasswordConfirm'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not touch these fields after unbind(), as each one is now null.
    target.etCurrentPassword = null;
    target.tilCurrentPassword = null;
    target.etPassword = null;
    target.tilPassword = null;
    target.etPasswordConfirm = null;
    target.tilPasswordConfirm = null;
  }
}
