/*
 * Robolectric tests of app start-up: the app's dependency graph, then the splash screen's routing.
 * The splash routes to the start video and tutorial on a first run, to login with no token, and to
 * the main screen with a stored token. The tutorial pager's last page leads to login. Each test
 * reads the activities it started through `nextStarted()`, in the order they were launched.
 */
package com.valvanor;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.valvanor.activity.LoginActivity;
import com.valvanor.activity.MainActivity;
import com.valvanor.activity.SplashActivity;
import com.valvanor.activity.TutorialActivity;
import com.valvanor.activity.VideoPlayerActivity;
import com.valvanor.rest.SessionContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void appBuildsItsGraph() {
        App instance = App.getInstance();
        assertNotNull(instance.getAppComponent().getSharedPreference());
        assertTrue(instance.getAppComponent().getSharedPreference() == instance.getAppComponent().getSharedPreference());
    }

    @Test
    public void firstRunPlaysTheStartVideoOnceThenShowsTheTutorial() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent video = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra(VideoPlayerActivity.EXTRA_VIDEO_ID).endsWith(".mp4"));
        // The video is reported as cancelled, not completed, yet the splash still moves on to the
        // tutorial, so any result code of the video ends the first run.
        shadowOf(splash.get()).receiveResult(video, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(TutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Finishing the first run must also have stored a trend post in preferences.
        assertTrue(Preferences.getTrendPost(app) != null);

        // The next start is no longer a first run: no token, so the login screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedTokenLoadsTheProfileAndOpensTheMainScreenWithTheLaunchExtras() throws Exception {
        // Clearing the first-run flag makes the splash skip the start video and go straight to the
        // token check.
        Preferences.setFirstTimeOpen(app, false);
        SessionContext.getInstance().setAccessToken(token("jane@example.com", "secret123"));
        Intent launch = new Intent(app, SplashActivity.class).putExtra("type", "event").putExtra("id", "3");
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("event", main.getStringExtra("type"));
        // Before the main screen opens, the splash has loaded the profile for the token into the
        // session, so the first name comes from the stub server's user.
        assertEquals("Jane", SessionContext.getInstance().getUser().getFirstName());
    }

    @Test
    public void tutorialPagesLeadToTheLoginScreen() {
        TutorialActivity tutorial = open(TutorialActivity.class, new Intent(app, TutorialActivity.class));
        ViewPager pager = tutorial.findViewById(R.id.select_auth_view_pager);
        // The first "next" click only turns the pager from page 0 to 1; the second, on page 1,
        // leaves the tutorial for login and finishes it.
        assertEquals(0, pager.getCurrentItem());
        tutorial.findViewById(R.id.select_auth_button_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // ButterKnife's click listener takes one click per main-loop turn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tutorial.findViewById(R.id.select_auth_button_next).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }
}
