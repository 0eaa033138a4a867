package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.PhotoPageAdapter;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.PhotoDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VoteRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.List;

/**
 * Full-screen pager over a photo list handed in by the caller, with a like button for the photo
 * currently shown.
 */
public class EventPhotoViewActivity extends ProgressActivity {

    public static final String EXTRA_EVENT = "EXTRA_EVENT";
    public static final String EXTRA_PHOTO_LIST = "EXTRA_PHOTO_LIST";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";

    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ivLike) ImageView ivLike;

    EventDto event;
    List<PhotoDto> photos;
    int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_photo_view);
        ButterKnife.bind(this);

        event = (EventDto)getIntent().getSerializableExtra(EXTRA_EVENT);
        // Unchecked cast. The list must be non-empty, because updateControls reads the current
        // item right after setup.
        photos = (List<PhotoDto>)getIntent().getSerializableExtra(EXTRA_PHOTO_LIST);
        // Defaults to the first photo. It must be a valid index into photos.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        setUpTitle();
        setUpControls();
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
        toolbar.setBackgroundResource(android.R.color.transparent);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void updateControls() {
        // The title is 1-based, so the third of ten photos shows "3/10".
        final PhotoDto photo = photos.get(viewPager.getCurrentItem());
        setTitle((viewPager.getCurrentItem()+1) + "/" + photos.size());
        updateLikes(photo.isVoted());
    }

    private void setUpControls() {

        viewPager.setAdapter(new PhotoPageAdapter(viewPager, event.getId(), photos));
        // The start page is set before the listener is added, so onPageSelected does not fire for
        // it. The explicit updateControls call at the end covers the first page.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateControls();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                executeVotePhotoRequest();
            }
        });

        updateControls();
    }

    private void updateLikes(boolean isVoted) {
        ivLike.setImageResource(isVoted ? R.drawable.ic_heart_white_24dp :
                R.drawable.ic_heart_outline_white_24dp);
    }


    //region REST
    protected void executeVotePhotoRequest() {
        showProgress(true);

        // The photo is captured when the vote starts, so the result is stored on the photo that
        // was tapped even if the user swipes while the request runs.
        final PhotoDto photo = photos.get(viewPager.getCurrentItem());

        getSpiceManager().execute(
                new VoteRequest(RequestType.PHOTO, photo.getId()),
                new BaseResponseListener<VoteResponseDto>() {
                    @Override
                    public void onRequestSuccess(VoteResponseDto votePostResponseDto) {
                        hideProgress();
                        boolean isVoted = votePostResponseDto.getData().getDirection() == 1;
                        photo.setVoted(isVoted);
                        updateControls();
                        isLoading = false;
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        hideProgress();
                        showErrorMessage(EventPhotoViewActivity.this);
                        isLoading = false;
                    }
                }
        );
    }
    //endregion
}
