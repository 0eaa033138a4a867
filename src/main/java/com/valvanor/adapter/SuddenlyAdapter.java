/*
 * Fills the base adapter's data rows with categories. It inflates the shared simple list row and
 * binds the title, description and picture through the holder. Rows are read from getData() by
 * position. Each bind sets a new click listener that records an analytics event with the category
 * id and then opens that category's video list.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.SuddenlyCategoryDto;
import com.valvanor.rest.request.VideoRequestType;

/**
 * Suddenly Wendy categories under the sliding panel's header; a row opens that category's videos.
 */
public class SuddenlyAdapter extends HFRecyclerViewAdapter<SuddenlyCategoryDto, CategoryViewHolder> {

    private final LayoutInflater inflater;

    public SuddenlyAdapter(Context context) {
        super(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void footerOnVisibleItem() {

    }

    @Override
    public CategoryViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_simple_list, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindDataItemViewHolder(CategoryViewHolder holder, int position) {
        final SuddenlyCategoryDto category = getData().get(position);

        // The category's image name is turned into a full picture URL using the adapter's context.
        String pictureUrl = ImageHelper.getPictureUrl(mContext, category.getImage());

        holder.bind(category.getTitle(), category.getDescription(), pictureUrl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks the click with the category id first. It then opens that category's
                // videos with the SUDDENLY request type and a null final argument.
                MixpanelHelper.trackEvent(MixpanelHelper.SUDDENLY_WENDY_CATEGORY_CLICKED_EVENT,
                        MixpanelHelper.SUDDENLY_WENDY_CATEGORY_ID, category.getId());
                ActivityLauncher.showVideoListActivity(mContext, category.getId(), category.getTitle(),
                        VideoRequestType.SUDDENLY, null);
            }
        });
    }
}
