package com.valvanor.host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.valvanor.rest.ValvaNorNetworkService;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, shared by the start program and the tests: it connects the
 * RoboSpice service when the app binds it, and runs the main looper while requests are under way.
 */
public final class Host {
    /**
     * The port of R.string.host (http://127.0.0.1:8089).
     */
    public static final int SERVER_PORT = 8089;

    private Host() {
    }

    /**
     * Robolectric connects a bound service only when told which binder to hand out.
     */
    public static void bindNetworkService(Application app) {
        Intent intent = new Intent(app, ValvaNorNetworkService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ValvaNorNetworkService.class),
                Robolectric.setupService(ValvaNorNetworkService.class).onBind(intent));
    }

    /**
     * Runs the main looper until the condition holds; false if it still doesn't after the timeout.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Runs the main looper for the given time, for work that ends in nothing a caller can test.
     */
    public static void idleFor(long millis) {
        idleUntil(() -> false, millis);
    }
}
