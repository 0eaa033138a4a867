/*
 * Stand-in for Crashlytics (com.crashlytics.android, not served by any registry): the crash
 * reporting kit. It reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
