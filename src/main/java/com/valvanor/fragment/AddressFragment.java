/*
 * Shows an editable address form and hands the entries back as an AddressDto. newInstance stores
 * the starting address in the arguments, and onCreate reads it once into the address field, using
 * an empty AddressDto when none was given. onViewCreated copies that address into the five text
 * fields. Callers then use validate to mark blank fields and getAddress to write the trimmed
 * entries back into that same held object; both read the bound views, so they work only while the
 * view exists.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.rest.dto.AddressDto;
import com.valvanor.ui.ClearErrorTextWatcher;

/**
 * Address form (address, state, city, zip, country) filled from an AddressDto. The county has no
 * field here; it is kept from the given address.
 */
public class AddressFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the starting address and onCreate reads it.
     */
    private static final String EXTRA_ADDRESS = "EXTRA_ADDRESS";

    /**
     * Each TextInputLayout shows the error for the EditText bound right after it; validate pairs
     * them by the same index in its two arrays.
     */
    @BindView(R.id.tilAddress)
    TextInputLayout tilAddress;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tilState)
    TextInputLayout tilState;
    @BindView(R.id.etState)
    EditText etState;
    @BindView(R.id.tilCity)
    TextInputLayout tilCity;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.tilZip)
    TextInputLayout tilZip;
    @BindView(R.id.etZip)
    EditText etZip;
    @BindView(R.id.tilCountry)
    TextInputLayout tilCountry;
    @BindView(R.id.etCountry)
    EditText etCountry;

    /**
     * Never null after onCreate; getAddress overwrites its five fields in place and returns this
     * same object on every call.
     */
    private AddressDto address;

    /**
     * A null address starts an empty form.
     */
    public static AddressFragment newInstance(@Nullable AddressDto address) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_ADDRESS, address);
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        address = (AddressDto) getArguments().getSerializable(EXTRA_ADDRESS);
        if (address == null) {
            address = new AddressDto();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Text is filled before the watchers are added, so the initial fill does not run
        // ClearErrorTextWatcher.
        etAddress.setText(address.getAddress());
        etState.setText(address.getState());
        etCity.setText(address.getCity());
        etZip.setText(address.getZip());
        etCountry.setText(address.getCountry());

        etAddress.addTextChangedListener(new ClearErrorTextWatcher(tilAddress));
        etState.addTextChangedListener(new ClearErrorTextWatcher(tilState));
        etCity.addTextChangedListener(new ClearErrorTextWatcher(tilCity));
        etZip.addTextChangedListener(new ClearErrorTextWatcher(tilZip));
        etCountry.addTextChangedListener(new ClearErrorTextWatcher(tilCountry));
    }

    /**
     * The address as entered; an empty field gives null.
     */
    public AddressDto getAddress() {
        // Each field passes through getText, so " Main St " is stored as "Main St" and a blank or
        // all-space field as null.
        address.setAddress(getText(etAddress));
        address.setState(getText(etState));
        address.setCity(getText(etCity));
        address.setZip(getText(etZip));
        address.setCountry(getText(etCountry));
        return address;
    }

    /**
     * Every field is required, except that with allowEmpty a form left wholly empty passes. Each
     * empty field shows an error and the first of them gets the focus.
     */
    public boolean validate(boolean allowEmpty) {
        TextInputLayout[] layouts = {tilAddress, tilState, tilCity, tilZip, tilCountry};
        EditText[] fields = {etAddress, etState, etCity, etZip, etCountry};

        boolean isEmpty = true;
        for (EditText field : fields) {
            isEmpty &= getText(field) == null;
        }

        boolean isValid = true;
        for (int i = 0; i < fields.length; i++) {
            // Example: allowEmpty is true and only the city is typed; isEmpty is false, so
            // address, state, zip and country get errors and address takes the focus. With all
            // five blank, nothing is marked and true is returned.
            if (getText(fields[i]) == null && !(allowEmpty && isEmpty)) {
                layouts[i].setError(getString(R.string.required));
                // isValid is still true only for the first failing field, so the focus goes to the
                // topmost error.
                if (isValid) {
                    fields[i].requestFocus();
                }
                isValid = false;
            } else {
                // Filled fields, and every field of an allowed empty form, lose any earlier error.
                layouts[i].setError(null);
            }
        }
        return isValid;
    }

    /**
     * Trims the text and maps an empty result to null, so "   " gives null.
     */
    private static String getText(EditText editText) {
        String text = editText.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }
}
