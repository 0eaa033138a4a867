/*
 * Stand-in for ExoMedia 3.x (com.devbrackets.android.exomedia; only 5.0.0, without EMVideoView,
 * is served): told when the video has played to its end.
 */
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
