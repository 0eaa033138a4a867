/*
 * The network steps are chained through callbacks: the start-video result triggers the trend-post
 * request, and that result triggers openNextScreen. A failure at either step still moves on, so
 * neither fetch can hold the splash screen. The results are stored in Preferences, and the session
 * read by openNextScreen comes from SessionContext. Only the stored-token branch makes a further
 * request, the profile fetch, before navigating.
 */
package com.valvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.TrendPostResponseDto;
import com.valvanor.rest.dto.UserResponseDto;
import com.valvanor.rest.dto.VideoResponseDto;
import com.valvanor.rest.request.GetProfileRequest;
import com.valvanor.rest.request.GetStartVideoRequest;
import com.valvanor.rest.request.GetTrendPostRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.util.SharedPreferencesHelper;

import javax.inject.Inject;

/**
 * The launcher. It fetches the start video and the trend post, then opens the tutorial on the
 * first run (after the start video, played once), the main screen when a token is stored (with
 * the launch intent's extras, e.g. a push's), or else the login screen.
 */
public class SplashActivity extends ProgressActivity {
    /**
     * onActivityResult matches this code to go on from the video player to the tutorial.
     */
    private static final int START_VIDEO_REQUEST_CODE = 1;

    @Inject
    SharedPreferencesHelper mPreferencesHelper;

    /**
     * onStart runs again whenever the activity returns to the foreground, so this flag makes sure
     * the request chain starts only once per instance.
     */
    private boolean started;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((App) getApplication()).getAppComponent().inject(this);
        // This reads the flag before openNextScreen clears it, so on the first launch the event
        // reports true.
        MixpanelHelper.trackEvent(MixpanelHelper.OPEN_APP, MixpanelHelper.FIRST_TIME_PROP,
                Preferences.isFirstTimeOpen(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            executeStartVideoRequest();
        }
    }

    private void executeStartVideoRequest() {
        getSpiceManager().execute(new GetStartVideoRequest(), new BaseResponseListener<VideoResponseDto>() {
            @Override
            public void onRequestSuccess(VideoResponseDto videoResponseDto) {
                // A response without data leaves the start video that was stored before.
                if (videoResponseDto.getData() != null) {
                    Preferences.setStartVideo(SplashActivity.this, videoResponseDto.getData().getVideo());
                }
                // The next step runs whether or not data came back.
                executeTrendPostRequest();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // A failed fetch does not stop the chain; the trend post is requested anyway.
                executeTrendPostRequest();
            }
        });
    }

    private void executeTrendPostRequest() {
        getSpiceManager().execute(new GetTrendPostRequest(), new BaseResponseListener<TrendPostResponseDto>() {
            @Override
            public void onRequestSuccess(TrendPostResponseDto trendPostResponseDto) {
                // As with the video, a missing payload keeps the previously stored trend post.
                if (trendPostResponseDto.getData() != null) {
                    Preferences.setTrendPost(SplashActivity.this, trendPostResponseDto.getData());
                }
                openNextScreen();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                openNextScreen();
            }
        });
    }

    private void openNextScreen() {
        // This check comes before the token check, so a first launch goes to the video or the
        // tutorial even when a token is stored.
        if (Preferences.isFirstTimeOpen(this)) {
            // The flag is cleared before navigating, so the next launch skips this branch.
            Preferences.setFirstTimeOpen(this, false);
            // The played flag is stored on its own. If it is already set, the first run goes
            // straight to the tutorial.
            if (!Preferences.isStartVideoPlayed(this)) {
                Preferences.setStartVideoPlayed(this, true);
                // The splash is not finished here; it waits for the player's result in
                // onActivityResult.
                ActivityLauncher.showVideoPlayerActivityForResult(this, Preferences.getStartVideo(this), false,
                        START_VIDEO_REQUEST_CODE);
            } else {
                showTutorial();
            }
        } else if (SessionContext.getInstance().getAccessToken() != null) {
            executeProfileRequest();
        } else {
            ActivityLauncher.showLoginActivity(this, true);
            // finish() drops the splash, so Back from the next screen does not return to it.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, leads on to the tutorial.
        if (requestCode == START_VIDEO_REQUEST_CODE) {
            showTutorial();
        }
    }

    private void showTutorial() {
        startActivity(new Intent(this, TutorialActivity.class));
        finish();
    }

    /**
     * Refreshes the stored user; a 401 logs out (BaseResponseListener), any other failure keeps the
     * stored session and opens the main screen all the same.
     */
    private void executeProfileRequest() {
        showProgress(true);
        getSpiceManager().execute(new GetProfileRequest(), new BaseResponseListener<UserResponseDto>() {
            @Override
            public void onRequestSuccess(UserResponseDto userResponseDto) {
                hideProgress();
                if (userResponseDto.getData() != null) {
                    SessionContext.getInstance().setUser(userResponseDto.getData());
                }
                showMainActivity();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // The superclass handler runs first. On a 401 nothing more happens here, so no
                // screen is opened.
                super.onRequestFailure(spiceException);
                hideProgress();
                if (errorResponseStatus != 401) {
                    showMainActivity();
                }
            }
        });
    }

    private void showMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Extras are copied only when present. For example, a launch from a push hands its extras
        // on to MainActivity.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
