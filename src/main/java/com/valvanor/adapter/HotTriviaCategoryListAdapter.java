/*
 * Lists HotTriviaCategoryDto items in a recycler view, with a title, description and picture for
 * each row. Tapping a row opens the trivia list for that category. Rows come from getData() of the
 * base adapter and are inflated from a simple list layout.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryDto;

public class HotTriviaCategoryListAdapter extends HFRecyclerViewAdapter<HotTriviaCategoryDto, CategoryViewHolder> {

    /**
     * Kept for the click handler, which starts the activity with it.
     */
    private Context context;

    private final LayoutInflater inflater;

    public HotTriviaCategoryListAdapter(Context context) {
        super(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    @Override
    public void footerOnVisibleItem() {

    }

    @Override
    public CategoryViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.item_simple_list, parent, false);

        CategoryViewHolder vh = new CategoryViewHolder(v);

        return vh;
    }

    @Override
    public void onBindDataItemViewHolder(CategoryViewHolder holder, int position) {

        // ImageHelper builds the picture URL from the whole category. The click listener captures
        // this category, so each row opens its own list.
        final HotTriviaCategoryDto category = getData().get(position);

        String pictureUrl = ImageHelper.getTriviaCategoryPictureForListUrl(category);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.showHotTriviaListActivity(HotTriviaCategoryListAdapter.this.context, category);
            }
        };

        holder.bind(category.getTitle(), category.getDescription(), pictureUrl, onClickListener);
    }
}
