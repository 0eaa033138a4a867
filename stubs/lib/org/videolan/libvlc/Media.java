/*
 * Stand-in for libVLC (org.videolan.libvlc, not served by any registry in the 2.x API the code
 * uses): a media item, the address a MediaPlayer plays.
 */
package org.videolan.libvlc;

import android.net.Uri;

public class Media {

    private final LibVLC mLibVLC;
    private final Uri mUri;

    public Media(LibVLC libVLC, Uri uri) {
        mLibVLC = libVLC;
        mUri = uri;
    }

    public void release() {
    }
}
