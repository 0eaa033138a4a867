/*
 * Shows a player's result for one hot trivia round. The fragment is built either from a trivia id
 * and an ad flag or from a whole HotTriviaDto, of which only the id is kept. In onViewCreated it
 * injects the preferences helper, reads the arguments, wires the taps and may request an ad. On
 * each start it either fetches the result through the spice manager or, when hotTrivia is already
 * held, redraws from it. updateControls fills the score, answer-count and bonus views from
 * hotTrivia's results, and the taps open the details or leaderboard screens, share a link, or ask
 * for the categories tab.
 */
package com.valvanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.helper.DateHelper;
import com.valvanor.rest.dto.trivia.HotTriviaDto;
import com.valvanor.rest.dto.trivia.HotTriviaResultResponseDto;
import com.valvanor.rest.request.trivia.GetHotTriviaResultRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.util.SharedPreferencesHelper;

import javax.inject.Inject;

public class HotTriviaResultsFragment extends ProgressFragment {

    /**
     * Argument keys: the first getInstance writes the id and the ad flag, the second writes the
     * serialized trivia, and onViewCreated reads all three.
     */
    public static final String EXTRA_HOT_TRIVIA_ID = "EXTRA_HOT_TRIVIA_ID";
    public static final String EXTRA_HAS_AD = "EXTRA_HAS_AD";
    public static final String EXTRA_HOT_TRIVIA = "EXTRA_HOT_TRIVIA";

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvScore)
    TextView tvScore;

    @BindView(R.id.tvOriginalPoints)
    TextView tvOriginalPoints;

    @BindView(R.id.tvAnswerCount)
    TextView tvAnswerCount;

    @BindView(R.id.vYourResults)
    View vYourResults;

    @BindView(R.id.vLeaderBoard)
    View vLeaderBoard;

    @BindView(R.id.tvShareResults)
    TextView tvShareResults;

    @BindView(R.id.vBonusBadge)
    View tvBonusBadge;

    @BindView(R.id.tvDoubledPoints)
    TextView tvDoubledPoints;

    @BindView(R.id.llBonusScore)
    View llBonusScore;

    @BindView(R.id.trivia_results_signed_block)
    LinearLayout mSignedBlock;

    @BindView(R.id.trivia_results_not_signed_block)
    LinearLayout mNotSignedBlock;

    /**
     * Null until onViewCreated runs the app component's inject, so nothing may read it before
     * that.
     */
    @Inject
    SharedPreferencesHelper mPreferencesHelper;

    private DateHelper dateHelper = new DateHelper();

    /**
     * Id used for the result request and for the details and leaderboard screens; getInt yields 0
     * when the key is absent, and the dto's id then replaces it.
     */
    private int triviaId;
    /**
     * Stays null until the result request succeeds; once set, onStart redraws from it instead of
     * fetching again, and the share and details taps read its results and title.
     */
    private HotTriviaDto hotTrivia;
    private boolean hasAd;

    /**
     * Set by the ad listener when a request is filled; onStart shows it whenever it is non-null.
     */
    private AdColonyInterstitial adColonyInterstitial;

    /**
     * No serialized trivia is stored, so onViewCreated keeps the given id as triviaId.
     */
    public static HotTriviaResultsFragment getInstance(int triviaId, boolean hasAd) {
        HotTriviaResultsFragment fragment = new HotTriviaResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_HOT_TRIVIA_ID, triviaId);
        bundle.putBoolean(EXTRA_HAS_AD, hasAd);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the dto's id is used later, since onViewCreated takes getId() and never assigns
     * hotTrivia; the ad flag is absent here, so it reads as false and no ad is requested.
     */
    public static HotTriviaResultsFragment getInstance(HotTriviaDto hotTrivia) {
        HotTriviaResultsFragment fragment = new HotTriviaResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_HOT_TRIVIA, hotTrivia);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trivia_results, container, false);
        // Binding assigns every annotated field and click method from this view; a required id
        // missing from the layout throws here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((App) getActivity().getApplication()).getAppComponent().inject(this);

        // These reads run after the injection line above. Example: getInstance(dto with id 42)
        // stores no id key, so getInt gives 0, then the dto branch sets triviaId to 42.
        triviaId = getArguments().getInt(EXTRA_HOT_TRIVIA_ID);
        hasAd = getArguments().getBoolean(EXTRA_HAS_AD, false);
        HotTriviaDto hotTriviaDto = (HotTriviaDto) getArguments().getSerializable(EXTRA_HOT_TRIVIA);
        if (hotTriviaDto != null) {
            triviaId = hotTriviaDto.getId();
        }

        // setUpControls reads mPreferencesHelper, so it has to follow the injection.
        setUpControls();
        initAdIfNeeded();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start fetches; later starts with a loaded result only redraw, which also
        // covers a recreated view whose fields are empty.
        if (hotTrivia == null) {
            executeGetTriviaResultsRequest();
        } else {
            updateControls();
        }
        // A filled ad is shown on this start as well as from the listener when it arrives during
        // resume.
        if (adColonyInterstitial != null) {
            adColonyInterstitial.show();
        }
    }

    private void setUpControls() {
        // A simple user sees only the not-signed block and a signed user only the signed block, so
        // exactly one of them is visible.
        if (mPreferencesHelper.isSimpleUser()) {
            mSignedBlock.setVisibility(View.GONE);
            mNotSignedBlock.setVisibility(View.VISIBLE);

        } else {
            mSignedBlock.setVisibility(View.VISIBLE);
            mNotSignedBlock.setVisibility(View.GONE);
        }

        vYourResults.setOnClickListener(v -> {
            // The title is passed only once the result is loaded; before that the details screen
            // gets null.
            ActivityLauncher.showTriviaResultsDetailsActivity(getContext(), triviaId, hotTrivia != null ? hotTrivia.getTitle() : null);
        });

        vLeaderBoard.setOnClickListener(v -> {
            ActivityLauncher.showTriviaLeaderboardActivity(getContext(), triviaId);
        });

        tvShareResults.setOnClickListener(v -> {
            sendShareIntent();
        });
    }

    private void sendShareIntent() {
        // Sharing needs the results id, so a tap before the result has loaded does nothing.
        if (hotTrivia == null || hotTrivia.getResults() == null) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String text = "";
        // Builds the link from the host string resource; for a results id of 7 the text ends in
        // "/etrivia/results/7".
        String url = getString(R.string.host) + "/etrivia/results/" + hotTrivia.getResults().getId();
        text += url;
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Send"));
    }

    private void initAdIfNeeded() {
        if (hasAd) {
            final String adColonyZoneId = getString(R.string.adcolony_zoneid);
            // An empty zone id string skips both configuring the ad SDK and requesting the ad.
            if (!TextUtils.isEmpty(adColonyZoneId)) {
                AdColony.configure(getActivity(), getString(R.string.adcolony_appid), adColonyZoneId);
                AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled(AdColonyInterstitial ad) {
                        adColonyInterstitial = ad;
                        // If the ad fills while the fragment is not resumed, it waits in the field
                        // for the next onStart to show it.
                        if (isResumed()) {
                            adColonyInterstitial.show();
                        }
                    }
                };
                AdColony.requestInterstitial(adColonyZoneId, listener);
            }
        }
    }

    private void updateControls() {
        // Nothing is drawn until the result and its results object exist.
        if (hotTrivia != null && hotTrivia.getResults() != null) {
            tvDate.setText(dateHelper.formatSimpleDate(hotTrivia.getResults().getCompletedAt()));
            tvOriginalPoints.setText(String.valueOf(hotTrivia.getResults().getOriginalPoints()));
            tvAnswerCount.setText(getString(R.string.count_true_answer,
                    hotTrivia.getResults().getCountTrueAnswers(), hotTrivia.getResults().getCountAnswers()));
            // For a retake, the label becomes the latest-score one and the share button is hidden.
            tvScore.setText(hotTrivia.getResults().isRetake() ? R.string.latest_score_label : R.string.original_score_label);
            tvShareResults.setVisibility(hotTrivia.getResults().isRetake() ? View.GONE : View.VISIBLE);
            // Only a percent of exactly 100 hides the answer count and shows the bonus row and
            // badge; the doubled-points text is set in every case.
            tvAnswerCount.setVisibility(hotTrivia.getResults().getPercent() == 100 ? View.GONE : View.VISIBLE);
            llBonusScore.setVisibility(hotTrivia.getResults().getPercent() == 100 ? View.VISIBLE : View.GONE);
            tvBonusBadge.setVisibility(hotTrivia.getResults().getPercent() == 100 ? View.VISIBLE : View.GONE);
            tvDoubledPoints.setText(getString(R.string.doubled_score, hotTrivia.getResults().getPoints()));
        }
    }

    private void executeGetTriviaResultsRequest() {
        // The progress view stays up until either callback hides it.
        showProgress(true);
        GetHotTriviaResultRequest request = new GetHotTriviaResultRequest(triviaId, true);
        getSpiceManager().execute(request, new BaseResponseListener<HotTriviaResultResponseDto>() {
            @Override
            public void onRequestSuccess(HotTriviaResultResponseDto hotTriviaResultResponseDto) {
                // The response's data becomes hotTrivia, so later starts skip the request.
                hotTrivia = hotTriviaResultResponseDto.getData();
                updateControls();
                hideProgress();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // Base handling runs first, then progress is hidden and the error view is shown.
                super.onRequestFailure(spiceException);
                hideProgress();
                showErrorMessage(HotTriviaResultsFragment.this);
            }
        });
    }

    @OnClick(R.id.trivia_sign_in)
    void signIn() {
        // The sign-in tap, available in the not-signed block, hands off to the application's
        // logOut.
        App.getInstance().logOut();
    }

    @OnClick({R.id.btnTriviaTakeNew, R.id.btnTriviaTakeNew1})
    void takeNewTrivia() {
        // The broadcast goes out before the main activity is launched, so receivers registered for
        // this action can react to it.
        Intent intent = new Intent("ACTION_SHOW_TRIVIA_CATEGORIES_TAB");
        getActivity().sendBroadcast(intent);
        ActivityLauncher.showMainActivity(getContext());
    }
}
