package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.fragment.PhotoListFragment;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.request.PhotoRequestType;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VoteRequest;
import com.valvanor.rest.response.BaseResponseListener;

/**
 * Event header (image, like, date, title, location) above two photo tabs for the same event.
 */
public class EventPhotoGalleryActivity extends ProgressActivity {

    public static final String EXTRA_EVENT = "EXTRA_EVENT";

    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.tvStartDate) TextView tvStartDate;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvEventLocation) TextView tvEventLocation;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ivLike) ImageView ivLike;
    @BindView(R.id.ivEvent) ImageView ivEvent;
    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;

    private EventDto event;

    private DateHelper dateHelper = new DateHelper();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_photo_gallery);
        ButterKnife.bind(this);

        // The event extra is required; every setup step dereferences it.
        event = (EventDto)(getIntent().getSerializableExtra(EXTRA_EVENT));

        setUpControls();
        setUpTitle();

        MixpanelHelper.trackEvent("Viewed", "type", "EventGallery");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void setUpTitle() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        setTitle(R.string.gallery);
    }

    private void setUpControls() {
        ImageHelper.buildImageListView(this, RequestType.EVENT, event.getImage(), ivEvent);

        updateLikes();

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                executeVotePostRequest();
            }
        });

        // Only the start date is shown here, even when the event also has an end date.
        if (event.getStartDate() != null) {
            tvStartDate.setText(dateHelper.formatDateTime(event.getStartDate()));
        } else {
            tvStartDate.setVisibility(View.GONE);
        }

        tvTitle.setText(event.getTitle());

        tvEventLocation.setText(TextUtils.isEmpty(event.getAddress()) ? "Private" : event.getAddress());

        // The adapter must be set before setupWithViewPager, because the tabs take their labels
        // from getPageTitle.
        viewPager.setAdapter(new GalleryPageAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void updateLikes() {
        ivLike.setImageResource(event.isVoted() ? R.drawable.ic_heart_white_24dp :
                R.drawable.ic_heart_outline_white_24dp);
    }

    //region REST
    protected void executeVotePostRequest() {
        showProgress(true);

        getSpiceManager().execute(
                new VoteRequest(RequestType.EVENT, event.getId()),
                new BaseResponseListener<VoteResponseDto>() {
                    @Override
                    public void onRequestSuccess(VoteResponseDto votePostResponseDto) {
                        hideProgress();
                        // The vote result updates only this activity's event object; nothing here
                        // passes it back to the screen that opened the gallery.
                        event.setVoted(votePostResponseDto.getData().getDirection() == 1);
                        event.setVotes(votePostResponseDto.getData().getVotes());
                        updateLikes();
                        isLoading = false;
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        hideProgress();
                        showErrorMessage(EventPhotoGalleryActivity.this);
                        isLoading = false;
                    }
                }
        );
    }
    //endregion

    private class GalleryPageAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem is
         * called only when a page's fragment does not exist yet.
         */
        public GalleryPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment result;

            // Position 0 is the ALL list and position 1 the POPULAR list. The null default is
            // never reached while getCount returns 2.
            switch (position) {
                case 0:
                    result = PhotoListFragment.getInstance(event, PhotoRequestType.ALL);
                    break;
                case 1:
                    result = PhotoListFragment.getInstance(event, PhotoRequestType.POPULAR);
                    break;
                default:
                    result = null;
            }

            return result;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of cases in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String result;

            switch (position) {
                case 0:
                    // The "Newest" tab is backed by PhotoRequestType.ALL.
                    result = "Newest";
                    break;
                case 1:
                    result = "Popular";
                    break;
                default:
                    result = null;
            }

            return result;
        }
    }
}
