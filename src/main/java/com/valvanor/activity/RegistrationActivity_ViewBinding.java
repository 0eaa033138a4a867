/*
 * Connects a RegistrationActivity to its form views and its register button. The constructor lets
 * the superclass bind first, then looks up each field by id and type, failing on the first one
 * missing or mismatched. It also sets a debounced click listener on the button that calls
 * register. unbind reverses this: it nulls every field, removes the click listener, then lets the
 * superclass unbind, and throws if already unbound.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the registration form and the register click for RegistrationActivity.
 */
public class RegistrationActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private RegistrationActivity target;

  /**
   * Keeps the register button so unbind can detach the listener set on it.
   */
  private View view2131821400;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // With no explicit view tree the window's decor view is searched, so the activity's content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    // Superclass fields are bound before this class's, and unbound after them in unbind.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'tilLastName'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.spCountries = Utils.findRequiredViewAsType(source, R.id.spCountries, "field 'spCountries'", Spinner.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tilPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.tilPasswordConfirm, "field 'tilPasswordConfirm'", TextInputLayout.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'etPasswordConfirm'", EditText.class);
    // Looked up without a type cast, since only setOnClickListener is needed on it.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'register'");
    view2131821400 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one registration, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // this.target is the bound flag; it is nulled just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tilFirstName = null;
    target.etFirstName = null;
    target.tilLastName = null;
    target.etLastName = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.spCountries = null;
    target.etPhone = null;
    target.tilPassword = null;
    target.etPassword = null;
    target.tilPasswordConfirm = null;
    target.etPasswordConfirm = null;

    view2131821400.setOnClickListener(null);
    view2131821400 = null;

    super.unbind();
  }
}
