/*
 * Shows ShopDto rows in an ArrayAdapter with each shop's title, status drawable, image, creation
 * time, counts and like state. getView reuses a row's ViewHolder kept in the view tag and forwards
 * taps on the like icon to an optional OnShopVotedListener. update copies fresh vote, comment and
 * voted values into the shops already held, matched by id, then redraws the list.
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
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.ShopDto;
import com.valvanor.rest.request.RequestType;

import java.util.List;

public class ShopListAdapter extends ArrayAdapter<ShopDto> {

    private DateHelper dateHelper = new DateHelper();
    private OnShopVotedListener onShopVotedListener;
    private final LayoutInflater inflater;

    public ShopListAdapter(Context context, List<ShopDto> objects) {
        super(context, R.layout.item_shop, R.id.tvTitle, objects);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // Holder pattern
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag from the else branch, so the
        // view lookups by id run once per inflated row.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_shop, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final ShopDto shop = getItem(position);

        viewHolder.getTvTitle().setText(shop.getTitle());
        ImageHelper.setStatusTitleDrawable(viewHolder.getTvTitle(), shop);
        ImageHelper.buildImageListView(getContext(), RequestType.SHOP, shop.getImage(),
                viewHolder.getIvShop());
        viewHolder.getTvTitle().setText(shop.getTitle());
        // Cleared explicitly when there is no date, so a recycled row does not keep the previous
        // shop's time.
        if (shop.getCreatedAt() != null) {
            viewHolder.getTvCreatedAt()
                    .setText(dateHelper.formatDateTime(shop.getCreatedAt()));
        } else {
            viewHolder.getTvCreatedAt().setText("");
        }
        viewHolder.getTvLikes().setText(String.valueOf(shop.getVotes()));
        viewHolder.getTvComments().setText(String.valueOf(shop.getCommentsCount()));

        viewHolder.getIvLike().setImageResource(shop.isVoted() ? R.drawable.ic_heart_white_24dp
                : R.drawable.ic_heart_outline_white_24dp);
        // The listener field is read at click time, so a listener set after rows are drawn still
        // gets taps; with none set, taps do nothing.
        viewHolder.getIvLike().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onShopVotedListener != null) {
                    onShopVotedListener.onShopVoted(shop);
                }
            }
        });

        // The count is passed both as the plural quantity and as the format argument, so 1 picks
        // the singular form and prints 1.
        viewHolder.getTvItemsCount()
                .setText(getContext().getResources()
                        .getQuantityString(R.plurals.shop_items_count, shop.getShopItemsCount(),
                                shop.getShopItemsCount()));

        return convertView;
    }

    public void setOnShopVotedListener(OnShopVotedListener onShopVotedListener) {
        this.onShopVotedListener = onShopVotedListener;
    }

    /**
     * Only shops already in the adapter change. Entries in shops with no matching id are ignored,
     * and no rows are added or removed. If shops holds the same id twice, the later entry's values
     * win. Every pair is compared, so the cost is adapter size times list size.
     */
    public void update(List<ShopDto> shops) {
        for (int i = 0; i < getCount(); i++) {
            ShopDto originalItem = getItem(i);
            for (ShopDto item : shops) {
                if (originalItem.getId() == item.getId()) {
                    if (originalItem.getId() == item.getId()) {
                        originalItem.setVotes(item.getVotes());
                        originalItem.setCommentsCount(item.getCommentsCount());
                        originalItem.setVoted(item.isVoted());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder {
        ///////////////////
        // Data binding //
        /////////////////

        @BindView(R.id.ivShop) ImageView ivShop;
        @BindView(R.id.ivLike) ImageView ivLike;
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvCreatedAt) TextView tvCreatedAt;
        @BindView(R.id.tvLikes) TextView tvLikes;
        @BindView(R.id.tvComments) TextView tvComments;
        @BindView(R.id.tvItemsCount) TextView tvItemsCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public ImageView getIvShop() {
            return ivShop;
        }

        public ImageView getIvLike() {
            return ivLike;
        }

        public TextView getTvTitle() {
            return tvTitle;
        }

        public TextView getTvCreatedAt() {
            return tvCreatedAt;
        }

        public TextView getTvLikes() {
            return tvLikes;
        }

        public TextView getTvComments() {
            return tvComments;
        }

        public TextView getTvItemsCount() {
            return tvItemsCount;
        }
    }

    public interface OnShopVotedListener {
        public void onShopVoted(ShopDto shop);
    }
}
