/*
 * Drives the app under Robolectric against a local stub server and reports each screen it reaches.
 * After the launcher activity is built, each round runs the main looper, opens the activity the
 * app asked for, and prints its visible texts. A screen opened for a result is closed with
 * RESULT_CANCELED so its caller stays current; any other screen replaces it. The last current
 * screen is drawn into a PNG.
 */
package com.valvanor.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvanor.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the stub server, then the app from its launcher activity under Robolectric
 * through the real manifest and Application class. It follows the screens the app opens, prints
 * the texts each shows and saves a screenshot of the last one under target/.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Caps the rounds after the first screen, so at most seven screens are printed even if the app
     * keeps starting activities.
     */
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        // Started before the app so its first requests reach the port in Host.SERVER_PORT; the
        // finally stops it even if a screen fails.
        StubServer server = StubServer.start(Host.SERVER_PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Must come before the activity is built, so a bind made during its start-up gets the
            // service's binder.
            Host.bindNetworkService(app);
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(activity);
            for (int i = 0; i < MAX_SCREENS; i++) {
                // Runs the looper for 1.5 s so delayed posts and network answers of the current
                // screen can end in a new start.
                Host.idleFor(1500);
                // Taking the intent removes it, so the same start is not opened twice.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    break;
                }
                ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
                Activity opened = open(next);
                print(opened);
                // filterEquals compares action, data, type, component and categories but not
                // extras, so this matches only when the result start is the one just opened.
                if (forResult != null && forResult.requestCode >= 0 && forResult.intent.filterEquals(next)) {
                    // A screen started for a result (the start video) is closed as a user would.
                    opened.finish();
                    shadowOf(activity).receiveResult(next, Activity.RESULT_CANCELED, null);
                } else {
                    activity = opened;
                }
            }
            screenshot(activity, new File("target/start.png"));
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Class.forName throws ClassNotFoundException if the named class is absent.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Needs the decor view already laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
