/*
 * Dialog that collects a first name, last name, email, password and password confirmation. init
 * sets the content layout and binds the five fields and two buttons. The sign button builds a User
 * from the raw field texts, hands it to the listener and closes the dialog, while cancel only
 * closes it. A listener must be set through listener before the sign button is pressed.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvanor.R;
import com.valvanor.rest.request.v2.User;

public class UserDataAlert extends AppCompatDialog {

    @BindView(R.id.first_name_required_sign) AutoCompleteTextView mFirstName;
    @BindView(R.id.last_name_required_sign) AutoCompleteTextView mLastName;
    @BindView(R.id.email_required_sign) AutoCompleteTextView mEmail;
    @BindView(R.id.password_required_sign) AutoCompleteTextView mPassword;
    @BindView(R.id.password_confirmation_required_sign) AutoCompleteTextView mPasswordConfirmation;

    EnteredListener mListener;

    public UserDataAlert(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.alert_require_login);
        ButterKnife.bind(this);
    }

    /**
     * Returns this so the call can be chained onto the constructor, as in new
     * UserDataAlert(context).listener(l).
     */
    public UserDataAlert listener(@NonNull EnteredListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick(R.id.alert_cancel)
    void close() {
        dismiss();
    }

    @OnClick(R.id.alert_sign)
    void sign() {
        // Texts are passed as typed, including empty strings, and the listener receives them
        // before dismiss runs.
        final User user = new User(
                mFirstName.getText().toString(),
                mLastName.getText().toString(),
                mEmail.getText().toString(),
                mPassword.getText().toString(),
                mPasswordConfirmation.getText().toString()
        );
        mListener.onEnteredData(user);
        dismiss();
    }

    public interface EnteredListener {
        void onEnteredData(User user);
    }
}
