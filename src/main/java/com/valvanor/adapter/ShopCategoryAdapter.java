package com.valvanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.IImageHolder;
import com.valvanor.rest.dto.ShopCategoryDto;

/**
 * Shop categories (or special offers, which are categories with their own image folder) under a
 * header. A row opens the shops of its category.
 */
public class ShopCategoryAdapter extends HFRecyclerViewAdapter<ShopCategoryDto, CategoryViewHolder> {

    private final LayoutInflater inflater;

    public ShopCategoryAdapter(Context context) {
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
        final ShopCategoryDto category = getData().get(position);

        // A special offer names its image folder; a plain category's image is in the default one.
        String pictureUrl = category instanceof IImageHolder
                ? ImageHelper.getPictureUrl((IImageHolder) category)
                : ImageHelper.getPictureUrl(mContext, category.getImage());

        holder.bind(category.getTitle(), null, pictureUrl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.showShopListActivity(mContext, category.getId(), category.getTitle());
            }
        });
    }
}
