/*
 * Shows a list of EventDto objects as rows in a list view. Each row is filled through a holder
 * cached in the row's tag, so recycled rows skip inflation and view lookup. A tap on a row's like
 * icon goes to the one OnEventVotedListener set on the adapter, which receives the event shown in
 * that row. update copies fresh vote and comment counts into the items already held, matched by
 * id, and redraws the list.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.request.RequestType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class EventListAdapter extends ArrayAdapter<EventDto> {
    private DateHelper dateHelper;
    private final LayoutInflater inflater;
    private OnEventVotedListener onEventVotedListener;

    public interface OnEventVotedListener {
        void onEventVoted(EventDto eventDto);
    }

    public EventListAdapter(Context context, List<EventDto> events) {
        super(context, R.layout.item_event, events);
        this.dateHelper = new DateHelper();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Row ids come from the event's own id, so an event keeps the same row id when its position
     * changes.
     */
    @Override
    public long getItemId(int position) {
        EventDto eventDto = getItem(position);
        return eventDto.getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view already carries its holder as tag. A new view is inflated, bound and
        // tagged once, so every view this method returns has a holder.
        final EventListViewHolder viewHolder;
        if (view != null) {
            viewHolder = (EventListViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_event, parent, false);
            viewHolder = new EventListViewHolder(view);
            view.setTag(viewHolder);
        }
        final EventDto event = getItem(position);
        viewHolder.getTvTitle().setText(event.getTitle());
        // TextUtils.isEmpty treats both a null and an empty address as missing, so either one
        // shows "Private".
        viewHolder.getTvEventLocation().setText(TextUtils.isEmpty(event.getAddress()) ? "Private" : event.getAddress());
        // A null start date sets blank text, so the row does not keep the date from the event this
        // view showed before.
        viewHolder.getTvCreatedAt().setText(event.getStartDate() != null ?
                dateHelper.formatDateTime(event.getStartDate()) : "");
        viewHolder.getTvLikes().setText(String.valueOf(event.getVotes()));
        viewHolder.getTvComments().setText(String.valueOf(event.getCountComments()));
        ImageHelper.buildImageListView(getContext(), RequestType.EVENT, event.getImage(), viewHolder.getIvEvent());
        // The listener is set again on each bind so a recycled row reports its current event, not
        // the one it first showed. onEventVotedListener is read at click time, so a listener set
        // after binding still gets the click, and a null listener makes the tap do nothing.
        viewHolder.getIvLike().setOnClickListener(v -> {
            if (onEventVotedListener != null) {
                onEventVotedListener.onEventVoted(event);
            }
        });
        // Shows a filled heart when the event is voted and an outline otherwise. It is set on
        // every bind because the view may be recycled.
        viewHolder.getIvLike().setImageResource(event.isVoted() ? R.drawable.ic_heart_white_24dp :
                R.drawable.ic_heart_outline_white_24dp);
        return view;
    }

    public void setOnEventVotedListener(OnEventVotedListener onEventVotedListener) {
        this.onEventVotedListener = onEventVotedListener;
    }

    /**
     * Scans the adapter's items in order and returns the first event whose id matches, or null
     * when none does.
     */
    public EventDto getItemById(int id) {
        for (int i = 0; i < getCount(); i++) {
           EventDto dto = getItem(i);
            if (dto.getId() == id) {
                return dto;
            }
        }
        return null;
    }

    /**
     * Only items already in the adapter change. For each one, every entry in eventDtoList with the
     * same id overwrites votes, comment count and voted flag, so with duplicate ids the last entry
     * wins. Entries with no match are ignored, and nothing is added or removed. The DTOs are
     * changed in place, and notifyDataSetChanged redraws once after all copies.
     */
    public void update(List<EventDto> eventDtoList) {
        for (int i = 0; i < getCount(); i++) {
            EventDto originalItem = getItem(i);
            for (EventDto updatedItem : eventDtoList) {
                if (originalItem.getId() == updatedItem.getId()) {
                    if (originalItem.getId() == updatedItem.getId()) {
                        originalItem.setVotes(updatedItem.getVotes());
                        originalItem.setCountComments(updatedItem.getCountComments());
                        originalItem.setVoted(updatedItem.isVoted());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Builds 50 sample events from one Random. Each has votes in 0..499, a comment count in
     * 0..399, and a creation time from 0 to 499 hours before now.
     */
    public static List<EventDto> getDummyEvents() {
        Random random = new Random();
        List<EventDto> eventList = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            EventDto dto = new EventDto();
            dto.setTitle("Under normal circumstances he would speak his mind, but, with a gun against his head");
            dto.setGeoLocation("6060 Hazy Apple Field, Kravaksarak, Quebec");
            dto.setVotes(random.nextInt(500));
            dto.setCountComments(random.nextInt(400));
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR, -random.nextInt(500));
            dto.setCreatedAt(calendar.getTime());
            eventList.add(dto);
        }
        return eventList;
    }

    /**
     * Holds the seven row views. ButterKnife.bind in the constructor fills the annotated fields
     * from the row view.
     */
    public static class EventListViewHolder {
        @BindView(R.id.ivEvent)
        ImageView ivEvent;
        @BindView(R.id.ivLike)
        ImageView ivLike;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvEventLocation)
        TextView tvEventLocation;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvComments)
        TextView tvComments;
        @BindView(R.id.tvLikes)
        TextView tvLikes;

        public EventListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public TextView getTvTitle() {
            return tvTitle;
        }

        public TextView getTvEventLocation() {
            return tvEventLocation;
        }

        public TextView getTvCreatedAt() {
            return tvCreatedAt;
        }

        public TextView getTvComments() {
            return tvComments;
        }

        public TextView getTvLikes() {
            return tvLikes;
        }

        public ImageView getIvEvent() {
            return ivEvent;
        }

        public ImageView getIvLike() {
            return ivLike;
        }
    }

}
