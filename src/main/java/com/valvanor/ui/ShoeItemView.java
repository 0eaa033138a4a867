/*
 * A card for one ShoeDto that shows its picture, star rating, comment count and flagged marker.
 * Both constructors inflate item_shoe into this frame and bind the four views. setShoe fills all
 * four on each call, so a recycled card fully takes on the new shoe.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.ShoeHelper;
import com.valvanor.rest.dto.shoe.ShoeDto;

public class ShoeItemView extends FrameLayout {

    @BindView(R.id.ivShoe)
    ImageView ivShoe;

    @BindView(R.id.item_shoe_is_flagged)
    ImageView mIsFlagged;

    @BindView(R.id.tvComments)
    TextView tvComments;
    @BindView(R.id.rbShoe)
    RatingBar rbShoe;

    public ShoeItemView(@NonNull Context context) {
        super(context);

        init();
    }

    public ShoeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

        init();
    }

    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_shoe, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * shoe must be non-null, because its getters are called directly.
     */
    public void setShoe(ShoeDto shoe) {
        tvComments.setText(String.valueOf(shoe.getCountComments()));
        // Example: 0 comments hides the count, and 3 shows "3"; the text is set either way.
        tvComments.setVisibility(shoe.getCountComments() > 0 ? VISIBLE : GONE);

        rbShoe.setRating(shoe.getRating());

        // ImageHelper chooses the URL from the shoe and loads it into ivShoe.
        ImageHelper.buildImageView(
                getContext(),
                ImageHelper.getPictureUrl(shoe),
                ivShoe);

        // ShoeHelper decides the flag, and the marker is removed from layout when the shoe is not
        // flagged.
        mIsFlagged.setVisibility(ShoeHelper.isFlagged(shoe) ? VISIBLE : GONE);
    }
}
