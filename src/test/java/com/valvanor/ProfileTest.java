/*
 * Robolectric tests of the profile screens, run against the local server. Each profile test
 * registers a fresh account with a hand-built multipart POST and signs in through the
 * MainScreenTest helpers. It then opens the profile from the drawer and drives the Personal,
 * Additional and Interests tabs, the change-password screen or the help screen. Results are
 * checked by reading the user back with call, which sends the current session token, so reads
 * follow whatever token the app last stored. openProfile sets the email, controller and main
 * fields that later steps in the same test read. Most steps idle the main looper first so fragment
 * transactions and async callbacks settle before asserting.
 */
package com.valvanor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.ProfileChangePasswordActivity;
import com.valvanor.activity.ProfileMainFragment;
import com.valvanor.adapter.InterestsListRecyclerViewAdapter;
import com.valvanor.fragment.HelpAndContactsFragment;
import com.valvanor.fragment.ProfileAdditionalFragment;
import com.valvanor.fragment.ProfileFragment;
import com.valvanor.fragment.ProfileInterestsFragment;
import com.valvanor.host.Host;
import com.valvanor.rest.SessionContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits app, TIMEOUT, nextStarted, open and token from AppTest; each test starts with its own
 * account, except the help test, which uses a seeded one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {
    /**
     * Nine characters, inside the 8-to-16 range the personal tab and the change-password screen
     * enforce, so saves that keep it pass validation.
     */
    private static final String PASSWORD = "secret123";

    /**
     * Set by openProfile to a unique address per call; asserted against the email field, the
     * server's user record and the session user.
     */
    private String email;
    /**
     * Kept so a test can run the main screen through pause, stop, restart and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * A new account (saves here must not change the seed users other tests sign in with), signed
     * in on the log-in screen, with its profile open from the drawer.
     */
    private ProfileMainFragment openProfile() throws IOException {
        // Null leaves the pic part out of the registration body.
        return openProfile(null);
    }

    /** The same, for an account registered with the given photo (a PNG, sent as the pic part). */
    private ProfileMainFragment openProfile(byte[] photo) throws IOException {
        // System.nanoTime makes each registration unique, so repeated runs never collide with an
        // address the server already holds.
        email = "t6-" + System.nanoTime() + "@example.com";
        // Each field becomes one part opened by "--t6", which matches the boundary named in the
        // Content-Type passed to call.
        String body = "";
        for (String[] field : new String[][]{{"email", email}, {"password", PASSWORD},
                {"password_confirmation", PASSWORD}, {"first_name", "Ada"}, {"last_name", "Stone"}}) {
            body += "--t6\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n" + field[1] + "\r\n";
        }
        // ISO-8859-1 maps each byte to exactly one char (0 to 255), and call encodes the body back
        // with ISO-8859-1, so the PNG bytes reach the server unchanged; UTF-8 would expand any
        // byte above 0x7F.
        if (photo != null) {
            body += "--t6\r\nContent-Disposition: form-data; name=\"pic\"; filename=\"pic.png\"\r\n"
                    + "Content-Type: image/png\r\n\r\n" + new String(photo, StandardCharsets.ISO_8859_1) + "\r\n";
        }
        // The closing "--t6--" ends the multipart body; the registration answer is not needed and
        // is dropped.
        call("POST", "/api/registration", "multipart/form-data; boundary=t6", body + "--t6--\r\n");
        controller = MainScreenTest.signIn(this, email, PASSWORD);
        main = controller.get();
        // Opens the profile entry in the drawer; shown returns the fragment now on screen, and the
        // cast fails the test if it is not the profile.
        MainScreenTest.pick(main, R.id.MenuProfile);
        return (ProfileMainFragment) MainScreenTest.shown(main);
    }

    /** The stub server's answer, as the signed-in user when there is a session. */
    private static JsonObject call(String method, String path, String contentType, String body) throws IOException {
        // Plain HTTP to the loopback address on Host.SERVER_PORT.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + Host.SERVER_PORT + path).openConnection();
        connection.setRequestMethod(method);
        // Read on every call, so requests after a password change carry the new token; with no
        // session the request goes out without an Authorization header.
        String token = SessionContext.getInstance().getAccessToken();
        if (token != null) {
            connection.setRequestProperty("Authorization", "bearer " + token);
        }
        // A null body makes a plain request (the GETs here); otherwise the body is written as
        // ISO-8859-1 bytes under the given content type.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        // HttpURLConnection.getInputStream throws IOException on an error status, which fails the
        // calling test; on success only the "data" member of the answer is returned.
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Moves the pager to the page, idles so the pager attaches its fragment, then returns the
     * first visible child fragment of the type. The visibility check skips off-screen pages the
     * pager keeps alive, and an AssertionError is thrown when none matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(ProfileMainFragment profile, int position, Class<T> type) {
        ((ViewPager) profile.getView().findViewById(R.id.viewPager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : profile.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    /**
     * Null when the layout shows no error.
     */
    private static CharSequence error(View view, int id) {
        return ((TextInputLayout) view.findViewById(id)).getError();
    }

    /**
     * Idling first lets pending layout and fragment work finish, so the menu click reaches a
     * settled screen; clickMenuItem goes through the activity's options-item handling.
     */
    private static void save(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.MenuSave);
    }

    /**
     * Polls until the latest toast has exactly this text; false once TIMEOUT passes.
     */
    private static boolean toasted(String text) {
        return Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), TIMEOUT);
    }

    @Test
    public void profileHoldsPersonalAdditionalAndInterestsTabs() throws Exception {
        // A photo twice as wide as high, unlike the square placeholder.
        BufferedImage photo = new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB);
        // ImageIO encodes the 80 by 40 image as PNG bytes, which openProfile sends as the pic
        // part.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(photo, "png", png);
        // The check below waits for the async image load and compares sizes: 80 wide against 2
        // times 40 high, which a square image cannot meet.
        ProfileMainFragment profile = openProfile(png.toByteArray());
        ImageView picture = tab(profile, 0, ProfileFragment.class).getView().findViewById(R.id.ivUser);
        assertTrue(Host.idleUntil(() -> picture.getDrawable() != null
                && picture.getDrawable().getIntrinsicWidth() == 2 * picture.getDrawable().getIntrinsicHeight(), TIMEOUT));
        // Three tabs with fixed titles; the last two asserts also prove that each of the other
        // pages hosts its own fragment type.
        TabLayout tabs = profile.getView().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Personal", tabs.getTabAt(0).getText());
        assertEquals("Additional", tabs.getTabAt(1).getText());
        assertEquals("Interests", tabs.getTabAt(2).getText());
        assertNotNull(tab(profile, 1, ProfileAdditionalFragment.class));
        assertNotNull(tab(profile, 2, ProfileInterestsFragment.class));
    }

    /**
     * Checks the fields prefilled from the new account, then edits them, picks a photo, saves and
     * reads the result back from the server and from the session.
     */
    @Test
    public void personalTabShowsTheUserAndSavesItWithAPickedPhoto() throws Exception {
        View view = tab(openProfile(), 0, ProfileFragment.class).getView();
        assertEquals(email, ((TextView) view.findViewById(R.id.etEmail)).getText().toString());
        assertEquals("Ada", ((TextView) view.findViewById(R.id.etFirstName)).getText().toString());
        assertTrue(((Spinner) view.findViewById(R.id.spCountries)).getAdapter().getCount() > 0);

        type(view, R.id.etFirstName, "Grace");
        type(view, R.id.etPhone, "5551234");
        // With no camera feature, Change photo goes straight to a chooser intent rather than the
        // options dialog the next test sees.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        view.findViewById(R.id.tvChangePhoto).performClick();
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Uri photo = Uri.parse("content://media/external/images/t6");
        // The content resolver needs a stream for the picked URI, or the app could not read the
        // photo bytes for upload.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The result is delivered to the main activity, which hosts the profile fragment that
        // started the chooser.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));

        save(main);
        assertTrue(toasted("Profile is saved"));
        // The save also broadcasts ACTION_PROFILE_SAVED, which the broadcast list has recorded.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> MainActivity.ACTION_PROFILE_SAVED.equals(intent.getAction())));
        JsonObject me = call("GET", "/api/user/me", null, null);
        assertEquals("Grace", me.get("first_name").getAsString());
        assertEquals("5551234", me.get("phone").getAsString());
        assertFalse(me.get("pic").isJsonNull());
        // The session's cached user is updated too, not only the server record.
        assertEquals("Grace", SessionContext.getInstance().getUser().getFirstName());
    }

    @Test
    public void aCameraPhotoReachesThePersonalTabAndIsUploaded() throws Exception {
        View view = tab(openProfile(), 0, ProfileFragment.class).getView();
        // A camera feature plus an activity that resolves ACTION_IMAGE_CAPTURE makes Change photo
        // show a dialog of options; item 0 is the camera.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        view.findViewById(R.id.tvChangePhoto).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);

        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo into the file the app's FileProvider address names.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        // Maps the provider path onto the external files dir, for example "/pictures/a.jpg"
        // becomes that dir plus "a.jpg"; the file already exists because the app creates it before
        // starting the camera.
        File photo = new File(app.getExternalFilesDir(null), output.getPath().substring("/pictures/".length()));
        assertTrue(photo.exists());
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{4, 5, 6});
        }
        // No result data: the app already knows which file the camera wrote.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);

        save(main);
        assertTrue(toasted("Profile is saved"));
        assertFalse(call("GET", "/api/user/me", null, null).get("pic").isJsonNull());
    }

    /**
     * An empty first name gives the required error; then 7 and 17 characters, just outside 8 to
     * 16, both give the password error.
     */
    @Test
    public void personalSaveNeedsNamesAndAPasswordOf8To16() throws Exception {
        View view = tab(openProfile(), 0, ProfileFragment.class).getView();
        type(view, R.id.etFirstName, "");
        save(main);
        assertEquals(app.getString(R.string.required), error(view, R.id.tilFirstName));

        type(view, R.id.etFirstName, "Ada");
        for (String password : new String[]{"1234567", "12345678901234567"}) {
            type(view, R.id.etPassword, password);
            save(main);
            assertEquals(app.getString(R.string.invalid_password), error(view, R.id.tilPassword));
        }
        // After a short wait no toast has appeared, so none of the three saves reached the server.
        Host.idleFor(300);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void additionalTabSavesGenderBirthdayAndAddress() throws Exception {
        View view = tab(openProfile(), 1, ProfileAdditionalFragment.class).getView();
        ((Spinner) view.findViewById(R.id.spGender)).setSelection(1);
        // Month first: 04/05/1990 is read as 5 April 1990 and stored as "1990-04-05".
        type(view, R.id.etDateOfBirth, "04/05/1990");
        type(view, R.id.etAddress, "1 Main Street");
        type(view, R.id.etState, "NY");
        type(view, R.id.etCity, "Albany");
        type(view, R.id.etZip, "12207");
        type(view, R.id.etCountry, "USA");

        save(main);
        assertTrue(toasted("Profile is saved"));
        JsonObject me = call("GET", "/api/user/me", null, null);
        assertEquals("Female", me.get("gender").getAsString());
        assertEquals("1990-04-05", me.get("birthday").getAsString());
        assertEquals("Albany", me.get("city").getAsString());
    }

    @Test
    public void additionalSaveNeedsAnAgeFrom18To100AndAWholeAddress() throws Exception {
        View view = tab(openProfile(), 1, ProfileAdditionalFragment.class).getView();
        // Dates are typed in the MM/dd/yyyy form the tab reads.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        Calendar date = Calendar.getInstance();
        // Seventeen years back is under the minimum age of 18, which has its own error text.
        date.add(Calendar.YEAR, -17);
        type(view, R.id.etDateOfBirth, format.format(date.getTime()));
        save(main);
        assertEquals(app.getString(R.string.error_date_of_birth_by_years), error(view, R.id.tilDateOfBirth));

        // A further 84 years gives 101 years back, past the upper limit of 100; that case shares
        // the general birth date error.
        date.add(Calendar.YEAR, -84);
        type(view, R.id.etDateOfBirth, format.format(date.getTime()));
        save(main);
        assertEquals(app.getString(R.string.error_date_of_birth), error(view, R.id.tilDateOfBirth));

        // Month 13 and day 40 cannot form a date and get the same error.
        type(view, R.id.etDateOfBirth, "13/40/2000");
        save(main);
        assertEquals(app.getString(R.string.error_date_of_birth), error(view, R.id.tilDateOfBirth));

        // With a valid date and a city but no street address the address is flagged as required,
        // and no toast shows because nothing was saved.
        type(view, R.id.etDateOfBirth, "04/05/1990");
        type(view, R.id.etCity, "Albany");
        save(main);
        assertEquals(app.getString(R.string.required), error(view, R.id.tilAddress));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Four interests come from the server, ids 1 and 3 preselected; a lifecycle cycle must not add
     * rows, a save must store the picks, and a later visit must show them once.
     */
    @Test
    public void interestsAreListedOnceAndSaved() throws Exception {
        ProfileMainFragment profile = openProfile();
        RecyclerView list = tab(profile, 2, ProfileInterestsFragment.class).getView().findViewById(R.id.recyclerInterests);
        // The list is filled asynchronously, so the test waits for all four rows before reading
        // the selection.
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 4, TIMEOUT));
        InterestsListRecyclerViewAdapter adapter = (InterestsListRecyclerViewAdapter) list.getAdapter();
        // Before the first save the interests' default flags preselect them.
        assertEquals(Arrays.asList(1, 3), adapter.getSelectedIds());

        // Back from another screen: the list is not filled again.
        controller.pause().stop().restart().resume();
        // A full second lets any second fill finish; four rows afterwards means the rows were not
        // appended again.
        Host.idleFor(1000);
        assertEquals(4, adapter.getItemCount());

        // Tapping rows 0 and 1 toggles ids 1 and 2: 1 was picked and is dropped, 2 was not and is
        // added, so {1, 3} becomes {2, 3}.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxInterest).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkboxInterest).performClick();
        save(main);
        // The preference flag flips once the save has gone through, which marks when the server
        // can be read.
        assertTrue(Host.idleUntil(() -> Preferences.isInterestsInitialized(app), TIMEOUT));
        List<Integer> saved = new ArrayList<>();
        for (JsonElement picked : call("GET", "/api/user/interests", null, null).getAsJsonArray("user_interests")) {
            saved.add(picked.getAsJsonObject().get("interest_id").getAsInt());
        }
        assertEquals(Arrays.asList(2, 3), saved);

        // A new visit to the tab lists them once, now with the saved picks.
        tab(profile, 0, ProfileFragment.class);
        RecyclerView again = tab(profile, 2, ProfileInterestsFragment.class).getView().findViewById(R.id.recyclerInterests);
        // Waiting for any rows, then 300 ms more, lets a duplicate fill show up as 8 rows instead
        // of 4.
        assertTrue(Host.idleUntil(() -> again.getAdapter().getItemCount() > 0, TIMEOUT));
        Host.idleFor(300);
        assertEquals(4, again.getAdapter().getItemCount());
        assertEquals(Arrays.asList(2, 3), ((InterestsListRecyclerViewAdapter) again.getAdapter()).getSelectedIds());
    }

    /**
     * Taps Change password on the personal tab, checks that the intent names the change-password
     * activity and builds that activity from the same intent.
     */
    private ProfileChangePasswordActivity changePasswordScreen() throws Exception {
        tab(openProfile(), 0, ProfileFragment.class).getView().findViewById(R.id.vChangePassword).performClick();
        Intent next = nextStarted();
        assertEquals(ProfileChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        ProfileChangePasswordActivity screen = open(ProfileChangePasswordActivity.class, next);
        assertEquals(app.getString(R.string.change_password), screen.getTitle().toString());
        return screen;
    }

    /**
     * All three fields sit in the activity's decor view; the save goes through its menu.
     */
    private static void changePassword(Activity screen, String current, String password, String confirm) {
        type(screen.getWindow().getDecorView(), R.id.etCurrentPassword, current);
        type(screen.getWindow().getDecorView(), R.id.etPassword, password);
        type(screen.getWindow().getDecorView(), R.id.etPasswordConfirm, confirm);
        save(screen);
    }

    @Test
    public void changePasswordStoresTheNewToken() throws Exception {
        ProfileChangePasswordActivity screen = changePasswordScreen();
        // Captured before the change so the test can check the app stored a fresh token from the
        // answer.
        String oldToken = SessionContext.getInstance().getAccessToken();
        changePassword(screen, PASSWORD, "newpass99", "newpass99");
        assertTrue(toasted("Password has been changed"));
        assertNotEquals(oldToken, SessionContext.getInstance().getAccessToken());
        // call sends the new session token, so this read proves the server accepts it.
        assertEquals(email, call("GET", "/api/user/me", null, null).get("email").getAsString());
        // A login with the new password returns a token, so the password itself changed on the
        // server.
        assertNotNull(token(email, "newpass99"));
    }

    @Test
    public void changePasswordRulesAndAnAnswerWithoutData() throws Exception {
        ProfileChangePasswordActivity screen = changePasswordScreen();
        View view = screen.getWindow().getDecorView();
        // Lengths 7 and 17 are rejected locally, then a confirmation that differs by one
        // character; no toast shows, so none of these reached the server.
        for (String password : new String[]{"1234567", "12345678901234567"}) {
            changePassword(screen, PASSWORD, password, password);
            assertEquals(app.getString(R.string.invalid_password), error(view, R.id.tilPassword));
        }
        changePassword(screen, PASSWORD, "newpass99", "newpass98");
        assertEquals(app.getString(R.string.invalid_password_confirm), error(view, R.id.tilPasswordConfirm));
        assertNull(ShadowToast.getTextOfLatestToast());

        // A wrong current password reaches the server, whose message is shown in a dialog; the
        // positive button closes it.
        changePassword(screen, "wrong-one", "newpass99", "newpass99");
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null, TIMEOUT));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The current password is incorrect.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // An answer holding an empty object still shows the success toast, but the stored token
        // and cached user stay as they were.
        String token = SessionContext.getInstance().getAccessToken();
        MainScreenTest.serving("/api/user/password", "{}", () -> {
            changePassword(screen, PASSWORD, "newpass99", "newpass99");
            assertTrue(toasted("Password has been changed"));
        });
        assertEquals(token, SessionContext.getInstance().getAccessToken());
        assertEquals(email, SessionContext.getInstance().getUser().getEmail());
    }

    @Test
    public void helpAndContactShowsTheVersionAndOpensItsPages() throws Exception {
        // Signs in by storing a token for a seeded account directly, skipping the log-in screen.
        SessionContext.getInstance().setAccessToken(token("jane@example.com", "secret123"));
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        MainScreenTest.pick(main, R.id.MenuHelp);
        View view = ((HelpAndContactsFragment) MainScreenTest.shown(main)).getView();
        // The version line is the version string resource filled with two values.
        assertEquals(app.getString(R.string.version, "1.0.5_RELEASE", 47),
                ((TextView) view.findViewById(R.id.tvVersion)).getText().toString());

        // Each help row starts a view intent for its page; the rate row first targets the store
        // app by package name.
        view.findViewById(R.id.tvAskQuestion).performClick();
        assertEquals("http://www.app-support.example/faqs", nextStarted().getDataString());
        view.findViewById(R.id.tvFeedback).performClick();
        assertEquals("http://www.app-support.example/support", nextStarted().getDataString());
        view.findViewById(R.id.tvRateApp).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());

        // Without a store app the rate button opens the store's web page.
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the store intent fails and the app falls back to the web
        // address, which the browser entry above resolves.
        shadowOf(app).checkActivities(true);
        view.findViewById(R.id.tvRateApp).performClick();
        assertEquals(web, nextStarted().getDataString());
    }
}
