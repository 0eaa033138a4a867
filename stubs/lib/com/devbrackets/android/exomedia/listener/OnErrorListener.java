/*
 * Stand-in for ExoMedia 3.x (com.devbrackets.android.exomedia; only 5.0.0, without EMVideoView,
 * is served): told when the video can't be played; returns true when it handled the error.
 */
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError();
}
