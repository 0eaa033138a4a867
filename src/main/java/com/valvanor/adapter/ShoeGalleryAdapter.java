/*
 * Shows gallery images from a MediaStore cursor in a RecyclerView and lets the user pick one, with
 * at most one item highlighted. Each bind reads the row's image file path and index. A tap redraws
 * the old and new selection and reports the path to an optional listener. resetSelectedItem clears
 * the highlight without calling the listener.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.ImageHelper;
import com.valvanor.ui.CursorRecyclerViewAdapter;

public class ShoeGalleryAdapter extends CursorRecyclerViewAdapter<ShoeGalleryAdapter.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Index of the highlighted item, or null when nothing is selected.
     */
    private Integer selectedPosition;

    private OnItemSelectedListener onItemSelectedListener;

    public ShoeGalleryAdapter(Context context, Cursor cursor) {
        super(context, cursor);

        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final Cursor cursor) {
        // The cursor's current row index serves as the item position, both for the highlight and
        // in the click handler.
        final int position = cursor.getPosition();

        final String uri = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

        // With selectedPosition 4, the row at 4 binds highlighted and every other row binds plain.
        viewHolder.bind(uri, selectedPosition != null && position == selectedPosition);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the previously highlighted row so it loses its background. Selecting 2
                // and then tapping 5 notifies both 2 and 5, and row 2 rebinds with isSelected
                // false.
                if (selectedPosition != null) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
                notifyItemChanged(position);

                fireOnItemSelected(uri);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_shoe_gallery, viewGroup, false);

        return new ViewHolder(view);
    }

    private void fireOnItemSelected(String uri) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(uri);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void resetSelectedItem() {
        if (selectedPosition != null) {
            // The index is copied before nulling, so when that row rebinds it finds no selection
            // and draws plain.
            int position = selectedPosition;
            selectedPosition = null;
            notifyItemChanged(position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String imageUri, boolean isSelected) {
            ImageHelper.buildImageView(ivIcon.getContext(), imageUri, ivIcon);

            if (isSelected) {
                itemView.setBackgroundResource(R.drawable.shoe_selected_bg);
            } else {
                // Clearing is needed because holders are reused; without it, a recycled holder
                // that once showed the highlight would keep it.
                itemView.setBackground(null);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String imageUri);
    }
}
