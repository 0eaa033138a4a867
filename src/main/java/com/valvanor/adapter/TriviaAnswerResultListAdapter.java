/*
 * Shows one row per answer in a RecyclerView. onCreateViewHolder inflates the row layout, the
 * holder binds its views once, and onBindViewHolder reuses a holder for the answer at each
 * position. The count and every row come straight from the list passed in, so nothing is copied or
 * cached here.
 */
package com.valvanor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.rest.dto.trivia.AnswerResultDto;

import java.util.List;

/**
 * The questions of one trivia run, each marked right, wrong or unanswered. The adapter shows the
 * caller's list itself, so the caller changes that list and then notifies.
 */
public class TriviaAnswerResultListAdapter extends RecyclerView.Adapter<TriviaAnswerResultListAdapter.AnswerResultViewHolder> {

    private final List<AnswerResultDto> answerList;

    public TriviaAnswerResultListAdapter(List<AnswerResultDto> answerList) {
        this.answerList = answerList;
    }

    @Override
    public AnswerResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trivia_answer_result, parent, false);
        return new AnswerResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerResultViewHolder holder, int position) {
        // The position indexes the shared list directly, so changing the list without a notify
        // call can leave a position out of range.
        holder.bind(answerList.get(position));
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    public class AnswerResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.ivCorrect) ImageView ivCorrect;
        @BindView(R.id.ivWrong) ImageView ivWrong;
        @BindView(R.id.ivDisabled) ImageView ivDisabled;

        public AnswerResultViewHolder(View itemView) {
            super(itemView);
            // Fills the four view fields, which bind needs before it can be called.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Exactly one mark is visible; isTrue counts only for an answered question.
         */
        public void bind(AnswerResultDto answerResult) {
            tvTitle.setText(answerResult.getTitle());
            // Example: an answered, true result shows only ivCorrect, and an unanswered one shows
            // only ivDisabled whatever isTrue holds. GONE rather than INVISIBLE means hidden marks
            // take no space.
            ivCorrect.setVisibility(answerResult.isAnswered() && answerResult.isTrue() ? View.VISIBLE : View.GONE);
            ivWrong.setVisibility(answerResult.isAnswered() && !answerResult.isTrue() ? View.VISIBLE : View.GONE);
            ivDisabled.setVisibility(answerResult.isAnswered() ? View.GONE : View.VISIBLE);
        }
    }
}
