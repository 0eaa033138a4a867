/*
 * Shows one shoe's picture, author, date, status and moderation flag, and lets the user edit its
 * description and choose one type and one brand in a two-group list. onViewCreated binds the
 * views, injects dependencies, reads the shoe from the arguments, attaches the presenter and asks
 * it for brands and types. The presenter answers through onLoadedBrandsAndTypes, which builds the
 * list adapter and checks the shoe's current type and brand. submit reads the edited values and
 * the chosen ids and sends them through the presenter, and onEdited closes the host activity. Taps
 * on submit do nothing until the list has loaded.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.adapter.FilterAdapter;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.mvp.edit_shoe.EditShoePresenter;
import com.valvanor.mvp.edit_shoe.EditView;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.dto.shoe.ShoeDto;
import com.valvanor.rest.dto.shoe.ShoeTypeListDto;
import com.valvanor.rest.dto.shoe.TitleDto;
import com.valvanor.rest.request.v2.Shoe;
import com.valvanor.ui.IdSpinner;
import com.valvanor.util.FilterDataFactory;
import com.valvanor.util.JsonUtils;
import com.valvanor.util.SharedPreferencesHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen for editing a shoe's description, type and brand, then submitting them through the
 * presenter. The shoe must be set before the view is created.
 */
public class EditShoeFragment extends SignFragment implements EditView {

    /**
     * Arguments key under which setShoe stores the shoe and onViewCreated reads it back.
     */
    public static final String EXTRA_SHOE = "EXTRA_SHOE";

    @BindView(R.id.ivShoe)
    ImageView mShoeImageView;
    @BindView(R.id.ivUser)
    ImageView ivUser;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvCreatedAt)
    TextView tvCreatedAt;
    @BindView(R.id.reason_text)
    TextView mReason;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.declined_by)
    TextView mDeclinedBy;
    @BindView(R.id.reason_layout)
    LinearLayout mReasonLayout;
    @BindView(R.id.etDescription)
    EditText etDescription;

    @BindView(R.id.edit_recycler_view)
    RecyclerView mShoeTypeBrandsRecyclerView;

    @Inject
    SharedPreferencesHelper mPreferencesHelper;
    @Inject
    EditShoePresenter mPresenter;
    @Inject
    FilterDataFactory mDataFactory;
    @Inject
    DateHelper mDateHelper;

    /**
     * Stays null until onLoadedBrandsAndTypes runs, and submit treats null as "not loaded yet".
     */
    FilterAdapter mFilterAdapter;

    ShoeDto mShoe;
    /**
     * Each submit reuses this one request object and overwrites its description, type id and brand
     * id.
     */
    Shoe mRequestShoe = new Shoe();


    /**
     * The shoe is also put in the arguments Bundle, so a fragment that the system re-creates has it.
     */
    public static EditShoeFragment newInstance(ShoeDto shoeDto) {
        return new EditShoeFragment().setShoe(shoeDto);
    }

    /**
     * Replaces the fragment's arguments with a new Bundle and returns this for chaining. The
     * arguments copy is what counts, because onViewCreated reloads mShoe from it.
     */
    public EditShoeFragment setShoe(ShoeDto shoe) {
        mShoe = shoe;
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_SHOE, shoe);
        setArguments(bundle);
        return this;
    }

    @Override
    public LoginBlockPresenter presenter() {
        return mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_shoe, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((App) getActivity().getApplication()).getAppComponent().inject(this);
        // Reloads from the arguments, so the shoe is there even when the fragment was re-created
        // without a call to setShoe.
        mShoe = (ShoeDto) getArguments().getSerializable(EXTRA_SHOE);
        // Attached before the first call, so its answer finds the view (onStart attaches again).
        mPresenter.attachView(this);

        // The answer comes back in onLoadedBrandsAndTypes; until then mFilterAdapter is null.
        mPresenter.loadBrandsAndTypes();

        ImageHelper.buildImageView(getContext(), ImageHelper.getPictureUrl(mShoe), mShoeImageView);

        Glide.with(getContext())
                .load(ImageHelper.getUserPhotoUrl(getContext(), mShoe.getAuthor()))
                .asBitmap()
                .error(R.drawable.user)
                .into(ivUser);

        tvUserName.setText(getContext()
                .getString(R.string.full_user_name
                        , mShoe.getAuthor().getFirstName(), mShoe.getAuthor().getLastName()));
        // Shows the publish date when there is one, and the creation date otherwise.
        tvCreatedAt.setText(mDateHelper.formatSimpleDate(mShoe.getPublishedAt()==null ? mShoe.getCreatedAt() : mShoe.getPublishedAt()));
        // A null or empty status shows as an empty string.
        tvStatus.setText(TextUtils.isEmpty(mShoe.getStatus()) ? "" : mShoe.getStatus());

        // Only moderators see the reason block, but the reason and decliner texts below are filled
        // in either way.
        mReasonLayout.setVisibility(mPreferencesHelper.isModerator() ? View.VISIBLE : View.GONE);
        mReason.setText(JsonUtils.flaggedReason(mShoe.getFlag()));
        mDeclinedBy.setText(JsonUtils.declinedBy(mShoe.getFlag()));

        etDescription.setText(mShoe.getDescription());
    }


    @Override
    public void onLoadedBrandsAndTypes(ShoeTypeListDto listDto) {
        // Types are added first and brands second. That makes types group 0 and brands group 1,
        // the indices that setChecked and submit use.
        mDataFactory.addGroup(R.string.shoe_type, listDto.getTypes());
        mDataFactory.addGroup(R.string.brand, listDto.getBrands());
        // The adapter must exist before setChecked runs, because setChecked marks children on it.
        mFilterAdapter = new FilterAdapter(mDataFactory.getGroups());
        setChecked(0, mShoe.getType() ,listDto.getTypes());
        setChecked(1, mShoe.getBrand(),listDto.getBrands());

        mShoeTypeBrandsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mShoeTypeBrandsRecyclerView.setAdapter(mFilterAdapter);

    }


    /**
     * Scans the list in order and checks the first entry whose id matches dto's id, at that
     * entry's position in group groupId. For example, with type ids [3, 7, 9] and a shoe type id
     * of 7, it checks position 1. If no id matches, the group is left unchecked.
     */
    private void setChecked(int groupId, TitleDto dto, List<TitleDto> dtoList) {
        int childPosition = 0;
        for (TitleDto titleDto : dtoList) {
            if(titleDto.getId() == dto.getId()){
                mFilterAdapter.checkChild(true, groupId, childPosition);
                return;
            }
            childPosition++;
        }
    }

    /**
     * Fills the spinner with dtos and selects the position that ArrayAdapter.getPosition finds for
     * dto by equality.
     */
    private void populate(IdSpinner spinner, List<TitleDto> dtos, TitleDto dto) {
        ArrayAdapter<TitleDto> typeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, dtos);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(typeAdapter);
        spinner.setSelection(typeAdapter.getPosition(dto));
    }


    @OnClick(R.id.btnSubmit)
    void submit(View v) {
        // Ignores taps that come before the type and brand list has loaded.
        if (mFilterAdapter == null) {
            return;
        }
        // Disables the tapped button and shows progress while the edit request runs.
        v.setEnabled(false);
        showProgress();
        mRequestShoe.description = etDescription.getText().toString();
        // Group 0 holds types and group 1 holds brands, the same order used in
        // onLoadedBrandsAndTypes.
        mRequestShoe.setTypeId(mFilterAdapter.getSelected(0).getId());
        mRequestShoe.setBrandId(mFilterAdapter.getSelected(1).getId());
        mPresenter.editAndUnflagShoe(mShoe.getId(), mRequestShoe);
    }

    @Override
    public void onEdited() {
        // Called after a successful edit: it hides progress and then finishes the host activity,
        // which closes this screen.
        hideProgress();
        getActivity().finish();
    }

}
