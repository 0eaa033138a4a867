/*
 * Stand-in for ExoMedia 3.x (com.devbrackets.android.exomedia; only 5.0.0, without EMVideoView,
 * is served): told when the video is ready to play.
 */
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
