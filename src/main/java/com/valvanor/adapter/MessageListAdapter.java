/*
 * Keeps its own message list, filled only through addAll and emptied through clearAll, and binds
 * each row straight from that list in onBindViewHolder. New pages are appended at the end and
 * reported as an inserted range, so rows already shown are not rebound. A message without an
 * author gets the default user picture and no name line.
 */
package com.valvanor.adapter;

import android.content.Context;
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
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.MessageDto;
import com.valvanor.rest.dto.UserDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one event's chat, in the order they were loaded: each row shows the author's
 * photo and name, the text and the time.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    /**
     * The event whose chat this is.
     */
    private final EventDto event;

    /**
     * Owned by the adapter. Callers change it only through addAll and clearAll, which also notify
     * the view.
     */
    private final List<MessageDto> messages = new ArrayList<>();

    private DateHelper dateHelper = new DateHelper();

    public MessageListAdapter(EventDto event) {
        this.event = event;
    }

    public void clearAll() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the messages after the ones already shown. A null list adds nothing.
     */
    public void addAll(List<MessageDto> newMessages) {
        // An empty list is skipped as well, which avoids reporting a zero-length insert.
        if (newMessages != null && !newMessages.isEmpty()) {
            // This is the position of the first new row. With 20 messages shown and 5 added, rows
            // 20 to 24 are reported as inserted.
            int start = messages.size();
            messages.addAll(newMessages);
            notifyItemRangeInserted(start, newMessages.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageDto message = messages.get(position);
        Context context = holder.itemView.getContext();

        UserDto author = message.getAuthor();
        if (author != null) {
            Glide.with(context)
                    .load(ImageHelper.getUserPhotoUrl(context, author)).asBitmap()
                    .error(R.drawable.user)
                    .into(holder.ivUser);
            // The full_user_name string resource takes the first name and then the last name as
            // its two arguments.
            holder.tvUserName.setText(context.getString(R.string.full_user_name,
                    author.getFirstName(), author.getLastName()));
            holder.tvUserName.setVisibility(View.VISIBLE);
        } else {
            // Cancels any picture load still pending for this recycled view, so it cannot
            // overwrite the default picture set next.
            Glide.clear(holder.ivUser);
            holder.ivUser.setImageResource(R.drawable.user);
            holder.tvUserName.setVisibility(View.GONE);
        }

        holder.tvMessage.setText(message.getMessage());
        // A missing timestamp is never passed to the formatter; the time is shown as empty text.
        holder.tvCreatedAt.setText(message.getCreatedAt() != null ? dateHelper.formatDateTime(message.getCreatedAt()) : "");
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
