/*
 * Shows a short dialog after an answer is submitted, with the emoji picture and a correct or wrong
 * label taken from the serialized HotTriviaAnswerSubmitDto argument. On start it plays the emoji's
 * audio when there is a URL and closes when playback completes. With no URL, or when the player
 * fails, it closes three seconds later through dismissRunnable. The timer, the end of the audio
 * and a cancel each tell a HotTriviaQuestionFragment parent through onEmojCancelled. Stop and
 * dismiss release the player and drop any pending close.
 */
package com.valvanor.fragment;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.request.trivia.HotTriviaAnswerSubmitDto;

public class HotTriviaSubmitResultDialog extends DialogFragment {

    private static final String TAG = HotTriviaSubmitResultDialog.class.getSimpleName();
    private static final String EXTRA_ANSWER_SUBMIT_RESULT = "EXTRA_ANSWER_SUBMIT_RESULT";

    @BindView(R.id.ivIcon)
    ImageView imageView;

    @BindView(R.id.tvCorrect)
    TextView tvCorrect;

    @BindView(R.id.tvWrong)
    TextView tvWrong;

    /**
     * Filled in onViewCreated; onStart reads it, which relies on the view having been created
     * first.
     */
    HotTriviaAnswerSubmitDto submitResult;

    /**
     * The Handler is tied to the looper of the thread that builds the dialog, so dismissRunnable
     * runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * The parent is notified before the dialog is dismissed.
     */
    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            fireDiallogClosed();
            dismiss();
        }
    };

    private MediaPlayer mediaPlayer;

    public static HotTriviaSubmitResultDialog getInstance(HotTriviaAnswerSubmitDto submitDto) {
        HotTriviaSubmitResultDialog fragment = new HotTriviaSubmitResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ANSWER_SUBMIT_RESULT, submitDto);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.layout_trivia_emoji, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitResult = (HotTriviaAnswerSubmitDto) getArguments().getSerializable(EXTRA_ANSWER_SUBMIT_RESULT);

        // These local lookups shadow the bound fields of the same names and refer to the same
        // views.
        ImageView imageView = (ImageView) view.findViewById(R.id.ivIcon);
        ImageHelper.buildImageView(getContext(), ImageHelper.getPictureUrl(submitResult.getEmoji()), imageView);
        View tvCorrect = view.findViewById(R.id.tvCorrect);
        View tvWrong = view.findViewById(R.id.tvWrong);
        // Exactly one of the two labels is visible, depending on getIsTrue.
        tvCorrect.setVisibility(submitResult.getIsTrue() ? View.VISIBLE : View.GONE);
        tvWrong.setVisibility(!submitResult.getIsTrue() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        fireDiallogClosed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A present URL leads to playback; a missing one falls back to the timed close.
        String url = submitResult.getEmoji().getAudioUrl();
        if (url != null) {
            try {
                playAudio(url);
            } catch (Exception e) {
                Log.e(TAG, "Trivia Emoj Audio error", e);
                closeDelayed();
            }
        } else {
            closeDelayed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing may dismiss once the state is saved; onStart plays or times the close again.
        killMediaPlayer();
        handler.removeCallbacks(dismissRunnable);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        killMediaPlayer();
        handler.removeCallbacks(dismissRunnable);
    }

    private void fireDiallogClosed() {
        if (getParentFragment() instanceof HotTriviaQuestionFragment) {
            ((HotTriviaQuestionFragment) getParentFragment()).onEmojCancelled(submitResult);
        }
    }

    private void closeDelayed() {
        // The delay is 3000 ms, which is three seconds.
        handler.postDelayed(dismissRunnable, 3000);
    }

    private void playAudio(String url) throws Exception {
        // Any earlier player is released before a new one is made, so a restart does not leave two
        // players running.
        killMediaPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(url);
        // The source at the URL is made ready off the UI thread; it plays once it is.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener; the dialog closes on the timer instead.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                closeDelayed();
                return true;
            }
        });
        mediaPlayer.prepareAsync();
        // When the audio finishes, the parent is notified and the dialog closes right away, with
        // no three-second wait.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                fireDiallogClosed();
                dismiss();
            }
        });
    }

    /**
     * Release errors are printed and ignored, so stopping or dismissing never throws from here.
     */
    private void killMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
