/*
 * Stand-in for Millennial Media conversion tracking (com.millennialmedia.conversiontracking,
 * shipped as a jar with the old MM SDK, not served by any registry): reports nothing.
 */
package com.millennialmedia.conversiontracking;

import android.content.Context;

public class MMConversionTracking {

    public static void trackConversion(Context context, String goalId) {
    }
}
