/*
 * Pages through an event's photos with one zoomable image view per page, reusing holders as the
 * pager scrolls. Holders create their GestureImageView in code. Each bind loads the photo at that
 * position through ImageHelper as an event image. getImage lets callers reach a page's image view
 * from a holder handed back by the base adapter.
 */
package com.valvanor.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.PhotoDto;
import com.valvanor.rest.request.RequestType;

import java.util.List;

public class PhotoPageAdapter extends RecyclePagerAdapter<PhotoPageAdapter.ViewHolder> {

    private final ViewPager mViewPager;
    List<PhotoDto> photos;
    private int eventId;

    public PhotoPageAdapter(ViewPager pager, int eventId, List<PhotoDto> photos) {
        mViewPager = pager;
        this.eventId = eventId;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup container) {
        ViewHolder holder = new ViewHolder(container);
        // Ties the image's gesture controller to this pager so horizontal swipes can still change
        // pages while the image handles zoom and pan.
        holder.image.getController().enableScrollInViewPager(mViewPager);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoDto photo = photos.get(position);
        ImageHelper.buildImageListView(holder.image.getContext(), RequestType.EVENT, photo.getImage(), holder.image);
    }

    public static GestureImageView getImage(RecyclePagerAdapter.ViewHolder holder) {
        // The cast succeeds only for holders created by this adapter.
        return ((ViewHolder) holder).image;
    }


    static class ViewHolder extends RecyclePagerAdapter.ViewHolder {
        public final GestureImageView image;

        public ViewHolder(ViewGroup container) {
            // The item view is the image itself, with no layout inflated, so itemView can be cast
            // back directly.
            super(new GestureImageView(container.getContext()));
            image = (GestureImageView) itemView;
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
