/*
 * Signs the user in along three paths that meet in executeProfileRequest. The e-mail form and the
 * two social buttons send a request whose token answer goes to TokenResponseListener, while the
 * guest link goes through the presenter, which calls onRegistered or onError. Once the token is in
 * SessionContext, the profile request stores the user, writes the moderator flag, registers the
 * push token and replaces this screen with the main one. The progress view shown at the start of a
 * path stays up until the profile answer or a failure hides it. The forgot-password dialog is a
 * separate request that leaves the sign-in state untouched.
 */
package com.valvanor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.UIHelper;
import com.valvanor.mvp.BasePresenter;
import com.valvanor.mvp.loginscreen.LoginActivittyPresenter;
import com.valvanor.mvp.loginscreen.LoginActivityView;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.ForgotPasswordResultResponseDto;
import com.valvanor.rest.dto.TokenResponseDto;
import com.valvanor.rest.dto.UserResponseDto;
import com.valvanor.rest.request.ForgotPasswordRequest;
import com.valvanor.rest.request.GetProfileRequest;
import com.valvanor.rest.request.GetSocialTokenRequest;
import com.valvanor.rest.request.LoginRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.rest.response.v2.Role;
import com.valvanor.rest.response.v2.UserData;
import com.valvanor.service.FireBaseTokenService;
import com.valvanor.ui.TopCropImageView;
import com.valvanor.util.CommonUtils;
import com.valvanor.util.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Signs in with e-mail and password, through a social provider or as a guest. Every way ends the
 * same: the token is stored, the profile is loaded and stored, and the main screen opens.
 */
public class LoginActivity extends ProgressActivity implements LoginActivityView {

    /**
     * Stand-in for the social providers' sign-in (their SDKs are not rebuilt): this install's
     * own id stands for the provider account and goes to the server's callback as the parameter
     * the provider's sign-in would have returned.
     */
    private static final String SOCIAL_PREFS = "social_sign_in";
    /**
     * Key in SOCIAL_PREFS under which the generated account id is kept between launches.
     */
    private static final String SOCIAL_ACCOUNT_ID = "account_id";

    @BindView(R.id.etUsername)
    AutoCompleteTextView mEmailView;
    @BindView(R.id.etPassword)
    EditText mPasswordView;
    @BindView(R.id.progressView)
    View mProgressBar;
    @BindView(R.id.contentView)
    View mLoginFormView;
    @BindView(R.id.ivTwitter)
    ImageView ivTwitter;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.tvNewHere)
    TextView tvNewHere;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    @BindView(R.id.tvTerm)
    TextView tvTerm;
    @BindView(R.id.tvPolicy)
    TextView tvPolicy;
    @BindView(R.id.ivBackground)
    TopCropImageView ivBackground;

    /**
     * Makes the guest account for the "new here" link and answers through onRegistered or onError.
     */
    @Inject
    LoginActivittyPresenter mPresenter;

    /**
     * The IS_SIMPLE_USER and IS_MODERATOR flags are written through this as ints.
     */
    @Inject
    SharedPreferencesHelper mSharedPreferencesHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);

        // Runs after binding and injection, because the listeners it sets use the bound views and
        // mPresenter.
        setUpControls();
    }

    @Override
    public BasePresenter presenter() {
        return mPresenter;
    }

    private void setUpControls() {
        ImageHelper.buildBackground(this, ImageHelper.BackgroundType.LOGIN, ivBackground);

        findViewById(R.id.btnSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id an Enter key press sends, so a hardware keyboard's
                // Enter also signs in.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptForgotPassword();
            }
        });
        ivTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each provider passes its name and the parameter name that carries the account id
                // to the server.
                executeSocialTokenRequest("twitter", "oauth_token");
            }
        });
        ivFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeSocialTokenRequest("facebook", "access_token");
            }
        });
        tvNewHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-locking: the presenter reports a failed answer through onError only.
                showProgress();
                mPresenter.skipRegistration();
            }
        });
        tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.showRegistrationActivity(LoginActivity.this);
            }
        });
        tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.showUrlInBrowser(LoginActivity.this, getString(R.string.terms_url));
            }
        });
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.showUrlInBrowser(LoginActivity.this, getString(R.string.policy_url));
            }
        });
    }

    /**
     * Both fields are required; the first empty one gets the error and the focus.
     */
    private void attemptLogin() {
        // Old errors are cleared first, so a field that is now filled loses its message.
        mEmailView.setError(null);
        mPasswordView.setError(null);

        // The e-mail is trimmed but the password is sent as typed, so its spaces count.
        String email = mEmailView.getText().toString().trim();
        String password = mPasswordView.getText().toString();

        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.required));
            mEmailView.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.required));
            mPasswordView.requestFocus();
        } else {
            UIHelper.hideKeyboard(this);
            executeLoginRequest(email, password);
        }
    }

    private void executeLoginRequest(String email, String password) {
        showProgress(true);
        // The progress stays up through this request and the profile request that follows; only a
        // failure or the profile answer hides it.
        getSpiceManager().execute(new LoginRequest(email, password), new TokenResponseListener());
    }

    /**
     * The reset goes to the e-mail typed in the login field, so that field is required.
     */
    private void attemptForgotPassword() {
        mEmailView.setError(null);
        String email = mEmailView.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.required));
            mEmailView.requestFocus();
            return;
        }

        UIHelper.hideKeyboard(this);
        showProgress(true);
        getSpiceManager().execute(new ForgotPasswordRequest(email), new BaseResponseListener<ForgotPasswordResultResponseDto>() {
            @Override
            public void onRequestSuccess(ForgotPasswordResultResponseDto response) {
                hideProgress();
                // A missing data block is read as not sent and gets the not-sent message.
                boolean sent = response.getData() != null && response.getData().isSended();
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle(R.string.forgot_password_title)
                        .setMessage(sent ? getString(R.string.forgot_password_sent, email)
                                : getString(R.string.forgot_password_not_sent))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                // A 401 has logged out already and opens a fresh login screen.
                if (errorResponseStatus != 401) {
                    showErrorMessage(LoginActivity.this);
                }
            }
        });
    }

    private void executeSocialTokenRequest(String social, String tokenParam) {
        HashMap<String, String> options = new HashMap<>();
        // The map has a single entry: the provider-specific parameter name mapped to this
        // install's account id.
        options.put(tokenParam, getSocialAccountId());

        showProgress(true);
        getSpiceManager().execute(new GetSocialTokenRequest(social, options), new TokenResponseListener());
    }

    /**
     * Makes a random UUID the first time and stores it, so later sign-ins with either provider
     * send the same id until the app's data is cleared.
     */
    private String getSocialAccountId() {
        SharedPreferences preferences = getSharedPreferences(SOCIAL_PREFS, Context.MODE_PRIVATE);
        String accountId = preferences.getString(SOCIAL_ACCOUNT_ID, null);
        if (accountId == null) {
            accountId = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the value is already in the preferences
            // object, so a later read in this process sees it at once.
            preferences.edit().putString(SOCIAL_ACCOUNT_ID, accountId).apply();
        }
        return accountId;
    }

    /**
     * The answer of the e-mail and the social sign-in: a full account, so the guest flag of an
     * earlier guest session is cleared.
     */
    private class TokenResponseListener extends BaseResponseListener<TokenResponseDto> {
        @Override
        public void onRequestSuccess(TokenResponseDto tokenResponseDto) {
            // The token goes into the session before the profile request is sent.
            SessionContext.getInstance().setToken(tokenResponseDto.getData());
            mSharedPreferencesHelper.put(CommonUtils.IS_SIMPLE_USER, 0);
            executeProfileRequest();
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            // Success leaves the progress up for the profile request, so only a failure hides it
            // here.
            hideProgress();
            if (errorResponseStatus != 401) {
                showErrorMessage(LoginActivity.this);
            }
        }
    }

    /**
     * Stores the signed-in user (the player screens read it) and its moderator flag, registers
     * the push token and opens the main screen.
     */
    private void executeProfileRequest() {
        getSpiceManager().execute(new GetProfileRequest(), new BaseResponseListener<UserResponseDto>() {
            @Override
            public void onRequestSuccess(UserResponseDto userResponseDto) {
                // This is the end of every sign-in path, so the progress view is hidden here.
                hideProgress();
                UserData user = userResponseDto.getData();
                SessionContext.getInstance().setUser(user);
                // The flag is 1 when any role has the slug "moderator", otherwise 0. It is written
                // on each sign-in, so a flag left by an earlier session is overwritten.
                mSharedPreferencesHelper.put(CommonUtils.IS_MODERATOR, isModerator(user) ? 1 : 0);

                FireBaseTokenService.saveToken(LoginActivity.this);
                ActivityLauncher.showMainActivity(LoginActivity.this);
                // Finishing removes this screen, so Back from the main screen does not return to
                // it.
                finish();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                if (errorResponseStatus != 401) {
                    showErrorMessage(LoginActivity.this);
                }
            }
        });
    }

    /**
     * Null roles give false, and the slug must match "moderator" exactly, case included.
     */
    private boolean isModerator(UserData user) {
        if (user.getRoles() != null) {
            for (Role role : user.getRoles()) {
                if ("moderator".equals(role.getSlug())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The guest account is made and its token stored (LoginActivittyPresenter.skipRegistration).
     */
    @Override
    public void onRegistered() {
        // The guest path joins the e-mail and social paths here; the progress shown by the "new
        // here" click is hidden by the profile listener.
        executeProfileRequest();
    }

    @Override
    public void onError(String message) {
        // The presenter's message is shown as it is, after the progress is hidden.
        hideProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
