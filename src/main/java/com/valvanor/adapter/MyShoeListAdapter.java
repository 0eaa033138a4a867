/*
 * Binds shoe rows from the caller's list through each holder's bind method. The context given to
 * the constructor is used for image loading, status colors and launching the details screen. The
 * showStatus flag, fixed at construction, decides whether the status line can appear at all; when
 * it is false, every row hides it.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.ShoeHelper;
import com.valvanor.rest.dto.shoe.ShoeDto;

import java.util.List;

/**
 * One row per shoe: picture, description, rating and comment count; a tap opens the shoe. The
 * user's own shoes also show their review status. The adapter shows the caller's list itself, so
 * the caller changes that list and then notifies.
 */
public class MyShoeListAdapter extends RecyclerView.Adapter<MyShoeListAdapter.MyShoeViewHolder> {

    /**
     * Used by every holder, not only for inflation: image loading, the status color and the
     * click's details launch all take it.
     */
    private final Context context;
    private final List<ShoeDto> shoeList;
    private final boolean showStatus;
    private final LayoutInflater inflater;

    public MyShoeListAdapter(Context context, List<ShoeDto> shoeList, boolean showStatus) {
        this.context = context;
        this.shoeList = shoeList;
        this.showStatus = showStatus;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyShoeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_shoe, parent, false);
        return new MyShoeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyShoeViewHolder holder, int position) {
        holder.bind(shoeList.get(position));
    }

    @Override
    public int getItemCount() {
        return shoeList.size();
    }

    /**
     * Not static, since bind reads the adapter's context and showStatus.
     */
    public class MyShoeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivShoe) ImageView ivShoe;
        @BindView(R.id.tvDescription) TextView tvDescription;
        @BindView(R.id.tvStatus) TextView tvStatus;
        @BindView(R.id.rbShoe) RatingBar rbShoe;
        @BindView(R.id.tvComments) TextView tvComments;

        public MyShoeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final ShoeDto shoe) {
            ImageHelper.buildImageView(context, ImageHelper.getPictureUrl(shoe), ivShoe);
            tvDescription.setText(shoe.getDescription() == null ? "" : shoe.getDescription());
            rbShoe.setRating(shoe.getRating());
            // The comment count is turned into text first. Passing the int itself would be read as
            // a string resource id.
            tvComments.setText(String.valueOf(shoe.getCountComments()));

            // The status shows only when the flag is set and the status is non-empty. A null or ""
            // status hides the line, and so does any status when the flag is off.
            if (showStatus && !TextUtils.isEmpty(shoe.getStatus())) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(shoe.getStatus());
                // ShoeHelper maps the shoe to a color resource id, which ContextCompat resolves to
                // the actual color for this context.
                tvStatus.setTextColor(ContextCompat.getColor(context, ShoeHelper.getColorByStatus(shoe)));
            } else {
                tvStatus.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.showShoeDetailsActivity(context, shoe);
                }
            });
        }
    }
}
