/*
 * Shows a trivia's progress as a horizontal row with one item per answer result, each item showing
 * exactly one of three icons. setAnswerResults clears the row, then for each entry inflates an
 * item layout, binds it through a ProgressItemHolder and appends it, so the row follows the list
 * order. Both constructors run init, which sets the orientation and caches the inflater before
 * anything is inflated. In the layout editor, init also fills the row with sample results.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.rest.dto.trivia.AnswerResultDto;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link LinearLayout} subclass that represents a visual view with the progress in a trivia.
 * For each question on it different states can be shown by the implementation such as new, right
 * and wrong.
 */
public class TriviaProgressView extends LinearLayout
{
    /**
     * Set in init; setAnswerResults depends on it, so it works only after a constructor has run.
     */
    LayoutInflater layoutInflater;

    public TriviaProgressView(final Context context)
    {
        super(context);
        init();
    }

    public TriviaProgressView(final Context context, @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setOrientation(LinearLayout.HORIZONTAL);
        layoutInflater = LayoutInflater.from(getContext());
        if (isInEditMode())
        {
            setAnswersForEditMode();
        }
    }

    public void setAnswerResults(final List<AnswerResultDto> answerResultList)
    {
        // Clearing first makes repeated calls replace the earlier items instead of adding to them;
        // an empty list leaves the row empty.
        this.removeAllViewsInLayout();
        for (AnswerResultDto answerResult : answerResultList)
        {
            // attachToRoot false gives the item this row's layout params without adding it, so the
            // addView call below adds it exactly once.
            View progressAnswerView = layoutInflater.inflate(R.layout.item_tivia_progress, this, false);
            ProgressItemHolder holder = new ProgressItemHolder(progressAnswerView);
            holder.bind(answerResult);
            addView(holder.getView());
        }
    }

    /**
     * Builds four sample entries: one answered right, one answered wrong and two unanswered. They
     * display as a correct icon, a wrong icon and two disabled icons.
     */
    public void setAnswersForEditMode()
    {
        List<AnswerResultDto> answerResultList = new ArrayList<>();
        AnswerResultDto answerResult = new AnswerResultDto();
        answerResult.setAnswered(true);
        answerResult.setTrue(true);
        answerResultList.add(answerResult);
        answerResult = new AnswerResultDto();
        answerResult.setAnswered(true);
        answerResult.setTrue(false);
        answerResultList.add(answerResult);
        answerResult = new AnswerResultDto();
        answerResult.setAnswered(false);
        answerResult.setTrue(false);
        answerResultList.add(answerResult);
        answerResult = new AnswerResultDto();
        answerResult.setAnswered(false);
        answerResult.setTrue(false);
        answerResultList.add(answerResult);
        setAnswerResults(answerResultList);
    }


    static class ProgressItemHolder
    {
        @BindView(R.id.ivCorrect)
        ImageView ivCorrect;

        @BindView(R.id.ivWrong)
        ImageView ivWrong;

        @BindView(R.id.ivDisabled)
        ImageView ivDisabled;

        private View view;

        public ProgressItemHolder(View view)
        {
            this.view = view;
            ButterKnife.bind(this, view);
        }

        public void bind(AnswerResultDto answerResult)
        {
            // The three conditions put every result into exactly one case. Answered and true shows
            // ivCorrect, answered and false shows ivWrong, and unanswered shows ivDisabled
            // whatever isTrue returns.
            ivCorrect.setVisibility(answerResult.isAnswered() && answerResult.isTrue() ? View.VISIBLE : View.GONE);
            ivWrong.setVisibility(answerResult.isAnswered() && !answerResult.isTrue() ? View.VISIBLE : View.GONE);
            ivDisabled.setVisibility(answerResult.isAnswered() ? View.GONE : View.VISIBLE);
        }

        public View getView()
        {
            return view;
        }
    }
}
