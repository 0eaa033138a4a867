/*
 * Shows a trivia leaderboard in a RecyclerView, where each row gets a rank, a bar whose width
 * reflects the entry's points, the user's photo and name, the points and an elapsed time. The
 * adapter inflates rows, fills in a missing rank from the list position and hands each LeaderDto
 * to its holder. The holder reads the adapter's list, context and time cache. Rows belonging to
 * the signed-in user are highlighted by comparing user ids with the session user. Because holders
 * are recycled, bind sets or resets every view on every call.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvanor.R;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.trivia.LeaderDto;

import java.util.Hashtable;
import java.util.List;

public class LeaderListAdapter extends RecyclerView.Adapter<LeaderListAdapter.LeaderViewHolder> {
    LayoutInflater inflater;
    private Context context;
    private List<LeaderDto> leaderList;
    /**
     * Cache of formatted time strings keyed by seconds. All holders of this adapter share it, and
     * nothing ever empties it.
     */
    private Hashtable<Integer, String> timeHashTable = new Hashtable<>();

    public LeaderListAdapter(Context context, List<LeaderDto> leaderList) {
        this.context = context;
        this.leaderList = leaderList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public LeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_trivia_leader, parent, false);
        LeaderViewHolder holder = new LeaderViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(LeaderViewHolder holder, int position) {
        LeaderDto leader = leaderList.get(position);
        // A rank of 0 counts as unset and is replaced by the 1-based position, so position 4
        // becomes rank 5. This writes into the DTO itself, so the value sticks on later binds.
        if (leader.getRank() == 0) leader.setRank(position + 1);
        holder.bind(leader);
    }

    @Override
    public int getItemCount() {
        return leaderList.size();
    }

    public int getMaxPoints() {
        // Takes the first entry's points as the maximum for the bar scale. An empty list gives 0.
        return (leaderList.size() > 0) ? leaderList.get(0).getPoints() : 0;
    }

    class LeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRanking) TextView tvRanking;
        @BindView(R.id.vRankingBg) View vRankingBg;
        @BindView(R.id.ivUser) ImageView ivUser;
        @BindView(R.id.tvUserName) TextView tvUserName;
        @BindView(R.id.tvTime) TextView tvTime;
        @BindView(R.id.tvPoints) TextView tvPoints;
        @BindView(R.id.ivMe) View ivMe;

        public LeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(LeaderDto leader) {
            tvRanking.setText(String.valueOf(leader.getRank()));

            int width = getRankingBgWidth(leader.getPoints(), getMaxPoints());
            vRankingBg.getLayoutParams().width = width;

            boolean me = false;
            // With no user there is nothing to compare, so the row is never treated as the current
            // user's.
            if (leader.getUser() != null) {
                me = SessionContext.getInstance().getUser().getId() == leader.getUser().getId();
                Glide.with(context)
                        .load(ImageHelper.getUserPhotoUrl(context, leader.getUser()))
                        .asBitmap()
                        .placeholder(R.drawable.user)
                        .error(R.drawable.user)
                        .into(ivUser);

                tvUserName.setText(me
                        ? tvUserName.getContext().getString(R.string.you)
                        : context.getString(R.string.full_user_name, leader.getUser().getFirstName(), leader.getUser().getLastName()));
            } else {
                // Cancels any image load still pending for this recycled view so an earlier row's
                // photo cannot appear, then shows the default avatar.
                Glide.clear(ivUser);
                ivUser.setImageResource(R.drawable.user);
                tvUserName.setText(null);
            }

            tvUserName.setTextColor(me ? ContextCompat.getColor(context, R.color.primary) :
                    ContextCompat.getColor(context, R.color.primary_text));

            ivMe.setVisibility(me ? View.VISIBLE : View.GONE);
            tvPoints.setText(String.valueOf(leader.getPoints()));
            tvPoints.setTextColor(me ? ContextCompat.getColor(context, android.R.color.white) :
                    ContextCompat.getColor(context, R.color.secondary_text));
            // The background is cleared for all other rows, because a recycled view may still
            // carry the highlight from a previous bind.
            if (me)
                tvPoints.setBackgroundResource(R.drawable.trivia_my_points_bg);
            else
                tvPoints.setBackground(null);
            tvTime.setText(getTimeString(leader.getTime()));

        }

        // Bar width proportional to the leader's points, relative to the screen width
        private int getRankingBgWidth(int points, int maxPoints) {
            // Multiplies in int, then divides as double. A 1080 px wide screen with 50 points and
            // a 200-point maximum gives 54000 / 200.0 = 270 px, and an entry whose points equal
            // the maximum spans the full screen width.
            return (int) (context.getResources().getDisplayMetrics().widthPixels * points / (1.0 * maxPoints));
        }

        // Formats seconds as HH:MM:SS, caching the result per value
        private String getTimeString(int time) {
            String timeBuilt;
            if (timeHashTable.containsKey(time)) {
                timeBuilt = timeHashTable.get(time);
            } else {
                StringBuilder timeBuilder = new StringBuilder();
                // For 3725 seconds this gives hour 1, min 2 and sec 5, which renders as
                // "01:02:05". Hours of 100 or more simply print all their digits.
                int hour = time / (60 * 60);
                int min = (time - (hour * 60 * 60)) / 60;
                int sec = time - (hour * 60 * 60) - (min * 60);
                if (hour < 10)
                    timeBuilder.append("0");
                timeBuilder.append(hour).append(":");
                if (min < 10)
                    timeBuilder.append("0");
                timeBuilder.append(min).append(":");
                if (sec < 10)
                    timeBuilder.append("0");
                timeBuilder.append(sec);
                timeHashTable.put(time, timeBuilder.toString());
                timeBuilt = timeBuilder.toString();
            }
            return timeBuilt;
        }
    }

}
