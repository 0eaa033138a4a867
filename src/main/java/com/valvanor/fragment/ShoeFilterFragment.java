/*
 * Lets the user pick sorting, shoe type, brand and, for moderators, a moderator option, then saves
 * the choice as a ShoeFilter. Each onStart fetches the type and brand lists and puts an "All"
 * entry with id -1 at index 0 of each. It then builds the FilterAdapter if none exists yet and
 * reselects the saved filter. The shared types and brands lists tie adapter positions to ids:
 * restoreFilter turns saved ids into positions, and applyFilter turns positions back into ids. The
 * menu action saves the filter and finishes the host activity with RESULT_OK.
 */
package com.valvanor.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.adapter.FilterAdapter;
import com.valvanor.data.ShoeFilter;
import com.valvanor.rest.dto.shoe.ShoeTypeListResponseDto;
import com.valvanor.rest.dto.shoe.TitleDto;
import com.valvanor.rest.request.shoe.GetShoeTypeListRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.util.FilterDataFactory;
import com.valvanor.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShoeFilterFragment extends ProgressFragment {

    @BindView(R.id.filter_recycler_view)
    RecyclerView mFilterRecyclerView;

    /**
     * Stays null until the first successful list response; applyFilter returns early while it is
     * null.
     */
    FilterAdapter mFilterAdapter;

    @Inject
    FilterDataFactory mFilterDataFactory;

    @Inject
    SharedPreferencesHelper mPreferencesHelper;

    /**
     * After a response, index 0 holds the "All types" placeholder; restoreFilter and applyFilter
     * treat positions in the type group as indices into this list.
     */
    List<TitleDto> types = new ArrayList<>();

    /**
     * Same role as types for the brand group, with "All brands" at index 0.
     */
    List<TitleDto> brands = new ArrayList<>();

    /**
     * The arguments bundle is left empty; the fragment takes no parameters.
     */
    public static ShoeFilterFragment getInstance() {
        ShoeFilterFragment fragment = new ShoeFilterFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs here, before onStart sends the request whose callbacks use
        // mFilterDataFactory and mPreferencesHelper; setHasOptionsMenu makes the fragment receive
        // onCreateOptionsMenu.
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication())
                .getAppComponent()
                .inject(this);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_shoe_filter, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_shoe_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // Only MenuAdd is handled; returning false for other items lets normal menu processing
        // continue.
        if (item.getItemId() == R.id.MenuAdd) {
            applyFilter();
            return true;
        }

        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the screen reloads types and brands.
        executeGetShoeTypeListRequest();
    }

    private void generateFilter(List<TitleDto> types, List<TitleDto> brands) {
        // The adapter and its groups are built only once; later responses refill types and brands
        // but keep this adapter.
        if (mFilterAdapter == null) {
            // Groups come from the factory, so restoreFilter and applyFilter ask it for each
            // group's position rather than assuming a fixed index.
            mFilterDataFactory.makeWithModerGroups(mPreferencesHelper.isModerator())
                    .addGroup(R.string.shoes_type, types)
                    .addGroup(R.string.shoes_brand, brands);

            mFilterAdapter = new FilterAdapter(mFilterDataFactory.getGroups());

            mFilterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mFilterRecyclerView.setAdapter(mFilterAdapter);
        }
    }

    private void restoreFilter() {
        ShoeFilter shoeFilter = Preferences.getShoeFilter(getContext());

        // A null filter means nothing is saved yet, and the adapter keeps its defaults. A null
        // field selects child 0, which for type and brand is the "All" entry. Type and brand are
        // saved as ids, so they are looked up in their lists; an id no longer listed selects "All".
        if (shoeFilter != null) {
            if (shoeFilter.getSorting() != null) {
                // Sorting is saved as a child position, so it is used as is.
                mFilterAdapter.checkChild(true, mFilterDataFactory.sortingPosition(), shoeFilter.getSorting());
            } else {
                mFilterAdapter.checkChild(true, mFilterDataFactory.sortingPosition(), 0);
            }

            if (shoeFilter.getType() != null) {
                // Example: with type ids [-1, 4, 9], a saved type of 9 selects child 2; a saved 12
                // gives indexOf -1, which Math.max raises to 0.
                mFilterAdapter.checkChild(true, mFilterDataFactory.typePosition(),
                        Math.max(0, Stream.of(types).map(TitleDto::getId).toList().indexOf(shoeFilter.getType())));
            } else {
                mFilterAdapter.checkChild(true, mFilterDataFactory.typePosition(), 0);
            }

            if (shoeFilter.getBrand() != null) {
                mFilterAdapter.checkChild(true, mFilterDataFactory.brandPosition(),
                        Math.max(0, Stream.of(brands).map(TitleDto::getId).toList().indexOf(shoeFilter.getBrand())));
            } else {
                mFilterAdapter.checkChild(true, mFilterDataFactory.brandPosition(), 0);
            }

            // The moderator group is restored only for moderators, matching applyFilter, which
            // saves it only for them.
            if (mPreferencesHelper.isModerator()) {
                int selecting = 0;
                if (shoeFilter.getModerator() != null) {
                    selecting = shoeFilter.getModerator();
                }
                mFilterAdapter.checkChild(true, mFilterDataFactory.moderatorPosition(), selecting);
            }
        }
    }

    private void applyFilter() {
        // Before the first successful response there is no adapter, so the menu action does
        // nothing.
        if (mFilterAdapter == null) {
            return;
        }
        ShoeFilter filter = new ShoeFilter();

        if (mPreferencesHelper.isModerator()) {
            // Moderator and sorting are stored as child positions, while type and brand below are
            // mapped back to ids through their lists.
            filter.setModerator(mFilterAdapter.getSelectedPosition(mFilterDataFactory.getModeratorGroup()));
        }
        filter.setSorting(mFilterAdapter.getSelectedPosition(mFilterDataFactory.getSortingGroup()));

        // An id of -1 marks the "All" entry, which leaves the field unset
        TitleDto typeDto = types.get(mFilterAdapter.getSelectedPosition(mFilterDataFactory.getTypeGroup()));
        // Example: selecting position 0 picks the placeholder, so the type stays null, which
        // restoreFilter later maps back to child 0.
        if (typeDto.getId() != -1) {
            filter.setType(typeDto.getId());
        }
        TitleDto brandDto = brands.get(mFilterAdapter.getSelectedPosition(mFilterDataFactory.getBrandGroup()));
        if (brandDto.getId() != -1) {
            filter.setBrand(brandDto.getId());
        }

        // The filter is saved before finishing, so a caller told RESULT_OK can read the new filter
        // from Preferences.
        Preferences.setShoeFilter(getContext(), filter);

        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void executeGetShoeTypeListRequest() {
        showProgress(true);

        GetShoeTypeListRequest request = new GetShoeTypeListRequest();

        getSpiceManager().execute(request, new BaseResponseListener<ShoeTypeListResponseDto>() {
            @Override
            public void onRequestSuccess(ShoeTypeListResponseDto shoeTypeListResponseDto) {
                hideProgress();

                // Clearing first stops repeated onStart calls from stacking duplicates and puts
                // the placeholder back at index 0, which the positions rely on.
                types.clear();
                brands.clear();
                TitleDto type = new TitleDto();
                type.setId(-1);
                type.setTitle("All types");
                types.add(type);
                TitleDto brand = new TitleDto();
                brand.setId(-1);
                brand.setTitle("All brands");
                brands.add(brand);

                types.addAll(shoeTypeListResponseDto.getData().getTypes());
                brands.addAll(shoeTypeListResponseDto.getData().getBrands());

                // generateFilter must run first because restoreFilter calls into mFilterAdapter.
                generateFilter(types, brands);
                restoreFilter();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // On failure the lists and any existing adapter are left unchanged; on the first
                // load no filter is shown.
                super.onRequestFailure(spiceException);

                hideProgress();

                showErrorMessage(ShoeFilterFragment.this);
            }
        });

    }

}
