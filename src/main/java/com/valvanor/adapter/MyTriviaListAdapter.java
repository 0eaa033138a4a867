/*
 * Lists the user's trivia entries in a RecyclerView. Each row shows an optional image, the title,
 * creation time and description, plus either points or answer progress. The adapter inflates rows
 * and hands each HotTriviaDto to its holder. Tapping a row that has results opens either the
 * results screen or the trivia itself, depending on whether the trivia is completed. The list is
 * held by reference, so clear empties the caller's list too.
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
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.trivia.HotTriviaDto;
import com.valvanor.rest.request.RequestType;

import java.util.List;

public class MyTriviaListAdapter extends RecyclerView.Adapter<MyTriviaListAdapter.MyTriviaViewHolder> {

    private final List<HotTriviaDto> myTriviaList;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * One formatter is reused for every row's creation time.
     */
    private DateHelper dateHelper = new DateHelper();

    public MyTriviaListAdapter(Context context, List<HotTriviaDto> myTriviaList) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.myTriviaList = myTriviaList;
    }

    @Override
    public MyTriviaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_my_trivia, parent, false);
        MyTriviaViewHolder holder = new MyTriviaViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyTriviaViewHolder holder, int position) {
        holder.bind(myTriviaList.get(position));
    }

    @Override
    public int getItemCount() {
        return myTriviaList.size();
    }

    public void clear() {
        myTriviaList.clear();
        // Notifies the view after removing the items so it does not draw rows for positions that
        // no longer exist.
        notifyDataSetChanged();
    }

    public class MyTriviaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon) ImageView ivIcon;
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvSubTitle) TextView tvSubtitle;
        @BindView(R.id.tvCreatedAt) TextView tvCreatedAt;
        @BindView(R.id.tvPoints) TextView tvPoints;
        @BindView(R.id.tvAnswerCount) TextView tvAnswerCount;

        public MyTriviaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final HotTriviaDto hotTrivia) {

            // Rows without an image hide the icon entirely, so the layout collapses instead of
            // showing a stale picture from a recycled row.
            if (!TextUtils.isEmpty(hotTrivia.getImage())) {
                ImageHelper.buildImageListView(ivIcon.getContext(), RequestType.TRIVIA, hotTrivia.getImage(), ivIcon);
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }

            tvTitle.setText(hotTrivia.getTitle());
            tvCreatedAt.setText(hotTrivia.getCreatedAt() == null ? "" : dateHelper.formatDateTime(hotTrivia.getCreatedAt()));
            tvSubtitle.setText(hotTrivia.getDescription() == null ? "" : hotTrivia.getDescription());

            if (hotTrivia.getResults() != null) {

                // Completed trivia show the score, such as "120pts", and unfinished ones show
                // progress as answers over questions, such as "3/10". Both texts are set either
                // way, and only visibility decides which one is seen.
                tvPoints.setVisibility(hotTrivia.getResults().isCompleted() ? View.VISIBLE : View.GONE);
                tvAnswerCount.setVisibility(hotTrivia.getResults().isCompleted() ? View.GONE : View.VISIBLE);
                tvPoints.setText(hotTrivia.getResults().getPoints() + "pts");
                tvAnswerCount.setText(hotTrivia.getResults().getCountAnswers() + "/" + hotTrivia.getResults().getCountQuestions());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Completion is read when the row is tapped, not when it was bound.
                        if (hotTrivia.getResults().isCompleted()) {
                            ActivityLauncher.showTriviaResultsActivity(itemView.getContext(), hotTrivia.getTitle(), hotTrivia);
                        } else {
                            ActivityLauncher.showHotTriviaActivity(itemView.getContext(), hotTrivia);
                        }
                    }
                });
            } else {
                tvPoints.setVisibility(View.GONE);
                tvAnswerCount.setVisibility(View.GONE);
                // Removes a listener left by an earlier bind of this recycled view, so rows
                // without results do nothing when tapped.
                itemView.setOnClickListener(null);
            }
        }
    }
}
