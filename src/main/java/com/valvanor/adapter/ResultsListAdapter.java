/*
 * Shows the answers of a finished trivia from the caller's list, one row per answer, bound in the
 * holder's bind method. Each row shows exactly one of two marks, depending on whether the answer
 * was correct.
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
import com.valvanor.rest.dto.MyTriviaResultsAnswerDto;

import java.util.List;

/**
 * The questions of a finished trivia, each marked right or wrong.
 */
public class ResultsListAdapter extends RecyclerView.Adapter<ResultsListAdapter.ResultViewHolder> {

    /**
     * Not copied, so later changes by the caller need a notify call before they show.
     */
    private final List<MyTriviaResultsAnswerDto> answerList;

    public ResultsListAdapter(List<MyTriviaResultsAnswerDto> answerList) {
        this.answerList = answerList;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trivia_answer_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        holder.bind(answerList.get(position));
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.ivCorrect) ImageView ivCorrect;
        @BindView(R.id.ivWrong) ImageView ivWrong;
        @BindView(R.id.ivDisabled) ImageView ivDisabled;

        public ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MyTriviaResultsAnswerDto answer) {
            tvTitle.setText(answer.getQuestionText());
            // Both marks are set on every bind, so a recycled row never keeps the mark of its
            // previous answer.
            ivCorrect.setVisibility(answer.isCorrectAnswer() ? View.VISIBLE : View.GONE);
            ivWrong.setVisibility(answer.isCorrectAnswer() ? View.GONE : View.VISIBLE);
            // The disabled mark is hidden for every answer, whatever its result.
            ivDisabled.setVisibility(View.GONE);
        }
    }
}
