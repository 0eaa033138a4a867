/*
 * Connects ProfileFragment's profile form to the inflated layout: the photo, the email, name,
 * password and phone fields, each with its TextInputLayout, the country spinner and the two change
 * controls. The constructor sets all fourteen fields at once and unbind sets the same fourteen
 * back to null. The two lists must stay in step, because a field missing from unbind keeps its
 * view alive after the fragment's view is gone.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.UserImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        // The layout id is ivUserProfile, not ivUser, and the view must be the app's own
        // UserImageView, or the lookup throws.
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUser'", UserImageView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        // Each EditText has a TextInputLayout bound next to it. These are separate fields on the
        // fragment, so the form can work on the wrapper and the text field independently.
        target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'tilFirstName'", TextInputLayout.class);
        target.tilLastName = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'tilLastName'", TextInputLayout.class);
        target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.tilPhone = Utils.findRequiredViewAsType(source, R.id.tilPhone, "field 'tilPhone'", TextInputLayout.class);
        target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
        target.spCountries = Utils.findRequiredViewAsType(source, R.id.spCountries, "field 'spCountries'", Spinner.class);
        target.tvChangePhoto = Utils.findRequiredViewAsType(source, R.id.tvChangePhoto, "field 'tvChangePhoto'", TextView.class);
        // findRequiredView does no type check, so any kind of view with this id is accepted and
        // the field holds it as a plain View.
        target.vChangePassword = Utils.findRequiredView(source, R.id.vChangePassword, "field 'vChangePassword'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is set to null before the views are cleared.
        // Any later unbind then hits the exception on the next line.
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null lets the views be garbage-collected while the fragment object
        // itself lives on.
        target.ivUser = null;
        target.etEmail = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etPassword = null;
        target.tilFirstName = null;
        target.tilLastName = null;
        target.tilPassword = null;
        target.etPhone = null;
        target.tilPhone = null;
        target.tilEmail = null;
        target.spCountries = null;
        target.tvChangePhoto = null;
        target.vChangePassword = null;
    }
}
