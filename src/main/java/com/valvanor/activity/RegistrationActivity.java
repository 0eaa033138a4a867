/*
 * Drives a sign-up form through validation, two chained network calls and a hand-off to the main
 * screen. A register click runs validate; if it passes, the form goes out as a
 * RegisterUserRequest, and the token in its response becomes the session's access token. If a
 * phone and a calling code are present, a second SaveProfileRequest stores them and its result
 * becomes the session user; otherwise the registration data does. Every successful path, and a
 * phone-save failure other than 401, ends in showMainActivity. Progress is shown once at the first
 * request and hidden by whichever callback ends the chain.
 */
package com.valvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.helper.CallingCodesHelper;
import com.valvanor.helper.UIHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.CallingCodeDto;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.UserResponseDto;
import com.valvanor.rest.request.RegisterUserRequest;
import com.valvanor.rest.request.SaveProfileRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.rest.response.v2.UserData;
import com.valvanor.service.FireBaseTokenService;
import com.valvanor.ui.ClearErrorTextWatcher;
import com.valvanor.util.CommonUtils;

/**
 * Creates an e-mail account and signs it in. The registration itself takes the names, e-mail and
 * password; a phone number entered here (with its calling code) is saved to the new profile right
 * after.
 */
public class RegistrationActivity extends ProgressActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tilFirstName)
    TextInputLayout tilFirstName;
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.tilLastName)
    TextInputLayout tilLastName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.tilEmail)
    TextInputLayout tilEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.spCountries)
    Spinner spCountries;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tilPasswordConfirm)
    TextInputLayout tilPasswordConfirm;
    @BindView(R.id.etPasswordConfirm)
    EditText etPasswordConfirm;

    /**
     * Built in setUpControls; supplies the spinner's calling codes and its default selection.
     */
    private CallingCodesHelper mCallingCodesHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // setSupportActionBar just above installs the toolbar, so the action bar returned here is
        // that toolbar.
        getSupportActionBar().setTitle(R.string.title_registration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setUpControls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen, returning to whatever opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpControls() {
        // The phone field gets no watcher, because validate never sets an error on it.
        etFirstName.addTextChangedListener(new ClearErrorTextWatcher(tilFirstName));
        etLastName.addTextChangedListener(new ClearErrorTextWatcher(tilLastName));
        etEmail.addTextChangedListener(new ClearErrorTextWatcher(tilEmail));
        etPassword.addTextChangedListener(new ClearErrorTextWatcher(tilPassword));
        etPasswordConfirm.addTextChangedListener(new ClearErrorTextWatcher(tilPasswordConfirm));

        mCallingCodesHelper = new CallingCodesHelper(this);
        // The spinner holds CallingCodeDto objects, so the ArrayAdapter shows each row as that
        // object's toString.
        ArrayAdapter<CallingCodeDto> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                mCallingCodesHelper.getCallingCodes());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCountries.setAdapter(dataAdapter);
        // spCountries later yields the selected CallingCodeDto, read once registration succeeds.
        spCountries.setSelection(mCallingCodesHelper.getDefaultPosition());
    }

    @OnClick(R.id.btnRegister)
    void register() {
        // Both branches hide the keyboard; only the valid one builds a user and starts the
        // request.
        if (validate()) {
            UIHelper.hideKeyboard(this);
            UserDto user = new UserDto();
            // Names and e-mail are trimmed; the password is sent as typed, matching validate,
            // which checks its raw length.
            user.setFirstName(etFirstName.getText().toString().trim());
            user.setLastName(etLastName.getText().toString().trim());
            user.setEmail(etEmail.getText().toString().trim());
            user.setPassword(etPassword.getText().toString());
            executeRegisterRequest(user);
        } else {
            UIHelper.hideKeyboard(this);
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, focusing that field. The
     * password takes 8 to 16 characters, as on the profile screens.
     */
    private boolean validate() {
        // All errors are cleared first, so only the field of the current first failure shows one.
        tilFirstName.setError(null);
        tilLastName.setError(null);
        tilEmail.setError(null);
        tilPassword.setError(null);
        tilPasswordConfirm.setError(null);

        String password = etPassword.getText().toString();
        // Example: a first name of two spaces trims to length 0 and fails here even if later
        // fields are also bad, so only that one error shows.
        if (etFirstName.getText().toString().trim().length() == 0) {
            tilFirstName.setError(getString(R.string.required));
            etFirstName.requestFocus();
        } else if (etLastName.getText().toString().trim().length() == 0) {
            tilLastName.setError(getString(R.string.required));
            etLastName.requestFocus();
        } else if (etEmail.getText().toString().trim().length() == 0) {
            tilEmail.setError(getString(R.string.required));
            etEmail.requestFocus();
        } else if (password.length() > 16 || password.length() < 8) {
            // Untrimmed length, spaces included: 7 characters fails, 8 and 16 pass, 17 fails.
            tilPassword.setError(getString(R.string.invalid_password));
            etPassword.requestFocus();
        } else if (!password.equals(etPasswordConfirm.getText().toString())) {
            // The comparison is exact, so a trailing space in only one of the two makes them
            // differ.
            tilPasswordConfirm.setError(getString(R.string.invalid_password_confirm));
            etPasswordConfirm.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    private void executeRegisterRequest(UserDto user) {
        showProgress(true);
        // The user here carries only names, e-mail and password; the phone is sent afterwards by
        // executeSavePhoneRequest.
        getSpiceManager().execute(new RegisterUserRequest(user, null), new BaseResponseListener<UserResponseDto>() {
            @Override
            public void onRequestSuccess(UserResponseDto userResponseDto) {
                UserData data = userResponseDto.getData();
                // The new account's token goes into the session before the phone save below is
                // issued.
                SessionContext.getInstance().setAccessToken(data.getToken());
                ((App) getApplication()).getAppComponent().getSharedPreference().put(CommonUtils.IS_SIMPLE_USER, 0);

                // The phone is read only once the account exists; an empty or whitespace-only
                // entry skips the profile save.
                String phone = etPhone.getText().toString().trim();
                // getSelectedItem returns null when the spinner has nothing selected, which also
                // skips the save.
                CallingCodeDto callingCode = (CallingCodeDto) spCountries.getSelectedItem();
                if (!TextUtils.isEmpty(phone) && callingCode != null) {
                    // Starts from the registration response data, so the save carries the new
                    // account's details plus the phone fields.
                    UserDto registered = new UserDto(data);
                    registered.setPhone(phone);
                    registered.setCallingCode(callingCode.getCallingCode());
                    registered.setCallingCountryCode(callingCode.getCountryCode());
                    executeSavePhoneRequest(registered);
                } else {
                    // Without a phone, the progress started in executeRegisterRequest ends here;
                    // with one, it stays on until the save's callback.
                    hideProgress();
                    SessionContext.getInstance().setUser(data);
                    showMainActivity();
                }
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                // A 401 has logged out already and opens a fresh login screen.
                if (errorResponseStatus != 401) {
                    showErrorMessage(RegistrationActivity.this);
                }
            }
        });
    }

    /**
     * The account exists and is signed in by now, so a failed phone save only says so and leaves
     * the phone for the profile screen.
     */
    private void executeSavePhoneRequest(final UserDto user) {
        // Progress from the registration call is still showing here and is hidden in either
        // callback below.
        getSpiceManager().execute(new SaveProfileRequest(user, null, null, SaveProfileRequest.ProfileType.PERSONAL),
                new BaseResponseListener<UserResponseDto>() {
                    @Override
                    public void onRequestSuccess(UserResponseDto userResponseDto) {
                        hideProgress();
                        SessionContext.getInstance().setUser(userResponseDto.getData());
                        showMainActivity();
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        hideProgress();
                        // On 401 no session user is set and no screen is opened from here.
                        if (errorResponseStatus == 401) {
                            return;
                        }
                        // Cleared so the session user holds no phone that this save did not store.
                        user.setPhone(null);
                        user.setCallingCode(null);
                        user.setCallingCountryCode(null);
                        SessionContext.getInstance().setUser(user);
                        Toast.makeText(RegistrationActivity.this, R.string.phone_not_saved, Toast.LENGTH_LONG).show();
                        showMainActivity();
                    }
                });
    }

    /**
     * The new account replaces whatever was open below (the login screen, or a guest's main
     * screen), so the main screen starts a fresh task.
     */
    private void showMainActivity() {
        // Each path reaches this only after the session user is set, so the push token is saved
        // for the new account.
        FireBaseTokenService.saveToken(this);
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
