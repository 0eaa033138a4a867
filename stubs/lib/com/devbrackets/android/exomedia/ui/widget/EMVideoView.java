/*
 * Stand-in for ExoMedia 3.x's EMVideoView (com.devbrackets.android.exomedia; only 5.0.0, without
 * EMVideoView, is served): renders through the platform VideoView, as ExoMedia itself does where
 * ExoPlayer can't run, and reports prepared, completion and error to the ExoMedia listeners.
 * The default controls are a MediaController; setControls(null) removes them.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class EMVideoView extends FrameLayout {

    private final VideoView mVideoView;

    public EMVideoView(Context context) {
        this(context, null);
    }

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        mVideoView.setMediaController(new MediaController(context));
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        mVideoView.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared();
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        mVideoView.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        mVideoView.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError();
            }
        });
    }

    public void setVideoURI(Uri uri) {
        mVideoView.setVideoURI(uri);
    }

    /**
     * This stub takes a platform MediaController, where ExoMedia 3.x's setControls takes its own
     * VideoControls type.
     */
    public void setControls(MediaController controls) {
        mVideoView.setMediaController(controls);
    }

    public void start() {
        mVideoView.start();
    }

    public void pause() {
        mVideoView.pause();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void release() {
        mVideoView.stopPlayback();
    }
}
