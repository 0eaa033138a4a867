/*
 * Lets the signed-in user change their password using three fields. The change starts from the
 * Save menu item or from the confirm field's editor action. Both routes go through
 * startChangePassword, which checks the fields in order and only then sends a change-password
 * request with all three values. On success the returned token, if any, goes into the session and
 * a toast confirms the change; on failure an error message is shown. Each field has a watcher
 * bound to its own layout, and validation errors are set on those layouts.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.helper.UIHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.TokenResponseDto;
import com.valvanor.rest.request.ChangePasswordRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.ClearErrorTextWatcher;

public class ProfileChangePasswordFragment extends ProgressFragment {

    @BindView(R.id.tilCurrentPassword)
    TextInputLayout tilCurrentPassword;
    @BindView(R.id.etCurrentPassword)
    EditText etCurrentPassword;
    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tilPasswordConfirm)
    TextInputLayout tilPasswordConfirm;
    @BindView(R.id.etPasswordConfirm)
    EditText etPasswordConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the fragment receives onCreateOptionsMenu and onOptionsItemSelected for the
        // menu_profile items.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpControls();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        if (item.getItemId() == R.id.MenuSave) {
            // The click is tracked before validation, so it is recorded even when the fields are
            // rejected.
            MixpanelHelper.trackEvent("Clicked", "type", "ChangePassword");
            startChangePassword();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void setUpControls() {
        etCurrentPassword.addTextChangedListener(new ClearErrorTextWatcher(tilCurrentPassword));
        etPassword.addTextChangedListener(new ClearErrorTextWatcher(tilPassword));
        etPasswordConfirm.addTextChangedListener(new ClearErrorTextWatcher(tilPasswordConfirm));
        etPasswordConfirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean result = false;
                // Accepts either the menu save id used as the field's IME action id or IME_NULL,
                // which the framework reports for the Enter key. Other actions, such as Done,
                // return false and keep the default handling.
                if (actionId == R.id.MenuSave || actionId == EditorInfo.IME_NULL) {
                    startChangePassword();
                    result = true;
                }
                return result;
            }
        });
    }

    private void startChangePassword() {
        if (validate()) {
            executeChangePasswordRequest(etCurrentPassword.getText().toString(), etPassword.getText().toString(), etPasswordConfirm.getText().toString());
        } else {
            // On failure only the keyboard is hidden, so the error set by validate stays visible.
            UIHelper.hideKeyboard(getActivity());
        }
    }

    /**
     * Checks stop at the first failing field, which gets its error and focus; fields after it keep
     * whatever error they already had. The new password must be 8 to 16 characters inclusive, so 7
     * or 17 fail and 8 or 16 pass. The confirmation must match it exactly, and only the current
     * password is checked for being empty.
     */
    private boolean validate() {
        boolean result = false;

        if (etCurrentPassword.getText().toString().length() == 0) {
            tilCurrentPassword.setError(getString(R.string.required));
            etCurrentPassword.requestFocus();
        } else {
            tilCurrentPassword.setError(null);

            String pwd = etPassword.getText().toString();
            if (pwd.length() > 16 || pwd.length() < 8) {
                tilPassword.setError(getString(R.string.invalid_password));
                etPassword.requestFocus();
            } else {
                tilPassword.setError(null);
                if (!pwd.equals(etPasswordConfirm.getText().toString())) {
                    tilPasswordConfirm.setError(getString(R.string.invalid_password_confirm));
                    etPasswordConfirm.requestFocus();
                } else {
                    tilPasswordConfirm.setError(null);
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Takes the three values as given and checks nothing itself; validation runs only in
     * startChangePassword. The progress indicator is hidden on both outcomes.
     */
    public void executeChangePasswordRequest(String currentPassword, String password, String passwordConfirm) {
        showProgress(true);
        getSpiceManager().execute(new ChangePasswordRequest(currentPassword, password, passwordConfirm), new BaseResponseListener<TokenResponseDto>() {

            @Override
            public void onRequestSuccess(@NonNull TokenResponseDto tokenResponseDto) {

                // The session token is replaced before any UI work, so later requests use the
                // token returned here; a response without one keeps the session.
                if (tokenResponseDto.getData() != null) SessionContext.getInstance().setToken(tokenResponseDto.getData());

                hideProgress();

                // The toast only confirms the change; the fields keep their text after success.
                Toast.makeText(getActivity(), "Password has been changed", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                // The base listener handles the failure first, then the progress is hidden and a
                // generic message is shown for the activity.
                showErrorMessage(getActivity());
            }

        });
    }
}
