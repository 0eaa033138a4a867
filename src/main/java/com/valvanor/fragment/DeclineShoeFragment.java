/*
 * Lets the user decline a shoe by choosing a reason and, for the "Other" reason, typing a
 * free-text description. Once the view is created, the fragment is injected, attaches itself to
 * DeclinePresenter and asks it for flags. onFlagLoaded builds a single checkable group with a
 * synthetic "Other" item (id 0) at index 0 and preselects it. Save sends the shoe id from the
 * arguments and a Decline built from the selection; onSubmitted then closes the hosting activity.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.adapter.FilterAdapter;
import com.valvanor.mvp.decline_shoe.DeclinePresenter;
import com.valvanor.mvp.decline_shoe.DeclineView;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.dto.shoe.FilterGroup;
import com.valvanor.rest.request.v2.Decline;
import com.valvanor.rest.request.v2.ICaption;
import com.valvanor.rest.response.v2.FlagData;
import com.valvanor.util.FilterDataFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DeclineShoeFragment extends SignFragment implements DeclineView {

	/**
	 * The argument key for the shoe id, which is read when the user saves.
	 */
	private static final String SHOE_ID = "shoe_id";


	@BindView(R.id.decline_reason_recycler_view)
	RecyclerView mReasonsRecyclerView;
	@BindView(R.id.decline_accompanying_text)
	EditText mAccompanyingText;
	@BindView(R.id.save_and_decline_button)
	Button mSaveAndDecline;

	@Inject
	DeclinePresenter mPresenter;

	@Inject
	FilterDataFactory mFilterDataFactory;

	/**
	 * Filled only by onFlagLoaded, with "Other" first and the loaded flags after it.
	 */
	List<FlagData> mFlagDataList = new ArrayList<>();

	FilterAdapter mFilterAdapter;

	public static DeclineShoeFragment newInstance(int id) {

		Bundle args = new Bundle();
		args.putInt(SHOE_ID, id);
		DeclineShoeFragment fragment = new DeclineShoeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public LoginBlockPresenter presenter() {
		// Exposes the decline presenter to the base class under its LoginBlockPresenter type.
		return mPresenter;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Removes every menu item; setHasOptionsMenu in onCreate is what makes this callback run.
		menu.clear();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_decline_shoe, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);

		((App)getActivity().getApplication()).getAppComponent().inject(this);
		// Attached before the first call, so its answer finds the view (onStart attaches again).
		mPresenter.attachView(this);
		getActivity().setTitle(R.string.decline);
		// Starts loading the reasons; the result comes back through onFlagLoaded.
		mPresenter.flags();
	}


	@OnClick(R.id.save_and_decline_button)
	void saveAndDecline() {
		showProgress();
		// Progress is shown here and hidden in onSubmitted.
		mPresenter.submit(getArguments().getInt(SHOE_ID), getDecline());
	}

	@NonNull
	private Decline getDecline() {
		Decline decline = new Decline();

		// The list is empty until onFlagLoaded runs, and in that case the Decline sent is null.
		// onFlagLoaded is also where the save button gets enabled.
		if (!mFlagDataList.isEmpty()) {

			// Index 0 is the only group the adapter was built with.
			ICaption dto = mFilterAdapter.getSelected(0);
			// Id 0 marks the "Other" item. It sends no flag id and uses the typed text as the
			// description, while a real flag with id 7 sends 7 and its caption.
			if (dto.getId() != 0) {
				decline.flagId = dto.getId();
				decline.description = dto.getCaption();
			} else {
				decline.flagId = null;
				decline.description = mAccompanyingText.getText().toString();
			}

		} else {
			decline = null;
		}
		return decline;
	}

	@Override
	public void onFlagLoaded(List<FlagData> flagList) {
		// Inserts into the caller's list, so the "Other" item lands at child index 0.
		flagList.add(0, generateOtherItem());
		mFlagDataList.addAll(flagList);

		FilterGroup filterGroup = mFilterDataFactory.makeGroup(R.string.decline_reason_title, mFlagDataList);
		mFilterAdapter = new FilterAdapter(Collections.singletonList(filterGroup));
		// Preselects "Other" (group 0, child 0), so getSelected(0) has a selection before the user
		// taps anything.
		mFilterAdapter.checkChild(true, 0, 0);
		mFilterAdapter.setChildClickListener((View v, boolean checked, CheckedExpandableGroup group, int childIndex) -> {
			// Free text can only be edited while "Other" (index 0) is chosen.
			mAccompanyingText.setEnabled(childIndex == 0);
			Log.d("decline","index: " + childIndex);
		});

		mReasonsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mReasonsRecyclerView.setAdapter(mFilterAdapter);
		mSaveAndDecline.setEnabled(true);
	}

	FlagData generateOtherItem() {

		FlagData flagData = new FlagData();
		// This id is the sentinel checked in getDecline, so loaded flags must use nonzero ids for
		// the two cases to stay apart.
		flagData.id = 0;
		flagData.title = "Other";
		flagData.description = "Other";

		return flagData;
	}

	@Override
	public void onSubmitted() {
		// Runs after a successful submit and closes the whole activity, not just this fragment.
		hideProgress();
		getActivity().finish();
	}
}
