/*
 * Lists the available interests in a vertical RecyclerView and saves which ones the user selects.
 * onViewCreated creates the adapter, onStart fetches the list through the spice manager while the
 * adapter is still empty, and populateInterests marks each interest as selected or not before
 * adding it. The save menu item sends the adapter's selected ids. On success it records in
 * Preferences that interests are initialized, which switches later loads from per-interest
 * defaults to the user's saved list.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.adapter.InterestsListRecyclerViewAdapter;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.dto.InterestDto;
import com.valvanor.rest.dto.InterestSelectedDto;
import com.valvanor.rest.dto.InterestsListDto;
import com.valvanor.rest.dto.InterestsResponseDto;
import com.valvanor.rest.dto.InterestsToSaveDto;
import com.valvanor.rest.request.GetInterestsListRequest;
import com.valvanor.rest.request.SaveInterestsRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.HashSet;

public class ProfileInterestsFragment extends ProgressFragment {

	@BindView(R.id.recyclerInterests)
	RecyclerView interests;

	/**
	 * Created in onViewCreated, which runs before onStart, so onStart can read its item count.
	 */
	private InterestsListRecyclerViewAdapter adapter;

	@Override public void onStart() {
		super.onStart();
		MixpanelHelper.trackEvent("ListViewed", "type", "Profile");

		// Loads only into an empty list, so a return to the fragment does not list them again.
		if (adapter.getItemCount() == 0) loadInterests();
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets this fragment receive the save menu item in onOptionsItemSelected.
		setHasOptionsMenu(true);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.MenuSave) {
			saveInterests();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater,
		@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile_interests, container, false);

		ButterKnife.bind(this, view);

		return view;
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		adapter = new InterestsListRecyclerViewAdapter(getContext());

		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		interests.setAdapter(adapter);
		interests.setLayoutManager(llm);
	}

	/**
	 * Before the first successful save, each interest's own default flag decides whether it is
	 * selected. Afterwards only ids in the user's saved list are selected, so a default interest
	 * missing from that list shows as unselected.
	 */
	private void populateInterests(InterestsListDto interestsListDto) {
		ArrayList<InterestDto> interestList = interestsListDto.getInterests();
		ArrayList<InterestSelectedDto> userInterests = interestsListDto.getUserInterests();

		HashSet<Integer> userInterestIds = new HashSet<>();
		// A null or empty user list gives an empty set, so once interests are initialized nothing
		// is selected.
		if (userInterests != null && userInterests.size() > 0) {
			for (InterestSelectedDto selectedDto : userInterests) {
				userInterestIds.add(selectedDto.getInterestId());
			}
		}

		ArrayList<InterestsListRecyclerViewAdapter.InterestWrapper> interestWrappers = new ArrayList<>();
		boolean isInterestsInitialized = Preferences.isInterestsInitialized(getContext());
		for (InterestDto interestDto : interestList) {
			boolean isSelected = isInterestsInitialized
					? userInterestIds.contains(interestDto.getId()) : interestDto.getDefault();
			InterestsListRecyclerViewAdapter.InterestWrapper wrapper = new InterestsListRecyclerViewAdapter
					.InterestWrapper(interestDto, isSelected);
			interestWrappers.add(wrapper);
		}
		adapter.addData(interestWrappers);
	}

	private void loadInterests() {
		showProgress(true);
		// isLoading is inherited and is cleared again in both callbacks.
		isLoading = true;
		GetInterestsListRequest request = new GetInterestsListRequest();
		getSpiceManager().execute(request,
			new BaseResponseListener<InterestsResponseDto>() {
				@Override public void onRequestSuccess(InterestsResponseDto eventResponseDto) {
					isLoading = false;
					// A null response adds nothing, so the adapter stays empty and the next
					// onStart loads again.
					if (eventResponseDto != null) {
						populateInterests(eventResponseDto.getData());
					}
					hideProgress();
				}

				@Override
				public void onRequestFailure(SpiceException spiceException) {
					super.onRequestFailure(spiceException);
					isLoading = false;
					hideProgress();
				}
			});
	}

	private void saveInterests() {
		showProgress(true);
		InterestsToSaveDto dto = new InterestsToSaveDto();
		// Sends the adapter's current selection as the user's full interest list.
		dto.getUserInterests().addAll(adapter.getSelectedIds());
		SaveInterestsRequest request = new SaveInterestsRequest(dto);
		getSpiceManager().execute(request,
			new BaseResponseListener<BaseResponseDto>() {
				@Override public void onRequestSuccess(BaseResponseDto eventResponseDto) {
					// From now on populateInterests selects from the user's saved list instead of
					// the defaults.
					Preferences.setInterestsInitalized(getContext(), true);
					hideProgress();
				}

				@Override
				public void onRequestFailure(SpiceException spiceException) {
					super.onRequestFailure(spiceException);
					isLoading = false;
					hideProgress();
				}
			});
	}
}
