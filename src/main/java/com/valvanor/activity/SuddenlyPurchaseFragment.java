/*
 * Shows an ad screen with a buy button and a replay-video area over a themed background, and
 * fetches the ad each time the fragment starts. A successful fetch stores the ad and wires the
 * replay tap. It also auto-plays the ad video once, guarded by a stored preference flag. Pressing
 * buy records a preference flag and broadcasts SUDDENLY_INITIALIZED_ACTION for whatever receiver
 * listens for it.
 */
package com.valvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.SuddenlyAdDto;
import com.valvanor.rest.dto.SuddenlyAdResponseDto;
import com.valvanor.rest.request.GetSuddenlyAdRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.TopCropImageView;

public class SuddenlyPurchaseFragment extends ProgressFragment implements View.OnClickListener {

    /**
     * Action string of the broadcast sent on buy; a receiver must register for exactly this value.
     */
    public static final String SUDDENLY_INITIALIZED_ACTION = "SUDDENLY_INITIALIZED_ACTION";

    @BindView(R.id.ivBackground)
    TopCropImageView ivBackground;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnBuy)
    Button btnBuy;
    @BindView(R.id.llSuddenlyAd)
    LinearLayout llSuddenlyAd;
    @BindView(R.id.llPlayVideo)
    View llPlayVideo;
    /**
     * Stays null until a request succeeds; both video methods check for null before using it.
     */
    private SuddenlyAdDto suddenlyAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_suddenly_purchase, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not once, so each return to the fragment refetches the ad and
        // re-runs the auto-play check.
        executeGetSuddenlyAdRequest();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageHelper.buildBackground(getContext(), ImageHelper.BackgroundType.SUDDENLY, ivBackground);
        // Only the buy button uses this fragment as its click listener, which is why onClick does
        // not check the view id.
        btnBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Stored before the broadcast so a receiver that reads the preference already sees true.
        Preferences.setSuddenlyInitialized(getContext(), true);
        Intent intent = new Intent(SUDDENLY_INITIALIZED_ACTION);
        getContext().sendBroadcast(intent);
    }

    protected void executeGetSuddenlyAdRequest() {
        showProgress(true);
        // isLoading is inherited; it is set true here and cleared in both callbacks.
        isLoading = true;

        GetSuddenlyAdRequest request = new GetSuddenlyAdRequest();
        getSpiceManager().execute(request, new BaseResponseListener<SuddenlyAdResponseDto>() {
            @Override
            public void onRequestSuccess(SuddenlyAdResponseDto responseDto) {
                isLoading = false;
                suddenlyAd = responseDto.getData();

                // Attached only after the ad arrives, so taps on the replay area before the first
                // success do nothing.
                llPlayVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MixpanelHelper.trackEvent("Viewed", "type", "SuddenlyWendyReplayVideo");
                        playVideo();
                    }
                });
                hideProgress();

                // Runs after the progress is hidden, so the video starts over the loaded screen.
                playVideoIfNeeded();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                // Cleared on failure as well, otherwise isLoading would stay true after a failed
                // fetch.
                isLoading = false;
                hideProgress();
            }
        });
    }

    private void playVideo() {
        // Does nothing when no ad has loaded or the ad has no video URL.
        if (suddenlyAd == null || TextUtils.isEmpty(suddenlyAd.getVideo())) {
            return;
        }
        ActivityLauncher.showVideoPlayerActivity(getContext(), suddenlyAd.getVideo());
    }

    private void playVideoIfNeeded() {
        // Example: flag false and a non-empty video means the video plays and the flag is set, so
        // later fetches skip it; if the ad has no video, the flag stays false and a later ad with
        // a video still auto-plays.
        if (!Preferences.isAdVideoPlayed(getContext())
                && suddenlyAd != null && !TextUtils.isEmpty(suddenlyAd.getVideo())) {
            MixpanelHelper.trackEvent("Viewed", "type", "SuddenlyWendyPromoVideoFirst");
            playVideo();
            Preferences.setAdVideoPlayed(getContext(), true);
        }
    }

}
