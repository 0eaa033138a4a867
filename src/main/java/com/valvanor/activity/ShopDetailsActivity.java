package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.adapter.CommentListRecyclerViewAdapter;
import com.valvanor.comment.CommentActionHandler;
import com.valvanor.comment.OnCommentListener;
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.dto.CommentDto;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.dto.ShopDto;
import com.valvanor.rest.dto.ShopItemDto;
import com.valvanor.rest.dto.ShopResponseDto;
import com.valvanor.rest.request.GetShopCommentListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.response.BaseResponseListener;

import javax.inject.Inject;

/**
 * One shop: its description and items, then its comments, paged on scroll. The header holds the
 * shop and the comment block (add a comment, or sign in for a guest).
 */
public class ShopDetailsActivity extends ShareProgressActivity implements OnCommentListener {

    public static final String EXTRA_SHOP = "EXTRA_SHOP";

    @Inject
    LoginBlockPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ShopDto shop;

    private CommentListRecyclerViewAdapter adapter;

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
        setUpControls();

        executeGetCommentsRequest();

        MixpanelHelper.trackEvent("Viewed", "type", MixpanelHelper.VIEW_TYPE_SHOPPING_ITEMS);
    }

    @Override
    public LoginBlockPresenter presenter() {
        return mPresenter;
    }

    @Override
    public IShareable getShareItem() {
        return shop;
    }

    private void setUpControls() {
        adapter = new CommentListRecyclerViewAdapter(this);
        CommentActionHandler commentActionHandler = new CommentActionHandler(this, this);
        adapter.setCommentActionHandler(commentActionHandler);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));

        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_shop_details_header, recyclerView, false);
        headerHolder = new ShopHeaderHolder(headerView);
        headerHolder.update();
        final ProgressFragment commentBlock =
                mCommentBlockProvider.newFragment(this, commentActionHandler, RequestType.SHOP, shop.getId());
        // The block's container is in the header, which exists in the window only once attached.
        headerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                getSupportFragmentManager().beginTransaction().replace(R.id.flAddComment, commentBlock).commit();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adapter.setHeaderView(headerView);
    }

    @Override
    public void executeRequest() {
        executeGetCommentsRequest();
    }

    /**
     * Loads the shop with the next page of comments, starting after the comments already shown.
     */
    private void executeGetCommentsRequest() {
        showProgress(true);
        isLoading = true;
        final GetShopCommentListRequest request = new GetShopCommentListRequest(shop.getId(), adapter.getDataItemCount());
        getSpiceManager().execute(request, new BaseResponseListener<ShopResponseDto>() {
            @Override
            public void onRequestSuccess(ShopResponseDto response) {
                isLoading = false;
                hideProgress();

                shop = response.getData();
                setTitle(shop.getTitle());
                headerHolder.update();
                adapter.addData(shop.getComments());
                // A page shorter than the requested count is the last one.
                hasMore = shop.getComments().size() >= request.getCount();
                // The share action now hands out the loaded shop.
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                isLoading = false;
                hideProgress();
                showErrorMessage(ShopDetailsActivity.this);
            }
        });
    }

    @Override
    public void onCommentAdded(CommentDto comment) {
        adapter.addData(0, comment);
    }

    @Override
    public void onCommentUpdated(CommentDto comment) {
        int position = adapter.getData().indexOf(comment);
        if (position >= 0) {
            adapter.notifyMyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentDeleted(CommentDto comment) {
        adapter.removeData(comment);
    }

    @Override
    public void onCommentFailure() {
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
