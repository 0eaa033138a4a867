/*
 * Shows a list of categories in a RecyclerView inside a sliding-up panel laid over a background
 * image, and fills the list from one network request. onCreateView inflates the layout and binds
 * the annotated views. onViewCreated then sets the background, attaches the adapter and a header
 * row, and wires the panel listeners before it starts the request. Tapping the header toggles the
 * panel between collapsed and expanded. Each panel state change swaps the header arrow icon and
 * shows or hides the menu label. On success the categories are copied into the adapter, and on
 * either outcome the progress indicator is hidden.
 */
package com.valvanor.activity;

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
import com.valvanor.adapter.SuddenlyAdapter;
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.SuddenlyCategoryDto;
import com.valvanor.rest.dto.SuddenlyCategoryListDto;
import com.valvanor.rest.dto.SuddenlyCategoryListResponseDto;
import com.valvanor.rest.request.GetSuddenlyCategoryListRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.TopCropImageView;

import java.util.ArrayList;
import java.util.List;

public class SuddenlyCategoriesFragment extends ProgressFragment {
    @BindView(R.id.rvSuddenly)
    RecyclerView rvSuddenly;
    @BindView(R.id.slidingUpPanel)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.ivBackground)
    TopCropImageView ivBackground;
    /**
     * Created in onViewCreated before the request starts, so the success callback always finds a
     * non-null adapter to fill.
     */
    private SuddenlyAdapter adapter;
    /**
     * These two header views are looked up by hand rather than bound by ButterKnife, so unbinding
     * the view binding does not clear them.
     */
    View tvMenu;
    ImageView ivMenuArrow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view returned by super is ignored; this fragment's own inflated layout is what it
        // returns.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_suddenly_categories, container, false);
        // Fills the @BindView fields; onViewCreated relies on them being set by this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageHelper.buildBackground(getContext(), ImageHelper.BackgroundType.SUDDENLY, ivBackground);
        adapter = new SuddenlyAdapter(getContext());
        rvSuddenly.setAdapter(adapter);
        rvSuddenly.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView is passed only to supply layout params; attachToRoot is false because
        // the adapter places the header itself.
        View headerView =  getActivity().getLayoutInflater().
                                    inflate(R.layout.layout_sliding_panel_header, rvSuddenly, false);
        adapter.setHeaderView(headerView);

        tvMenu = headerView.findViewById(R.id.tvMenu);
        ivMenuArrow = (ImageView) headerView.findViewById(R.id.ivIcon);

        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only COLLAPSED shows the up arrow and the menu label; every other state,
                // including mid-drag, shows the down arrow and hides the label.
                if(newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    ivMenuArrow.setImageResource(R.drawable.ic_chevron_up_grey600_18dp);
                    tvMenu.setVisibility(View.VISIBLE);
                } else {
                    ivMenuArrow.setImageResource(R.drawable.ic_chevron_down_grey600_18dp);
                    tvMenu.setVisibility(View.GONE);
                }
            }
        });

        headerView.setOnClickListener(v -> {
            // Any state that is not COLLAPSED counts as open, so a tap during a drag collapses the
            // panel.
            if(slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });


        // Started last, after the adapter and listeners exist, so the callback can populate the
        // list right away.
        executeGetSuddenlyCategoryListRequest();
    }

    private void populateSuddenlyCategories(List<SuddenlyCategoryDto> categories) {
        // Passes a fresh list so the adapter does not hold the response DTO's own list.
        this.adapter.setData(new ArrayList<>(categories));
    }

    private void executeGetSuddenlyCategoryListRequest() {
        showProgress();

        GetSuddenlyCategoryListRequest request = new GetSuddenlyCategoryListRequest();
        getSpiceManager().execute(request, new BaseResponseListener<SuddenlyCategoryListResponseDto>() {
            @Override
            public void onRequestSuccess(SuddenlyCategoryListResponseDto suddenlyCategoryListResponseDto) {
                hideProgress();
                // The categories sit one level down, inside the response's data object.
                SuddenlyCategoryListDto list = suddenlyCategoryListResponseDto.getData();
                populateSuddenlyCategories(list.getCategories());
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // Lets the shared base listener handle the failure first, then clears the progress
                // indicator.
                super.onRequestFailure(spiceException);
                hideProgress();
            }
        });
    }
}
