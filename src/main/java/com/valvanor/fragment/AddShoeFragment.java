/*
 * Lets the user describe a shoe photo that is already on disk and upload it. The photo path comes
 * in as an argument from getInstance. If that file is absent, onViewCreated closes the host
 * activity; otherwise it wires the controls and shows the image. Each onStart loads the brand and
 * type lists into the two spinners, and the submit button runs validate and then the
 * AddShoeRequest with the chosen ids, the description and the file. A successful upload ends the
 * activity with RESULT_OK; if either request fails, the progress is hidden and an error message is
 * shown.
 */
package com.valvanor.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.dto.shoe.ShoeTypeListResponseDto;
import com.valvanor.rest.dto.shoe.TitleDto;
import com.valvanor.rest.request.shoe.AddShoeRequest;
import com.valvanor.rest.request.shoe.GetShoeTypeListRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.ClearErrorTextWatcher;

import java.io.File;
import java.util.List;

public class AddShoeFragment extends ProgressFragment {

    public static final String TAG = AddShoeFragment.class.getSimpleName();
    /**
     * Key for the photo path; getInstance writes it and initFileToUpload reads it.
     */
    public static final String EXTRA_PHOTO_SHOE_PATH = "EXTRA_PHOTO_SHOE_PATH";

    @BindView(R.id.ivShoe)
    ImageView ivShoe;

    @BindView(R.id.spShoeBrand)
    Spinner spShoeBrand;

    @BindView(R.id.spShoeType)
    Spinner spShoeType;

    @BindView(R.id.etDescription)
    EditText etDescription;

    @BindView(R.id.tilDescription)
    TextInputLayout tilDescription;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Set in initFileToUpload and used for both the preview and the upload; onViewCreated returns
     * early when it is null or missing, so later code relies on it existing.
     */
    private File fileToUpload;

    public static AddShoeFragment getInstance(String shoePhotoPath) {
        AddShoeFragment fragment = new AddShoeFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PHOTO_SHOE_PATH, shoePhotoPath);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_add_shoe, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // need photo image path to continue working with
        if (initFileToUpload() == false) {
            // Without a photo there is nothing to upload, so the whole screen is closed and
            // setUpControls is skipped.
            getActivity().finish();
            return;
        }

        setUpControls();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Placed in onStart rather than onViewCreated, so the lists are fetched again each time
        // the fragment starts, such as on return from the background, and the spinners get new
        // adapters.
        executeGetShoeTypeListRequest();
    }

    private boolean initFileToUpload() {
        String filePath = null;
        if (getArguments() != null) {
            filePath = getArguments().getString(EXTRA_PHOTO_SHOE_PATH);
            if (filePath != null) {
                fileToUpload = new File(filePath);
            }
        }

        // False when there are no arguments, no path, or a path whose file is gone, for example a
        // deleted temporary photo.
        return (fileToUpload != null && fileToUpload.exists());
    }

    private void setUpControls() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitShoe();
            }
        });
        etDescription.addTextChangedListener(new ClearErrorTextWatcher(tilDescription));

        // set shoe image
        ImageHelper.buildImageView(getContext(), fileToUpload.getAbsolutePath(), ivShoe);
    }

    private void submitShoe() {
        if (validate()) {
            executeAddShoeRequest();
        }
    }

    private void populateBrands(List<TitleDto> brands) {
        // ArrayAdapter shows each TitleDto by its toString() value in the spinner rows.
        ArrayAdapter<TitleDto> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, brands);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spShoeBrand.setAdapter(adapter);
    }

    private void populateTypes(List<TitleDto> types) {
        ArrayAdapter<TitleDto> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spShoeType.setAdapter(adapter);
    }

    private boolean validate() {
        boolean result = false;

        // A spinner with a non-empty adapter selects its first item by itself, so null here means
        // the list came back empty or has not loaded.
        if (spShoeBrand.getSelectedItem() == null) {
            Toast.makeText(getContext(), "Brand is required", Toast.LENGTH_SHORT).show();
        } else if (spShoeType.getSelectedItem() == null) {
            Toast.makeText(getContext(), "Type is required", Toast.LENGTH_SHORT).show();
        } else {
            String description = etDescription.getText().toString().trim();
            // Trimmed, so a description of only spaces fails; the error is set on the EditText and
            // focus moves there so the user sees it.
            if (description.length() == 0) {
                etDescription.setError(getString(R.string.required));
                etDescription.requestFocus();
            } else {
                etDescription.setError(null);

                result = true;
            }
        }

        return result;
    }

    private void executeGetShoeTypeListRequest() {
        // The progress stays visible until one of the callbacks hides it.
        showProgress(true);

        GetShoeTypeListRequest request = new GetShoeTypeListRequest();
        getSpiceManager().execute(request, new BaseResponseListener<ShoeTypeListResponseDto>() {
            @Override
            public void onRequestSuccess(ShoeTypeListResponseDto shoeTypeListResponseDto) {
                hideProgress();

                // Both lists come from one response, so brands and types are filled together.
                populateBrands(shoeTypeListResponseDto.getData().getBrands());
                populateTypes(shoeTypeListResponseDto.getData().getTypes());
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);

                hideProgress();
                showErrorMessage(AddShoeFragment.this);
            }
        });
    }

    private void executeAddShoeRequest() {
        showProgress(true);

        String brand = null;
        String description = etDescription.getText().toString().trim();
        // The casts and getId calls depend on validate having confirmed that both selections are
        // non-null TitleDto items.
        int typeId =  ((TitleDto)spShoeType.getSelectedItem()).getId();
        int brandId =  ((TitleDto)spShoeBrand.getSelectedItem()).getId();

        // The brand is sent only as brandId; the brand text argument is null.
        AddShoeRequest request = new AddShoeRequest(brand, description, typeId, brandId, fileToUpload);
        getSpiceManager().execute(request, new BaseResponseListener<BaseResponseDto>() {
            @Override
            public void onRequestSuccess(BaseResponseDto baseResponseDto) {
                hideProgress();

                // RESULT_OK tells the activity that started this screen that the shoe was added,
                // and finish then closes it.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);

                hideProgress();
                // On failure the screen stays open with its inputs intact, so submit can be
                // pressed again.
                showErrorMessage(AddShoeFragment.this);
            }
        });
    }
}
