/*
 * Opens the questions of one trivia, read from the intent. On each start it either shows
 * HotTriviaQuestionFragment right away or first sends GetHotTriviaTakeRequest and shows the
 * fragment once that request succeeds. A failure with status 422 still leads to the questions. Any
 * other failure shows an error and closes the screen. The trivia view is logged to Mixpanel once,
 * in onCreate.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.fragment.HotTriviaQuestionFragment;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.dto.trivia.HotTriviaDto;
import com.valvanor.rest.request.trivia.GetHotTriviaTakeRequest;
import com.valvanor.rest.response.BaseResponseListener;

public class HotTriviaQuestionActivity extends BaseFragmentHolderActivity {

    public static final String EXTRA_HOT_TRIVIA = "EXTRA_HOT_TRIVIA";

    //---------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The trivia extra is required, since its title and id are read without a null check.
        hotTrivia = (HotTriviaDto) getIntent().getSerializableExtra(EXTRA_HOT_TRIVIA);
        this.setTitle(hotTrivia.getTitle());
        MixpanelHelper.trackEvent("Viewed", "type", "E-Trivia");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Results that exist but are not completed go straight to the questions. Missing results,
        // or completed ones, first send the take request.
        if (hotTrivia.getResults() != null && !hotTrivia.getResults().isCompleted()) {
            showFragment();
        } else {
            executeHotTriviaTakeRequest();
        }
    }

    //---------------------------
    //region Setup

    private void showFragment() {
        inflateFragment(HotTriviaQuestionFragment.getInstance(hotTrivia.getId()));
    }

    //endregion

    //region Data
    //---------------------------

    HotTriviaDto hotTrivia;

    //endregion

    //region Network
    //---------------------------

    private void executeHotTriviaTakeRequest() {
        showProgress(true);
        GetHotTriviaTakeRequest request = new GetHotTriviaTakeRequest(hotTrivia.getId());
        getSpiceManager().execute(request, new BaseResponseListener<BaseResponseDto>() {
            @Override
            public void onRequestSuccess(BaseResponseDto o) {
                hideProgress();
                // This shows the same fragment as showFragment, after the take request has
                // succeeded.
                HotTriviaQuestionActivity.this.inflateFragment(HotTriviaQuestionFragment.getInstance(hotTrivia.getId()));
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                // errorResponseStatus is read after super.onRequestFailure has run. A 422 still
                // shows the questions, while every other status shows an error and finishes.
                if (errorResponseStatus == 422) {
                    showFragment();
                } else {
                    showErrorMessage(HotTriviaQuestionActivity.this);
                    finish();
                }
            }
        });
    }

    //endregion
}
