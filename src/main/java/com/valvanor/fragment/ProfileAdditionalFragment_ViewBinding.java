/*
 * Binds the three views of ProfileAdditionalFragment from an inflated layout by id, and releases
 * them again when unbind clears the fragment's fields and the stored target.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class ProfileAdditionalFragment_ViewBinding implements Unbinder {
    private ProfileAdditionalFragment target;

    @UiThread
    public ProfileAdditionalFragment_ViewBinding(ProfileAdditionalFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.spGender = Utils.findRequiredViewAsType(source, R.id.spGender, "field 'spGender'", Spinner.class);
        target.tilDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tilDateOfBirth, "field 'tilDateOfBirth'", TextInputLayout.class);
        target.etDateOfBirth = Utils.findRequiredViewAsType(source, R.id.etDateOfBirth, "field 'etDateOfBirth'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileAdditionalFragment target = this.target;
        // Because the target is cleared first, a second unbind throws instead of repeating
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spGender = null;
        target.tilDateOfBirth = null;
        target.etDateOfBirth = null;
    }
}
