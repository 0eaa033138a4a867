/*
 * Shows EventDto objects as rows of a list for choosing an event, each with image, title, start
 * time and address. The adapter has no click handling of its own. Rows are recycled with their
 * holder cached in the view tag, and each bind overwrites every field.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.request.RequestType;

import java.text.SimpleDateFormat;
import java.util.List;

public class EventListForSelectAdapter extends ArrayAdapter<EventDto> {
    private final LayoutInflater inflater;
    private SimpleDateFormat sdf;

    public EventListForSelectAdapter(Context context, List<EventDto> events) {
        super(context, R.layout.item_event_for_select, events);
        // Uses the device's default locale. In English, a Monday at 14:30 formats as "Monday,
        // 02:30 PM".
        this.sdf = new SimpleDateFormat("EEEE', 'hh:mm a");
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Reuses the holder stored in a recycled view's tag; only new views are inflated and
        // tagged.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_event_for_select, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        final EventDto event = getItem(position);
        ImageHelper.buildImageListView(getContext(), RequestType.EVENT, event.getImage(), viewHolder.getIvEvent());
        viewHolder.getTvTitle().setText(event.getTitle());
        // The start time is formatted with sdf. A null start date gives blank text rather than the
        // previous row's time.
        viewHolder.getTvCreatedAt().setText(event.getStartDate() != null ?
                sdf.format(event.getStartDate()) : "");
        // Only a null address becomes "Private"; an empty string is shown as is, which leaves the
        // field blank.
        viewHolder.getTvEventLocation().setText(event.getAddress() == null ? "Private" : event.getAddress());
        return view;
    }

    /**
     * ButterKnife.bind in the constructor fills the four annotated fields from the row view.
     */
    public static class ViewHolder {
        @BindView(R.id.ivEvent)
        ImageView ivEvent;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvEventLocation)
        TextView tvEventLocation;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public ImageView getIvEvent() {
            return ivEvent;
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
    }

}
