/*
 * Shows the photos of one event in a two-column grid, filtered by a photo request type.
 * getInstance stores the type as an ordinal and the event as a serializable value. onCreate reads
 * both back before any view exists. setUpControls creates the adapter in onViewCreated, so it
 * already exists when onStart clears it and starts loading. Each load asks for offset 0, and no
 * scroll listener loads further pages.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.PhotoListAdapter;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.PhotoDto;
import com.valvanor.rest.dto.PhotoListDto;
import com.valvanor.rest.dto.PhotoListResponseDto;
import com.valvanor.rest.request.GetEventPhotoListRequest;
import com.valvanor.rest.request.PhotoRequestType;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoListFragment extends ProgressFragment {
    public static final String EXTRA_PHOTO_REQUEST_TYPE = "EXTRA_PHOTO_REQUEST_TYPE";
    public static final String EXTRA_EVENT = "EXTRA_EVENT";

    /**
     * This default is replaced in onCreate by the value from the arguments.
     */
    PhotoRequestType photoRequestType = PhotoRequestType.ALL;
    private EventDto event;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PhotoListAdapter adapter;

    public static PhotoListFragment getInstance(EventDto event, PhotoRequestType photoRequestType) {
        final Bundle bundle = new Bundle();
        // The type is stored as its enum position. onCreate turns it back through values(), so the
        // order of the enum constants decides which type an index maps to.
        bundle.putInt(EXTRA_PHOTO_REQUEST_TYPE, photoRequestType.ordinal());
        bundle.putSerializable(EXTRA_EVENT, event);

        final PhotoListFragment fragment = new PhotoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails when the fragment has no arguments, because getArguments then returns null.
        photoRequestType = PhotoRequestType.values()[getArguments().getInt(
            EXTRA_PHOTO_REQUEST_TYPE)];
        event = (EventDto) getArguments().getSerializable(EXTRA_EVENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_photo_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpControls();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Emptying the adapter first keeps a repeated start from showing the same photos twice,
        // since updatePhotos appends.
        adapter.clear();
        executeGetEventPhotoListRequest();
    }

    private void setUpControls() {
        adapter = new PhotoListAdapter(event, new ArrayList<PhotoDto>());
        recyclerView.setAdapter(adapter);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    private void updatePhotos(List<PhotoDto> photoList) {
        adapter.addAll(photoList);
    }

    private void executeGetEventPhotoListRequest() {
        showProgress();
        // The offset is fixed at 0, so every start fetches the first page again.
        getSpiceManager().execute(
            new GetEventPhotoListRequest(event.getId(), photoRequestType, 0),
            new BaseResponseListener<PhotoListResponseDto>() {
                @Override
                public void onRequestSuccess(PhotoListResponseDto photoListResponseDto) {
                    hideProgress();
                    // Appends the returned photos to whatever the adapter already holds.
                    updatePhotos(photoListResponseDto.getData().getPhoto());
                }

                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    super.onRequestFailure(spiceException);
                    hideProgress();
                    // On failure, progress is hidden and an error message is shown.
                    showErrorMessage(PhotoListFragment.this);
                }
            });
    }
}
