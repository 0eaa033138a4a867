/*
 * A header for one trivia result that shows correct answers out of total answers, the completion
 * date and the points earned. Both constructors inflate layout_trivia_results_header into this
 * frame and bind its three text views. Data arrives only through setHotTriviaResultDto, which
 * stores the object and redraws at once.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.DateHelper;
import com.valvanor.rest.dto.trivia.HotTriviaResultDto;

public class HotTriviaResultsHeaderView extends FrameLayout {

    @BindView(R.id.tvAnswerCount)
    TextView tvAnswerCount;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTotalPoints)
    TextView tvTotalPoints;

    private HotTriviaResultDto mHotTriviaResultDto;

    /**
     * Used only to format the completion timestamp into the date text.
     */
    DateHelper mDateHelper = new DateHelper();

    public HotTriviaResultsHeaderView(@NonNull Context context) {
        super(context);

        init();
    }

    public HotTriviaResultsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated views become children of this frame, and the frame
        // is also the view that is bound.
        View view = inflater.inflate(R.layout.layout_trivia_results_header, this, true);
        ButterKnife.bind(this, view);
    }

    public void setHotTriviaResultDto(HotTriviaResultDto hotTriviaResultDto) {
        mHotTriviaResultDto = hotTriviaResultDto;
        // Redrawing immediately keeps the views in step with each set; passing null leaves the
        // previous text showing.
        updateControls();
    }

    private void updateControls() {

        if (mHotTriviaResultDto != null) {
            // count_true_answer receives the true-answer count first and the total second, for
            // example 7 and then 10.
            tvAnswerCount.setText(getContext().getString(R.string.count_true_answer,mHotTriviaResultDto.getCountTrueAnswers(),mHotTriviaResultDto.getCountAnswers()));
            tvDate.setText(mDateHelper.formatSimpleDate(mHotTriviaResultDto.getCompletedAt()));
            tvTotalPoints.setText(String.valueOf(mHotTriviaResultDto.getPoints()));
        }

    }
}
