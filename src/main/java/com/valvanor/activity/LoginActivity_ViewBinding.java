/*
 * Looks up LoginActivity's login form, progress view, social icons, text links and background
 * image under a root view, and stores each in its field. unbind nulls them all. The parent binding
 * handles the inherited ProgressActivity fields first in the constructor and last in unbind. No
 * click listeners are attached here, so unbind only clears fields.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.TopCropImageView;

public class LoginActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The quoted field name is used in that error.
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'mEmailView'", AutoCompleteTextView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mPasswordView'", EditText.class);
    // These two fields are bound as plain View with no class check, so any view type with these
    // ids is accepted.
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressView, "field 'mProgressBar'");
    target.mLoginFormView = Utils.findRequiredView(source, R.id.contentView, "field 'mLoginFormView'");
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.ivTwitter, "field 'ivTwitter'", ImageView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    target.tvNewHere = Utils.findRequiredViewAsType(source, R.id.tvNewHere, "field 'tvNewHere'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tvTerm, "field 'tvTerm'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    // The layout must declare ivBackground as a TopCropImageView for this typed lookup to succeed.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", TopCropImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is nulled just below, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mEmailView = null;
    target.mPasswordView = null;
    target.mProgressBar = null;
    target.mLoginFormView = null;
    target.ivTwitter = null;
    target.ivFacebook = null;
    target.tvForgotPassword = null;
    target.tvNewHere = null;
    target.tvSignUp = null;
    target.tvTerm = null;
    target.tvPolicy = null;
    target.ivBackground = null;

    // The parent is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
