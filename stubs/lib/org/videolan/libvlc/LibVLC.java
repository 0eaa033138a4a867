/*
 * Stand-in for libVLC (org.videolan.libvlc, not served by any registry in the 2.x API the code
 * overrides; its native code can't load here): the engine instance. It loads nothing.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

public class LibVLC {

    public LibVLC(Context context, ArrayList<String> options) {
    }

    public void release() {
    }
}
