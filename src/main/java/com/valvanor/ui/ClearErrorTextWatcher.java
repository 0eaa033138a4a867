/*
 * A TextWatcher that hides a TextInputLayout's error message whenever the field's text changes, so
 * an error shown earlier disappears as soon as the user edits the field.
 */
package com.valvanor.ui;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears a field's error as soon as the user edits it.
 */
public class ClearErrorTextWatcher implements TextWatcher {
    private final TextInputLayout textInputLayout;

    public ClearErrorTextWatcher(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passing null removes the error text; this runs on every change, even when no error is
        // showing.
        textInputLayout.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
