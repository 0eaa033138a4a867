/*
 * Holds the photo list passed in by the caller, appends pages to it through addAll, and binds each
 * cell from it. On a tap it puts that same list, the event and the tapped position into the
 * viewer's Intent, so the viewer receives every photo loaded up to that moment.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.activity.EventPhotoViewActivity;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.PhotoDto;
import com.valvanor.rest.request.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of an event's photos. Tapping one opens the full-screen viewer on the photos loaded
 * so far, at the tapped one.
 */
public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.ViewHolder> {

    private final EventDto event;

    /**
     * An ArrayList, so it can go into the viewer's Intent as a serializable extra.
     */
    private final ArrayList<PhotoDto> photos;

    public PhotoListAdapter(EventDto event, ArrayList<PhotoDto> photos) {
        this.event = event;
        this.photos = photos;
    }

    /**
     * This also empties the caller's list, since the adapter keeps that list itself.
     */
    public void clear() {
        photos.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the photos after the ones already shown. A null list adds nothing.
     */
    public void addAll(List<PhotoDto> newPhotos) {
        if (newPhotos != null && !newPhotos.isEmpty()) {
            // With 30 photos shown and 12 added, rows 30 to 41 are reported as inserted.
            int start = photos.size();
            photos.addAll(newPhotos);
            notifyItemRangeInserted(start, newPhotos.size());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PhotoDto photo = photos.get(position);
        ImageHelper.buildSmallImageListView(holder.ivPhoto.getContext(), RequestType.EVENT, photo.getImage(), holder.ivPhoto);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                context.startActivity(new Intent(context, EventPhotoViewActivity.class)
                        .putExtra(EventPhotoViewActivity.EXTRA_EVENT, event)
                        .putExtra(EventPhotoViewActivity.EXTRA_PHOTO_LIST, photos)
                        .putExtra(EventPhotoViewActivity.EXTRA_POSITION, holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        ImageView ivPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
