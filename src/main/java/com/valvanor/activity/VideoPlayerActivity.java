/*
 * Plays one video from an id or URL passed in the launching intent and reports to the caller how
 * playback ended. onCreate reads the extras and sets this activity as the player's prepared, error
 * and completion listener. It also takes audio focus and, if asked, requests an interstitial ad.
 * Playback starts in onPrepared and follows the pause/resume lifecycle. Completion and error both
 * go through close(), which sets the result from the flags and finishes. Timed analytics events
 * begin in onStart and are sent in onStop, where a loaded ad is also shown.
 */
package com.valvanor.activity;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.valvanor.R;
import com.valvanor.helper.MixpanelHelper;

public class VideoPlayerActivity extends AppCompatActivity implements OnPreparedListener,
    OnErrorListener, OnCompletionListener {

  public static final String EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID";
  public static final String EXTRA_HAS_CONTROLS = "EXTRA_HAS_CONTROLS";
  public static final String EXTRA_HAS_AD = "EXTRA_HAS_AD";
  /**
   * RESULT_FIRST_USER is the first code left to apps, so this cannot clash with RESULT_OK or
   * RESULT_CANCELED.
   */
  public static final int RESULT_VIDEO_ERROR = RESULT_FIRST_USER;
  private static final int PORTRAIT_ORIENTATION = Build.VERSION.SDK_INT < 9 ?
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
      ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

  /**
   * Set only by the player callbacks: isPrepared gates the restart in onResume, and the other two
   * choose the result code in close().
   */
  private boolean isPrepared, isVideoEnded, isVideoError;
  private String videoId;
  private boolean hasControls, hasAd;
  /**
   * Stays null until the ad request is filled; onStop checks it before showing.
   */
  AdColonyInterstitial adColonyInterstitial;
  EMVideoView emVideoView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
    // When the caller omits these extras, controls default to shown and the ad to off.
    hasControls = getIntent().getBooleanExtra(EXTRA_HAS_CONTROLS, true);
    hasAd = getIntent().getBooleanExtra(EXTRA_HAS_AD, false);
    setContentView(R.layout.activity_video_player);

    emVideoView = (EMVideoView) this.findViewById(R.id.video_view);
    emVideoView.setOnPreparedListener(VideoPlayerActivity.this);
    emVideoView.setOnErrorListener(VideoPlayerActivity.this);
    emVideoView.setOnCompletionListener(VideoPlayerActivity.this);
    // A value starting with "http" is used as the URL; otherwise it is treated as an upload id,
    // e.g. "abc.mp4" becomes host + "/uploads/video/abc.mp4".
    emVideoView.setVideoURI(Uri.parse(videoId.startsWith("http") ? videoId : getVideoUrl(videoId)));
    if (!hasControls) {
      emVideoView.setControls(null);
    }
    ((AudioManager)getSystemService(AUDIO_SERVICE)).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    initAdIfNeeded();
  }

  /**
   * Runs only when an ad was requested and the zone id resource is non-empty. The SDK is
   * configured before the request, and the filled ad is only stored here for onStop to show.
   */
  private void initAdIfNeeded() {
    if (hasAd) {
      String zoneId = getString(R.string.adcolony_zoneid_suddenly);
      if (!TextUtils.isEmpty(zoneId)) {
        AdColony.configure(this, getString(R.string.adcolony_appid), zoneId);
        AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
          @Override public void onRequestFilled(AdColonyInterstitial ad) {
            VideoPlayerActivity.this.adColonyInterstitial = ad;
          }
        };
        AdColony.requestInterstitial(zoneId, listener);
      }
    }
  }

  private String getVideoUrl(String videoId) {
    return !videoId.contains("http") ? getString(R.string.host) + "/uploads/video/" + videoId : videoId;
  }

  @Override protected void onResume() {
    super.onResume();
    // Before preparation finishes, start() is skipped because onPrepared starts playback itself.
    if (isPrepared) {
      emVideoView.start();
    }
  }

  @Override protected void onStart() {
    super.onStart();
    MixpanelHelper.timeEvent("VideoPlayerViewed");
    MixpanelHelper.timeEvent("AppClose");
  }

  @Override protected void onStop() {
    super.onStop();
    MixpanelHelper.trackEvent("VideoPlayerViewed");
    MixpanelHelper.trackEvent("AppClose");

    // Also runs after finish() from close(), since the activity still stops.
    if (adColonyInterstitial != null) {
      adColonyInterstitial.show();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    if (emVideoView.isPlaying()) {
      emVideoView.pause();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    emVideoView.release();
    ((AudioManager)getSystemService(AUDIO_SERVICE)).abandonAudioFocus(null);
  }

  /**
   * With neither flag set the result is left unchanged, by default RESULT_CANCELED.
   */
  private void close() {
    if (isVideoEnded) {
      setResult(RESULT_OK);
    } else if (isVideoError) {
      setResult(RESULT_VIDEO_ERROR);
    }
    finish();
  }

  @Override public void onPrepared() {
    isPrepared = true;
    emVideoView.start();
  }

  /**
   * Returning true tells the player the error was handled.
   */
  @Override public boolean onError() {
    Toast.makeText(this, R.string.video_error, Toast.LENGTH_SHORT).show();
    isVideoError = true;
    close();
    return true;
  }

  @Override public void onCompletion() {
    isVideoEnded = true;
    close();
  }
}
