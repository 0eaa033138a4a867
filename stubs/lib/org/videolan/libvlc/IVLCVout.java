/*
 * Stand-in for libVLC (org.videolan.libvlc, not served by any registry in the 2.x API the code
 * overrides): the video output. It holds the SurfaceView and the callbacks; attaching the views
 * reports the surfaces created, detaching reports them destroyed. No video is drawn, so
 * onNewLayout and onHardwareAccelerationError are never called.
 */
package org.videolan.libvlc;

import android.view.SurfaceView;

public interface IVLCVout {

    interface Callback {
        void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight,
                         int sarNum, int sarDen);

        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);

        void onHardwareAccelerationError(IVLCVout vlcVout);
    }

    void setVideoView(SurfaceView videoSurfaceView);

    void attachViews();

    void detachViews();

    void addCallback(Callback callback);

    void removeCallback(Callback callback);
}
