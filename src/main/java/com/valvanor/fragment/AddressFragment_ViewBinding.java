/*
 * Binds the ten address-form views of an AddressFragment to its fields and clears them again
 * later. The constructor looks each view up by id in the given root view and casts it to the
 * expected type. Through ButterKnife's required lookup, a missing or wrongly typed view fails at
 * once. unbind nulls every field and may run only once per binding.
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

public class AddressFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private AddressFragment target;

    @UiThread
    public AddressFragment_ViewBinding(AddressFragment target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with this id or the view has another type, so
        // the inflated layout must hold all ten views.
        target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", TextInputLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.tilState = Utils.findRequiredViewAsType(source, R.id.tilState, "field 'tilState'", TextInputLayout.class);
        target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
        target.tilCity = Utils.findRequiredViewAsType(source, R.id.tilCity, "field 'tilCity'", TextInputLayout.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
        target.tilZip = Utils.findRequiredViewAsType(source, R.id.tilZip, "field 'tilZip'", TextInputLayout.class);
        target.etZip = Utils.findRequiredViewAsType(source, R.id.etZip, "field 'etZip'", EditText.class);
        target.tilCountry = Utils.findRequiredViewAsType(source, R.id.tilCountry, "field 'tilCountry'", TextInputLayout.class);
        target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressFragment target = this.target;
        // A repeated unbind fails loudly instead of silently nulling fields on a fragment that may
        // have been bound again since.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment once unbind returns.
        this.target = null;

        target.tilAddress = null;
        target.etAddress = null;
        target.tilState = null;
        target.etState = null;
        target.tilCity = null;
        target.etCity = null;
        target.tilZip = null;
        target.etZip = null;
        target.tilCountry = null;
        target.etCountry = null;
    }
}
