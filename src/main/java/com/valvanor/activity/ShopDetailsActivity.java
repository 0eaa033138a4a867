package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.dto.ShopDto;
import com.valvanor.rest.dto.ShopItemDto;
import com.valvanor.rest.dto.ShopResponseDto;
import com.valvanor.rest.request.BaseRequest;
import com.valvanor.rest.request.GetShopCommentListRequest;
import com.valvanor.rest.request.RequestType;

/**
 * One shop: its description and items, then its comments, paged on scroll. The header holds the
 * shop and the comment block (add a comment, or sign in for a guest).
 */
public class ShopDetailsActivity extends CommentThreadActivity<ShopResponseDto> {

    public static final String EXTRA_SHOP = "EXTRA_SHOP";

    private ShopDto shop;

    private ShopHeaderHolder headerHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);

        shop = (ShopDto) getIntent().getSerializableExtra(EXTRA_SHOP);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(shop.getTitle());
        setUpCommentList(RequestType.SHOP, shop.getId());

        executeGetCommentsRequest();

        MixpanelHelper.trackEvent("Viewed", "type", MixpanelHelper.VIEW_TYPE_SHOPPING_ITEMS);
    }

    @Override
    public IShareable getShareItem() {
        return shop;
    }

    @Override
    protected View newHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_shop_details_header, recyclerView, false);
        headerHolder = new ShopHeaderHolder(headerView);
        headerHolder.update();
        return headerView;
    }

    @Override
    protected BaseRequest<ShopResponseDto> newPageRequest(int shift) {
        return new GetShopCommentListRequest(shop.getId(), shift);
    }

    @Override
    protected void onPageLoaded(ShopResponseDto response, int count) {
        shop = response.getData();
        setTitle(shop.getTitle());
        headerHolder.update();
        addPage(shop.getComments(), count);
        // The share action now hands out the loaded shop.
        supportInvalidateOptionsMenu();
    }

    /**
     * The shop above the comments; update() shows the activity's current shop and its items.
     */
    class ShopHeaderHolder {

        private final ImageView ivShop;
        private final TextView tvTitle;
        private final TextView tvDescription;
        private final TextView tvLikes;
        private final ViewGroup llShopItems;

        ShopHeaderHolder(View view) {
            ivShop = (ImageView) view.findViewById(R.id.ivShop);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            tvLikes = (TextView) view.findViewById(R.id.tvLikes);
            llShopItems = (ViewGroup) view.findViewById(R.id.llShopItems);
        }

        void update() {
            tvTitle.setText(shop.getTitle());
            ImageHelper.buildImageListView(ShopDetailsActivity.this, RequestType.SHOP, shop.getImage(), ivShop);
            tvDescription.setText(TextUtils.isEmpty(shop.getDescription()) ? "" : Html.fromHtml(shop.getDescription()));
            tvLikes.setText(getString(R.string.likes, shop.getVotes()));

            llShopItems.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(ShopDetailsActivity.this);
            for (ShopItemDto item : shop.getShopItems()) {
                View row = inflater.inflate(R.layout.item_shop_item, llShopItems, false);
                ((TextView) row.findViewById(R.id.tvTitle)).setText(item.getTitle());
                ((TextView) row.findViewById(R.id.tvPrice)).setText(item.getPrice());
                ((TextView) row.findViewById(R.id.tvDescription)).setText(item.getDescription());
                llShopItems.addView(row);
            }
        }
    }
}
