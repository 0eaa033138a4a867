package com.valvanor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.valvanor.activity.ProgressActivity;
import com.valvanor.host.Host;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.wendylive.player.di.wrapper.DaggerWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server on the host setting's port (started once), the
 * network service bound, and a fresh session for each test.
 */
public abstract class AppTest {
    protected static final long TIMEOUT = 10000;

    private static StubServer server;

    protected Application app;

    private final List<Activity> activities = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(Host.SERVER_PORT);
        }
    }

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Process-wide state starts anew for each test: the session, the one-error-dialog flag and
        // the live player's graph (it holds the App it was built with).
        Field instance = SessionContext.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field showing = BaseResponseListener.class.getDeclaredField("isErrorShowing");
        showing.setAccessible(true);
        showing.set(null, false);
        DaggerWrapper.INSTANCE.cleanAppComponent();
        Field providers = FileProvider.class.getDeclaredField("sCache");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        Host.bindNetworkService(app);
    }

    /**
     * A test's screens stop their requests and close their windows when it ends, so no late answer
     * reaches the next test and no frame of theirs runs while Robolectric sets the next one up.
     */
    @After
    public void stopRequests() {
        for (Activity activity : activities) {
            if (activity instanceof ProgressActivity && ((ProgressActivity) activity).getSpiceManager().isStarted()) {
                ((ProgressActivity) activity).getSpiceManager().shouldStop();
            }
            View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(decor);
            }
        }
        activities.clear();
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    /**
     * Signs in at the stub server directly and returns the session token.
     */
    protected static String token(String login, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + Host.SERVER_PORT + "/api/login").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("login=" + URLEncoder.encode(login, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        }
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits for the app to start an activity and returns its intent.
     */
    protected Intent nextStarted() {
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, TIMEOUT);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }
}
