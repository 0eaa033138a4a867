/*
 * Shows a list inside a sliding-up panel, either shop categories or special offers, depending on a
 * boolean argument. onViewCreated reads the argument and builds the adapter, panel header and
 * background. Each onStart then sends the matching request: a success replaces the adapter's data,
 * and a failure shows an error. The header toggles the panel, and a panel listener keeps the
 * header's arrow and menu label in step with the panel state. Special offers go into the same
 * adapter as shop categories, held as ShopCategoryDto entries.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valvanor.R;
import com.valvanor.adapter.ShopCategoryAdapter;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.ShopCategoryDto;
import com.valvanor.rest.dto.ShopCategoryListResponseDto;
import com.valvanor.rest.dto.specialoffer.SpecialOfferDto;
import com.valvanor.rest.dto.specialoffer.SpecialOfferListResponseDto;
import com.valvanor.rest.request.GetShopCategoryListRequest;
import com.valvanor.rest.request.specialoffer.GetSpecialOffersRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.TopCropImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryListFragment extends ProgressFragment {

    /**
     * Argument key for the mode flag read in onViewCreated.
     */
    public static final String EXTRA_IS_SPECIAL_OFFERS = "EXTRA_IS_SPECIAL_OFFERS";

    @BindView(R.id.rvShopCategory)
    RecyclerView rvShopCategory;

    @BindView(R.id.ivBackground)
    TopCropImageView ivBackground;

    @BindView(R.id.slidingUpPanel)
    SlidingUpPanelLayout slidingUpPanelLayout;

    private ShopCategoryAdapter adapter;

    private View tvMenu;

    private ImageView ivMenuArrow;

    private boolean isSpecialOffers;

    public static ShopCategoryListFragment getInstance(boolean isSpecialOffers) {
        ShopCategoryListFragment fragment = new ShopCategoryListFragment();

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_SPECIAL_OFFERS, isSpecialOffers);

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_shop_category_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing bundle or key means false, which selects the shop category list.
        isSpecialOffers = getArguments() != null && getArguments().getBoolean(EXTRA_IS_SPECIAL_OFFERS, false);

        setUpControls();
    }

    @Override
    public void onStart() {
        super.onStart();

        // isSpecialOffers is set in onViewCreated, which runs before onStart, so the matching
        // request is chosen.
        if (isSpecialOffers) {
            executeGetSpecialOfferListRequest();
        } else {
            executeGetShopCategoryListRequest();
        }
    }

    private void setUpControls() {
        adapter = new ShopCategoryAdapter(getContext());
        rvShopCategory.setAdapter(adapter);
        rvShopCategory.setLayoutManager(new LinearLayoutManager(getContext()));

        // Inflated against the RecyclerView only for layout parameters and not attached; the
        // adapter shows it as its header.
        View headerView = getLayoutInflater(null).inflate(R.layout.layout_sliding_panel_header, rvShopCategory, false);
        adapter.setHeaderView(headerView);
        tvMenu = headerView.findViewById(R.id.tvMenu);
        ivMenuArrow = (ImageView) headerView.findViewById(R.id.ivIcon);
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only COLLAPSED shows the up arrow and the menu label; every other state shows
                // the down arrow and hides the label.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    ivMenuArrow.setImageResource(R.drawable.ic_chevron_up_grey600_18dp);
                    tvMenu.setVisibility(View.VISIBLE);
                } else {
                    ivMenuArrow.setImageResource(R.drawable.ic_chevron_down_grey600_18dp);
                    tvMenu.setVisibility(View.GONE);
                }
            }
        });
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the header expands a collapsed panel and collapses it from any other
                // state.
                if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                } else {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        });


        // The background follows the same mode flag as the request.
        ImageHelper.buildBackground(getActivity(), isSpecialOffers ? ImageHelper.BackgroundType.SPECIAL_OFFERS : ImageHelper.BackgroundType.SHOPPING, ivBackground);
    }

    private void populateSuddenlyCategories(List<ShopCategoryDto> categories) {
        // The data is copied into a new ArrayList before it is handed to the adapter.
        adapter.setData(new ArrayList<>(categories));
    }

    private void populateSpecialOffers(List<SpecialOfferDto> categories) {
        // Each SpecialOfferDto is added as a ShopCategoryDto, because a List of the subtype cannot
        // be passed where a list of ShopCategoryDto is expected.
        ArrayList<ShopCategoryDto> specialOffers = new ArrayList<>();
        for (SpecialOfferDto specialOfferDto : categories) {
            specialOffers.add(specialOfferDto);
        }
        adapter.setData(specialOffers);
    }

    private void executeGetShopCategoryListRequest() {
        showProgress();

        getSpiceManager().execute(new GetShopCategoryListRequest(),
                new BaseResponseListener<ShopCategoryListResponseDto>() {

                    @Override
                    public void onRequestSuccess(ShopCategoryListResponseDto suddenlyCategoryListResponseDto) {
                        hideProgress();

                        populateSuddenlyCategories(suddenlyCategoryListResponseDto.getData().getShopCategories());
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);

                        // Failure hides the progress indicator and shows the error; the adapter
                        // data stays as it was.
                        hideProgress();

                        showErrorMessage(ShopCategoryListFragment.this);
                    }
                });
    }

    private void executeGetSpecialOfferListRequest() {
        showProgress();

        getSpiceManager().execute(new GetSpecialOffersRequest(),
                new BaseResponseListener<SpecialOfferListResponseDto>() {

                    @Override
                    public void onRequestSuccess(SpecialOfferListResponseDto responseDto) {
                        hideProgress();

                        populateSpecialOffers(responseDto.getData().getSpecialOffers());
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);

                        hideProgress();

                        showErrorMessage(ShopCategoryListFragment.this);
                    }
                });
    }
}
