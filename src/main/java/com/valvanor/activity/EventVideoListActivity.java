/*
 * Hosts EventVideoMainFragment, the tabbed video lists, for an event or entity described by the
 * intent extras. onCreate reads those extras, sets the toolbar title and places the fragment into
 * flEventVideoMain. For the SUDDENLY request type it also configures AdColony and asks for an
 * interstitial ad in the background. When a result arrives for REQUEST_CODE_VIDEO_PLAYER, the ad
 * is shown if it has loaded and the result code is not RESULT_FIRST_USER.
 */
package com.valvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.valvanor.R;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.request.VideoRequestType;

public class EventVideoListActivity extends ProgressActivity {

    public static final String EXTRA_EVENT = "EXTRA_EVENT";
    public static final String EXTRA_ENTITY_ID = "EXTRA_ENTITY_ID";
    public static final String EXTRA_ENTITY_TITLE = "EXTRA_ENTITY_TITLE";
    public static final String EXTRA_VIDEO_REQUEST_TYPE = "EXTRA_VIDEO_REQUEST_TYPE";

    /**
     * onActivityResult compares incoming results against this code to decide whether the
     * interstitial may be shown.
     */
    public static final int REQUEST_CODE_VIDEO_PLAYER = 1;

    //region Views
    //---------------------------

    @BindView(R.id.toolbar) Toolbar toolbar;

    //endregion

    //---------------------------

    private int entityId;
    private String entityTitle;
    private VideoRequestType videoRequestType;

    EventDto event;
    /**
     * This stays null until AdColony fills the ad request, so onActivityResult shows nothing until
     * then.
     */
    AdColonyInterstitial adColonyInterstitial;

    //---------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_video);
        ButterKnife.bind(this);
        this.event = (EventDto) getIntent().getSerializableExtra(EXTRA_EVENT);
        // A missing id falls back to 0.
        this.entityId = getIntent().getIntExtra(EXTRA_ENTITY_ID, 0);
        this.entityTitle = getIntent().getStringExtra(EXTRA_ENTITY_TITLE);
        // The request type travels as an enum ordinal and defaults to EVENT's ordinal. An
        // out-of-range value throws, and reordering VideoRequestType changes which constant a
        // stored number means.
        this.videoRequestType = VideoRequestType.values()[getIntent().getIntExtra(EXTRA_VIDEO_REQUEST_TYPE, VideoRequestType.EVENT.ordinal())];
        setUpTitle();
        setUpControls();
        initAdIfNeeded();
    }

    private void initAdIfNeeded() {
        // Only SUDDENLY screens request ads, and only when the zone id string is non-empty;
        // otherwise AdColony is never configured.
        if (videoRequestType == VideoRequestType.SUDDENLY) {
            String zoneId = getString(R.string.adcolony_zoneid_suddenly);
            if (!TextUtils.isEmpty(zoneId)) {
                AdColony.configure(this, getString(R.string.adcolony_appid), zoneId);
                // Set up a listener for interstitial ad callbacks.
                AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                    // Ad passed back in request filled callback, ad can now be shown
                    @Override
                    public void onRequestFilled(AdColonyInterstitial ad) {
                        EventVideoListActivity.this.adColonyInterstitial = ad;
                    }

                };
                // The request is asynchronous: the listener stores the ad only when it is filled,
                // and nothing is stored if it is not.
                AdColony.requestInterstitial(zoneId, listener);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VIDEO_PLAYER) {
            // A player result of RESULT_OK or RESULT_CANCELED lets the loaded ad play, while
            // RESULT_FIRST_USER skips it.
            if (adColonyInterstitial != null && resultCode != RESULT_FIRST_USER) {
                adColonyInterstitial.show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    //---------------------------

    //region Setup
    //---------------------------

    private void setUpTitle() {
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        // A null or empty entity title falls back to the fixed string resource.
        if (TextUtils.isEmpty(entityTitle)) {
            this.setTitle(R.string.suddenly_wendy);
        } else {
            this.setTitle(entityTitle);
        }
    }

    private void setUpControls() {
        // The fragment receives the same four values read from the intent, so it can rebuild its
        // own state from its arguments.
        getSupportFragmentManager().beginTransaction().replace(R.id.flEventVideoMain, EventVideoMainFragment.getInstance(entityId, entityTitle, videoRequestType, event)).commit();
    }

    //endregion
}
