/*
 * Lists trivia entries from the caller's list, inflating one row layout per holder and filling it
 * in the holder's bind method. The adapter keeps the caller's list itself rather than a copy, so
 * clear() empties it for both, and any other change the caller makes needs a notify call
 * afterwards. Each bind also replaces the row's click listener, so a recycled row always opens the
 * trivia it currently shows.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.trivia.HotTriviaDto;
import com.valvanor.rest.request.RequestType;

import java.util.List;

/**
 * The trivias of one category. A tap opens the results of a completed trivia, and otherwise
 * starts the trivia or goes on with it.
 */
public class HotTriviaListAdapter extends RecyclerView.Adapter<HotTriviaListAdapter.HotTriviaViewHolder> {

    /**
     * Shared with the caller: it is read by position on every bind and emptied by clear().
     */
    private final List<HotTriviaDto> hotTriviaList;
    private final LayoutInflater inflater;

    public HotTriviaListAdapter(Context context, List<HotTriviaDto> hotTriviaList) {
        this.inflater = LayoutInflater.from(context);
        this.hotTriviaList = hotTriviaList;
    }

    @Override
    public HotTriviaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hot_trivia, parent, false);
        return new HotTriviaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotTriviaViewHolder holder, int position) {
        holder.bind(hotTriviaList.get(position));
    }

    @Override
    public int getItemCount() {
        return hotTriviaList.size();
    }

    /**
     * Empties the list given to the constructor, so the caller's list is cleared too.
     */
    public void clear() {
        hotTriviaList.clear();
        notifyDataSetChanged();
    }

    public class HotTriviaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon) ImageView ivIcon;
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvSubTitle) TextView tvSubTitle;
        @BindView(R.id.tvPoints) TextView tvPoints;

        public HotTriviaViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields. Without this call they stay null and every bind
            // fails with a NullPointerException.
            ButterKnife.bind(this, view);
        }

        public void bind(final HotTriviaDto hotTrivia) {
            // With no image name the icon is hidden, rather than left showing the picture of the
            // trivia this holder displayed before.
            if (!TextUtils.isEmpty(hotTrivia.getImage())) {
                ImageHelper.buildImageListView(ivIcon.getContext(), RequestType.TRIVIA, hotTrivia.getImage(), ivIcon);
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }

            tvTitle.setText(hotTrivia.getTitle());
            tvSubTitle.setText(hotTrivia.getDescription() == null ? "" : hotTrivia.getDescription());

            // A completed trivia shows its points, a started one its progress ("3/10"), a new one
            // nothing.
            if (hotTrivia.getResults() == null) {
                tvPoints.setVisibility(View.GONE);
            } else {
                tvPoints.setVisibility(View.VISIBLE);
                // For example, completed results with 7 points read "7pts", while 3 of 10 answered
                // but not completed read "3/10".
                tvPoints.setText(hotTrivia.getResults().isCompleted()
                        ? hotTrivia.getResults().getPoints() + "pts"
                        : hotTrivia.getResults().getCountAnswers() + "/" + hotTrivia.getResults().getCountQuestions());
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same completed check as the points text. A row showing points
                    // opens the results, and a row showing progress or nothing starts or continues
                    // the trivia.
                    if (hotTrivia.getResults() != null && hotTrivia.getResults().isCompleted()) {
                        ActivityLauncher.showTriviaResultsActivity(itemView.getContext(), hotTrivia.getTitle(), hotTrivia);
                    } else {
                        ActivityLauncher.showHotTriviaActivity(itemView.getContext(), hotTrivia);
                    }
                }
            });
        }
    }
}
