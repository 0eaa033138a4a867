/*
 * Drives the login, registration, main and splash screens under Robolectric by typing into fields
 * and clicking views, as a user would. It then checks the activities and services the app starts,
 * the dialogs it shows, and the session left in SessionContext and shared preferences. Requests go
 * to the local stub server on Host.SERVER_PORT. Tests wait for the answers with Host.idleUntil or
 * Host.idleFor rather than a single looper idle. OutdatedProfileRequest sends a request with an
 * older protocol header to reach the server's outdated-version answer. closeDialog confirms any
 * alert still open after each test.
 */
package com.valvanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.octo.android.robospice.request.SpiceRequest;
import com.valvanor.activity.LoginActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.RegistrationActivity;
import com.valvanor.activity.SplashActivity;
import com.valvanor.host.Host;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.CallingCodeDto;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.UserResponseDto;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.service.FireBaseTokenService;
import com.valvanor.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Headers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in, from the login screen as a user drives it, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    /**
     * Tests mask a started intent's flags with this value and compare for equality, so the check
     * passes only when both NEW_TASK and CLEAR_TASK are set; other flags on the intent don't
     * matter.
     */
    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /**
     * After each test, an AlertDialog left showing is confirmed through its positive button, and
     * the main looper is idled so work that click posts runs; any other dialog kind, or a hidden
     * one, is left as it is.
     */
    @After
    public void closeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signInWithEmailOpensTheMainScreenAsAFullAccount() {
        // The spaces around the email are part of the check: sign-in must still succeed with them,
        // finish the login screen and store the account's user.
        LoginActivity login = signIn(" mark@example.com ", "moderate42");
        Intent main = nextStarted();
        assertTrue(login.isFinishing());
        assertEquals("Mark", SessionContext.getInstance().getUser().getFirstName());
        SharedPreferencesHelper prefs = App.getInstance().getAppComponent().getSharedPreference();
        // A full account is not a simple user, and this one also has the moderator flag stored.
        assertFalse(prefs.isSimpleUser());
        assertTrue(prefs.isModerator());
        MainActivity screen = openMain(main);
        // The drawer reflects the signed-in state: Log out shown, Sign in hidden.
        assertTrue(menuItem(screen, R.id.MenuLogOut).isVisible());
        assertFalse(menuItem(screen, R.id.MenuSingIn).isVisible());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = signIn("jane@example.com", "secret124");
        // dialogMessage waits for the dialog and dismisses it with OK, so the checks after it see
        // the screen as it is once the message is closed.
        assertEquals("These credentials do not match our records.", dialogMessage());
        assertFalse(login.isProgressVisible());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(SessionContext.getInstance().getAccessToken());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // Two spaces count as empty, so the email gets the required error on the first click.
        LoginActivity login = signIn("  ", "secret123");
        EditText email = login.findViewById(R.id.etUsername);
        EditText password = login.findViewById(R.id.etPassword);
        String required = app.getString(R.string.required);
        assertEquals(required, String.valueOf(email.getError()));

        // With the email filled, the next click clears its error and puts the required error on
        // the password field instead.
        type(login, R.id.etUsername, "jane@example.com");
        type(login, R.id.etPassword, "");
        login.findViewById(R.id.btnSignIn).performClick();
        assertNull(email.getError());
        assertEquals(required, String.valueOf(password.getError()));

        // Forgot password checks only the email field, and reports it as required on its own.
        type(login, R.id.etUsername, "");
        login.findViewById(R.id.tvForgotPassword).performClick();
        assertEquals(required, String.valueOf(email.getError()));

        // Waits 300 ms so that a request started by any of the three clicks would have had time to
        // show progress, a dialog or a new screen; none of them may appear.
        Host.idleFor(300);
        assertFalse(login.isProgressVisible());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsTheResetToTheTypedEmail() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.etUsername, "jane@example.com");
        login.findViewById(R.id.tvForgotPassword).performClick();
        // The dialog's text is the forgot_password_sent string formatted with the typed address,
        // so the reset goes to whatever is in the email field.
        assertEquals(app.getString(R.string.forgot_password_sent, "jane@example.com"), dialogMessage());
    }

    @Test
    public void guestEntryOpensTheMainScreenAsASimpleUser() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The guest entry still gets an access token from the server; only the stored simple-user
        // flag, and the drawer items it hides, mark the session as a guest one.
        login.findViewById(R.id.tvNewHere).performClick();
        Intent main = nextStarted();
        assertNotNull(SessionContext.getInstance().getAccessToken());
        assertTrue(App.getInstance().getAppComponent().getSharedPreference().isSimpleUser());
        MainActivity screen = openMain(main);
        assertTrue(menuItem(screen, R.id.MenuSingIn).isVisible());
        assertFalse(menuItem(screen, R.id.MenuLogOut).isVisible());
        assertFalse(menuItem(screen, R.id.MenuProfile).isVisible());
    }

    @Test
    public void signUpCreatesTheAccountWithItsPhoneAndOpensTheMainScreen() throws IOException {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.tvSignUp).performClick();
        Intent intent = nextStarted();
        // Sign up opens the registration screen as a separate activity rather than a dialog on the
        // login screen.
        assertEquals(RegistrationActivity.class.getName(), intent.getComponent().getClassName());
        RegistrationActivity registration = open(RegistrationActivity.class, intent);
        Spinner countries = registration.findViewById(R.id.spCountries);
        // More than one country in the spinner shows the calling-code list was filled. The
        // preselected US entry is what later gives the account calling code "1".
        assertTrue(countries.getCount() > 1);
        assertEquals("US", ((CallingCodeDto) countries.getSelectedItem()).getCountryCode());

        // A random part in the address gives each run an email that no earlier registration has
        // used.
        String email = "ann." + UUID.randomUUID() + "@example.com";
        type(registration, R.id.etFirstName, "Ann");
        type(registration, R.id.etLastName, "Lee");
        type(registration, R.id.etEmail, email);
        type(registration, R.id.etPhone, "5550100");
        type(registration, R.id.etPassword, "password1");
        type(registration, R.id.etPasswordConfirm, "password2");
        registration.findViewById(R.id.btnRegister).performClick();
        TextInputLayout confirm = registration.findViewById(R.id.tilPasswordConfirm);
        // The mismatch is reported on the confirm field's TextInputLayout, not on its EditText.
        assertEquals(app.getString(R.string.invalid_password_confirm), String.valueOf(confirm.getError()));

        type(registration, R.id.etPasswordConfirm, "password1");
        // Idles the looper after the corrected text is set, so work posted by the text change runs
        // before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        registration.findViewById(R.id.btnRegister).performClick();
        Intent main = nextStarted();
        // Registration starts the main screen in a fresh task, with both task flags set.
        assertEquals(NEW_TASK, main.getFlags() & NEW_TASK);
        UserDto user = SessionContext.getInstance().getUser();
        assertEquals(email, user.getEmail());
        // The phone is stored without the calling code, which is kept separately from the selected
        // country.
        assertEquals("5550100", user.getPhone());
        assertEquals("1", user.getCallingCode());
        // Asking the server for a token with the new email and password checks that the account
        // exists there with the chosen password.
        assertNotNull(token(email, "password1"));
        assertTrue(menuItem(openMain(main), R.id.MenuLogOut).isVisible());
    }

    @Test
    public void socialIconsSignInWithTheProvidersAccount() {
        // Each call opens a fresh login screen. Signing in twice with the same icon must give the
        // same account id, and another provider must give a different one.
        int twitterUser = socialSignIn(R.id.ivTwitter);
        assertEquals("the same provider account", twitterUser, socialSignIn(R.id.ivTwitter));
        assertNotEquals(twitterUser, socialSignIn(R.id.ivFacebook));
        // A social sign-in makes a full account, not a simple user.
        assertFalse(App.getInstance().getAppComponent().getSharedPreference().isSimpleUser());
    }

    @Test
    public void termsAndPolicyOpenInTheBrowser() {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        login.findViewById(R.id.tvTerm).performClick();
        Intent terms = nextStarted();
        // Terms and policy each start an ACTION_VIEW intent whose data is the matching URL string
        // resource parsed as a Uri.
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Uri.parse(app.getString(R.string.terms_url)), terms.getData());
        login.findViewById(R.id.tvPolicy).performClick();
        assertEquals(Uri.parse(app.getString(R.string.policy_url)), nextStarted().getData());
    }

    @Test
    public void logOutDeletesThePushTokenClearsTheSessionAndOpensTheLoginScreen() throws IOException {
        signIn("jane@example.com", "secret123");
        Intent main = nextStarted();
        String accessToken = SessionContext.getInstance().getAccessToken();
        // Sign-in starts the token service with ACTION_SAVE_TOKEN. Running it stores the push
        // token in Preferences and with the server, which the delete call at the end relies on.
        runService(startedService(FireBaseTokenService.ACTION_SAVE_TOKEN));
        String pushToken = Preferences.getFirebaseToken(app);
        assertNotNull("the push token was saved", pushToken);

        // Log out is picked through the drawer's menu as a tap would pick it.
        MainActivity screen = openMain(main);
        ((NavigationView) screen.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.MenuLogOut, 0);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEW_TASK, next.getFlags() & NEW_TASK);
        assertNull(SessionContext.getInstance().getAccessToken());
        assertNull(SessionContext.getInstance().getUser());

        // The logout service gets the old access token as an extra, because by the time it runs
        // the session holds no token any more.
        Intent logout = startedService(FireBaseTokenService.ACTION_USER_LOGOUT);
        assertEquals(accessToken, logout.getStringExtra(FireBaseTokenService.EXTRA_ACCESS_TOKEN));
        // Running the logout service clears the stored push token and makes its own delete call to
        // the server.
        runService(logout);
        assertNull(Preferences.getFirebaseToken(app));
        // Calling the delete endpoint again by hand, with the same push token and access token,
        // gives the status code to compare.
        assertEquals("the server no longer holds the push token", 422, deletePushToken(pushToken, accessToken));
    }

    @Test
    public void unauthorizedAnswerLogsOutAndMarksAnOutdatedProtocol() {
        // Marks the app as opened before, so the splash screen acts on the stored token.
        Preferences.setFirstTimeOpen(app, false);
        SessionContext.getInstance().setAccessToken("token-the-server-never-issued");
        // The splash screen's request with a token the server rejects ends the session. Login
        // starts in a fresh task, the token is cleared and the logout service receives the
        // rejected token.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEW_TASK, next.getFlags() & NEW_TASK);
        assertNull(SessionContext.getInstance().getAccessToken());
        assertEquals("token-the-server-never-issued", startedService(FireBaseTokenService.ACTION_USER_LOGOUT)
                .getStringExtra(FireBaseTokenService.EXTRA_ACCESS_TOKEN));
        // A plain unauthorized answer does not set the deprecated-version flag; only the
        // outdated-protocol answer below does.
        assertFalse(SessionContext.getInstance().isVersionDeprecated());

        LoginActivity login = open(LoginActivity.class, next);
        // Runs through the login screen's SpiceManager with a success callback that does nothing.
        // The flag and the new login screen checked next must therefore come from
        // BaseResponseListener's handling of the failed answer.
        login.getSpiceManager().execute(new OutdatedProfileRequest(), new BaseResponseListener<UserResponseDto>() {
            @Override
            public void onRequestSuccess(UserResponseDto userResponseDto) {
            }
        });
        assertTrue(Host.idleUntil(() -> SessionContext.getInstance().isVersionDeprecated(), TIMEOUT));
        // The outdated-protocol answer also starts the login screen again.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsTheNetworkMessageOnce() {
        // With no active network, the app sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginActivity login = signIn("jane@example.com", "secret123");
        // Waits for the first dialog, then clicks sign in again while it is showing. The count
        // below proves the second click adds no dialog.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null, TIMEOUT);
        login.findViewById(R.id.btnSignIn).performClick();
        // Waits until progress is hidden, so a second request would have finished before the
        // dialogs are counted.
        Host.idleUntil(() -> !login.isProgressVisible(), TIMEOUT);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Can't connect to the internet. Check your settings or try again later.", dialogMessage());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The profile request of an app built for protocol 24, which the server no longer serves.
     */
    private static class OutdatedProfileRequest extends SpiceRequest<UserResponseDto> {
        /**
         * A Retrofit interface whose fixed header sets the protocol version this request sends,
         * whatever version the app itself uses.
         */
        interface OutdatedService {
            @GET("/api/user/me")
            @Headers("App-Protocol-Version:24")
            UserResponseDto getProfile();
        }

        /**
         * With a null retry policy, RoboSpice makes one attempt, so the server's refusal reaches
         * the listener without retries.
         */
        OutdatedProfileRequest() {
            super(UserResponseDto.class);
            setRetryPolicy(null);
        }

        @Override
        public UserResponseDto loadDataFromNetwork() {
            // Builds a separate RestAdapter pointed at the stub server, so the request goes out
            // with the header declared on OutdatedService.
            return new RestAdapter.Builder().setEndpoint("http://127.0.0.1:" + Host.SERVER_PORT).build()
                    .create(OutdatedService.class).getProfile();
        }
    }

    /**
     * Opens a new login screen, fills both fields and clicks sign in. It returns at once without
     * waiting, so callers wait through nextStarted, dialogMessage or Host.idleUntil.
     */
    private LoginActivity signIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.etUsername, email);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnSignIn).performClick();
        return login;
    }

    /**
     * Signs in with the provider's icon on a new login screen; the id of the account it opens.
     */
    private int socialSignIn(int icon) {
        open(LoginActivity.class, new Intent(app, LoginActivity.class)).findViewById(icon).performClick();
        // The id is read from the session only after the main screen's intent shows that the
        // sign-in finished.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        return SessionContext.getInstance().getUser().getId();
    }

    /**
     * Checks that the intent targets MainActivity before opening it, so a wrong screen fails here
     * with a clear message.
     */
    private MainActivity openMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return open(MainActivity.class, intent);
    }

    /**
     * Looks an item up in the drawer's menu; findItem also returns hidden items, so visibility is
     * checked by the caller.
     */
    private static MenuItem menuItem(MainActivity main, int id) {
        return ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The message of the dialog once it shows; OK closes it.
     */
    private static String dialogMessage() {
        // Fails the test if no dialog appears within TIMEOUT.
        assertTrue("no dialog", Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null, TIMEOUT));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after OK, so the dismissal and anything the click posts have run before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /**
     * Pops started services in the order they were started, dropping any with another action. A
     * service popped here is gone for later calls, and the test fails if none matches.
     */
    private Intent startedService(String action) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        fail("no service started for " + action);
        // fail throws, so this return exists only for the compiler.
        return null;
    }

    /**
     * Runs the started service until it stops itself, its requests answered.
     */
    private static void runService(Intent intent) {
        // Creates the service and delivers the intent with flags 0 and start id 1, as the system
        // would start it.
        FireBaseTokenService service = Robolectric.buildService(FireBaseTokenService.class, intent)
                .create().startCommand(0, 1).get();
        // The service finishes its requests asynchronously, so this waits until it calls stopSelf.
        assertTrue("the service stopped itself", Host.idleUntil(() -> shadowOf(service).isStoppedBySelf(), TIMEOUT));
    }

    /**
     * POSTs to the server's delete-token endpoint with the push token URL-encoded in the query and
     * the access token as a bearer header. It returns only the HTTP status and never reads the
     * body.
     */
    private static int deletePushToken(String pushToken, String accessToken) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Host.SERVER_PORT
                + "/api/user/deletetoken?token=" + URLEncoder.encode(pushToken, "UTF-8")).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "bearer " + accessToken);
        return connection.getResponseCode();
    }
}
