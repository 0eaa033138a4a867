package com.valvanor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.rest.dto.trivia.HotTriviaAnswerDto;

import java.util.List;

/**
 * The answer choices of one trivia question, of which one at a time can be picked. The adapter
 * shows the caller's list itself, so the caller changes that list and then notifies.
 */
public class AnswerListAdapter extends RecyclerView.Adapter<AnswerListAdapter.AnswerViewHolder> {

    public interface OnAnswerClickListener {
        void onAnswerClick(int answerId);
    }

    private final List<HotTriviaAnswerDto> answerList;

    private OnAnswerClickListener onAnswerClickListener;

    /**
     * The id of the picked answer; 0 while nothing is picked.
     */
    private int answerId;

    public AnswerListAdapter(List<HotTriviaAnswerDto> answerList) {
        this.answerList = answerList;
    }

    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        this.onAnswerClickListener = onAnswerClickListener;
    }

    public int getAnswerId() {
        return answerId;
    }

    /**
     * Empties the shared list and drops the pick, ready for the next question.
     */
    public void clear() {
        answerList.clear();
        answerId = 0;
        notifyDataSetChanged();
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trivia_answer, parent, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        holder.bind(answerList.get(position));
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    public class AnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAnswer) CheckedTextView tvAnswer;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final HotTriviaAnswerDto answer) {
            tvAnswer.setText(answer.getTitle());
            tvAnswer.setChecked(answer.getId() == answerId);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answerId = answer.getId();
                    // Redraws every row, so the previous pick loses its mark.
                    notifyDataSetChanged();
                    if (onAnswerClickListener != null) {
                        onAnswerClickListener.onAnswerClick(answerId);
                    }
                }
            });
        }
    }
}
