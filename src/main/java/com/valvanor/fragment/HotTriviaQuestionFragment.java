/*
 * Shows one hot-trivia question at a time for the trivia id in the fragment arguments, lets the
 * user pick an answer, submits it and then moves on. Each start requests the next question; a
 * successful reply replaces question, hotTriviaDetails and the answer list that the adapter was
 * built over, then updateControls redraws the media block, title, progress and submit state.
 * Submit sends the adapter's selected answer id, shows HotTriviaSubmitResultDialog with the reply
 * and broadcasts a ranking update when the trivia is completed. onEmojCancelled either loads the
 * next question or, once completed, finishes the activity and opens the results screen.
 */
package com.valvanor.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.adapter.AnswerListAdapter;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.trivia.HotTriviaAnswerDto;
import com.valvanor.rest.dto.trivia.HotTriviaAnswerSubmitResponseDto;
import com.valvanor.rest.dto.trivia.HotTriviaDetailsDto;
import com.valvanor.rest.dto.trivia.HotTriviaDetailsResponseDto;
import com.valvanor.rest.dto.trivia.HotTriviaQuestionDto;
import com.valvanor.rest.request.trivia.GetHotTriviaNextRequest;
import com.valvanor.rest.request.trivia.HotTriviaAnswerSubmitDto;
import com.valvanor.rest.request.trivia.HotTriviaAnswerSubmitRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.TriviaProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click callback so that picking an answer can enable the submit button.
 */
public class HotTriviaQuestionFragment extends ProgressFragment implements AnswerListAdapter.OnAnswerClickListener {
    /**
     * Argument key written by getInstance and read back in onCreate.
     */
    public static final String EXTRA_TRIVIA_ID = "EXTRA_TRIVIA_ID";

    @BindView(R.id.triviaProgressView)
    TriviaProgressView triviaProgressView;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.tvImageDescription)
    TextView tvImageDescription;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flImageBlock)
    FrameLayout flImageBlock;
    @BindView(R.id.ivQuestionImage)
    ImageView ivImage;
    @BindView(R.id.vvPlayer)
    VideoView vvPlayer;
    @BindView(R.id.ivPlayVideo)
    ImageView ivPlayVideo;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Null until the first successful fetch; updateControls checks for null, but initVideoPlayer
     * and the fetch callback expect it to be set.
     */
    private HotTriviaQuestionDto question;
    private HotTriviaDetailsDto hotTriviaDetails;
    /**
     * The adapter is built over this same list instance in setUpControls, and the fetch callback
     * fills it in place, so the field must never point to a new list.
     */
    private List<HotTriviaAnswerDto> questionAnswerList = new ArrayList<>();
    private AnswerListAdapter adapter;

    /**
     * Sent with both the next-question and submit requests, and passed to the results screen once
     * the trivia is completed.
     */
    private int triviaId;

    /**
     * Created only in initVideoPlayer; startPlayer uses it, and startPlayer can only be reached
     * through the play button listener set in the video branch.
     */
    private MediaController mediaController;

    public static HotTriviaQuestionFragment getInstance(int triviaId) {
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_TRIVIA_ID, triviaId);

        HotTriviaQuestionFragment fragment = new HotTriviaQuestionFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments bundle from getInstance; an id missing from the bundle reads as 0.
        triviaId = getArguments().getInt(EXTRA_TRIVIA_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        // Fills the @BindView fields, so it must run before onViewCreated calls setUpControls.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpControls();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment requests the next question again
        // rather than keeping the shown one.
        executeGetNextTrivia();
    }

    private void setUpControls() {
        adapter = new AnswerListAdapter(questionAnswerList);
        adapter.setOnAnswerClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeSubmitAnswer();
            }
        });
    }

    private void updateControls() {
        if (question != null) {
            // The player is hidden on every refresh so that a video started for an earlier
            // question does not stay on screen for the new one.
            vvPlayer.setVisibility(View.GONE);
            // Image only: block shown, picture loaded, play button hidden by the else branch.
            // Video: block shown with a preview and play button. Neither: the whole block is gone.
            flImageBlock.setVisibility(question.hasImage() || question.hasVideo() ? View.VISIBLE : View.GONE);
            if (question.hasImage()) {
                ivImage.setVisibility(View.VISIBLE);
                String sImageURL = ImageHelper.getPictureUrl(question);
                ImageHelper.buildImageView(getContext(), sImageURL, ivImage);
            }
            if (question.hasVideo()) {
                String sPreloadImageURL = ImageHelper.getVideoPictureUrl(question);
                initVideoPlayer();

                ivPlayVideo.setVisibility(View.VISIBLE);
                ivPlayVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startPlayer();
                    }
                });
                // When a question has both an image and a video, this preview picture replaces the
                // question image loaded just above.
                ivImage.setVisibility(View.VISIBLE);
                ImageHelper.buildImageView(getContext(), sPreloadImageURL, ivImage);
            } else {
                ivPlayVideo.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(question.getTitle());
            tvImageDescription.setText(!TextUtils.isEmpty(question.getImageDescription()) ?
                    getString(R.string.image_description, question.getImageDescription()) : "");
            tvImageDescription.setVisibility(!TextUtils.isEmpty(question.getImageDescription()) ? View.VISIBLE : View.GONE);
        }

        if (hotTriviaDetails != null && hotTriviaDetails.getResults() != null) {
            triviaProgressView.setAnswerResults(hotTriviaDetails.getResults().getAnswers());
            // Points fall back to 0 when results arrived without a question.
            tvPoints.setText(getString(R.string.points_count, question != null ? question.getPoints() : 0));
        }

        // Only a selected answer id above 0 enables submit, so 0 or a negative id counts as no
        // choice.
        btnSubmit.setEnabled(adapter.getAnswerId() > 0);
    }

    @Override
    public void onAnswerClick(int answerId) {
        // Enables submit for any clicked id, without the above-zero check used in updateControls.
        btnSubmit.setEnabled(true);
    }


    public void initVideoPlayer() {
        // The URI joins folder and file name with a slash, e.g. folder "videos" and file
        // "clip.mp4" give "videos/clip.mp4".
        vvPlayer.setVideoURI(Uri.parse(question.getVideoFolder() + "/" + question.getVideo()));
        mediaController = new MediaController(getContext());
        vvPlayer.setMediaController(mediaController);
    }

    /**
     * Swaps the preview picture and play button for the player, then starts playback and shows the
     * controls.
     */
    private void startPlayer() {
        ivImage.setVisibility(View.GONE);
        ivPlayVideo.setVisibility(View.GONE);
        vvPlayer.setVisibility(View.VISIBLE);
        vvPlayer.requestFocus();
        vvPlayer.start();
        mediaController.show();
    }

    private void showNextQuestion() {
        executeGetNextTrivia();
    }

    /**
     * With a completed result the activity finishes and the results screen opens with its title,
     * triviaId and true; otherwise the next question is requested.
     */
    public void onEmojCancelled(HotTriviaAnswerSubmitDto submitResult) {
        if (submitResult.isCompleted()) {
            getActivity().finish();
            ActivityLauncher.showTriviaResultsActivity(getContext(), getActivity().getTitle().toString(), triviaId, true);
        } else {
            showNextQuestion();
        }
    }

    private void showEmoji(HotTriviaAnswerSubmitDto submitResult) {
        HotTriviaSubmitResultDialog dialog = HotTriviaSubmitResultDialog.getInstance(submitResult);
        // Shown through the child fragment manager, tagged with the dialog's simple class name.
        dialog.show(getChildFragmentManager(), HotTriviaSubmitResultDialog.class.getSimpleName());
    }

    private void notifyTriviaCompleted(HotTriviaAnswerSubmitDto submitResult) {
        // Null-safe; nothing is sent unless the submit reply marks the trivia completed.
        if (submitResult != null && submitResult.isCompleted()) {
            Intent intent = new Intent("ACTION_UPDATE_RANKING_ME");
            getActivity().sendBroadcast(intent);
        }
    }

    private void executeGetNextTrivia() {
        showProgress(true);

        GetHotTriviaNextRequest request = new GetHotTriviaNextRequest(triviaId);
        getSpiceManager().execute(request, new BaseResponseListener<HotTriviaDetailsResponseDto>() {

            @Override
            public void onRequestSuccess(HotTriviaDetailsResponseDto hotTriviaDetailsResponseDto) {
                hideProgress();
                // Response data and its question are used without null checks.
                hotTriviaDetails = hotTriviaDetailsResponseDto.getData();
                question = hotTriviaDetails.getQuestion();
                // Old answers are cleared before the new ones are added, so the list holds only
                // the current question's answers.
                adapter.clear();
                questionAnswerList.addAll(question.getQuestionAnswers());
                adapter.notifyDataSetChanged();
                // Runs after the list is refilled so that the submit state reflects the adapter's
                // current selection.
                updateControls();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                showErrorMessage(HotTriviaQuestionFragment.this);
            }
        });
    }

    private void executeSubmitAnswer() {
        showProgress(true);

        // Sends whatever answer id the adapter holds when the button is pressed.
        HotTriviaAnswerSubmitRequest request = new HotTriviaAnswerSubmitRequest(triviaId, adapter.getAnswerId());
        getSpiceManager().execute(request, new BaseResponseListener<HotTriviaAnswerSubmitResponseDto>() {

            @Override
            public void onRequestSuccess(HotTriviaAnswerSubmitResponseDto hotTriviaAnswerSubmitResponseDto) {
                hideProgress();
                // The dialog gets the reply data before the completion broadcast; showEmoji passes
                // it on without a null check.
                showEmoji(hotTriviaAnswerSubmitResponseDto.getData());
                notifyTriviaCompleted(hotTriviaAnswerSubmitResponseDto.getData());
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                showErrorMessage(HotTriviaQuestionFragment.this);
            }
        });
    }
}
