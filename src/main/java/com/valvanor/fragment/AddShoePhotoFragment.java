/*
 * Lets the user pick one shoe photo, either from a four-column grid of device images or from a new
 * camera shot, and then opens the crop screen with it. The grid is fed by a CursorLoader over
 * MediaStore images, which starts only once read-storage permission is held or granted.
 * fileFromCamera is the file handed to the camera app, and it is kept in the saved state so it
 * survives recreation while the camera runs. fileToUpload is the current choice that
 * showCropScreen needs. Gallery taps arrive through onItemSelected and camera results through
 * onActivityResult, and both replace fileToUpload.
 */
package com.valvanor.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.FileProvider;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.adapter.ShoeGalleryAdapter;
import com.valvanor.helper.FileHelper;
import com.valvanor.helper.ImageHelper;

import java.io.File;
import java.io.IOException;

public class AddShoePhotoFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        ShoeGalleryAdapter.OnItemSelectedListener {

    private static final String TAG = AddShoePhotoFragment.class.getSimpleName();

    /**
     * Matched in onActivityResult to recognise the camera's result.
     */
    private static final int CAMERA_REQUEST_CODE = 3;

    private static final String KEY_FILE_FROM_CAMERA = "file_from_camera";

    /**
     * Matched in onRequestPermissionsResult; because it is final with a constant value, it can
     * serve as a case label.
     */
    private final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 1;

    @BindView(R.id.flTakePhoto)
    View flTakePhoto;

    @BindView(R.id.ivShoe)
    ImageView ivShoe;

    @BindView(R.id.llNext)
    View llNext;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ShoeGalleryAdapter adapter;

    // default path to captured photo from camera
    private File fileFromCamera;
    // path to selected photo
    private File fileToUpload;

    public static AddShoePhotoFragment getInstance() {
        return new AddShoePhotoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path saved in onSaveInstanceState, so a result that arrives
        // after the fragment was recreated still finds its file.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(KEY_FILE_FROM_CAMERA);
            if (path != null) {
                fileFromCamera = new File(path);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fileFromCamera != null) {
            outState.putString(KEY_FILE_FROM_CAMERA, fileFromCamera.getAbsolutePath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_add_shoe_photo, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpControls();
        checkPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult");
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // Any other result, such as a cancelled capture, leaves fileToUpload and the
                // preview unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    // The camera was given fileFromCamera as EXTRA_OUTPUT, so the photo is read
                    // from that file and the data intent is not used.
                    fileToUpload = fileFromCamera;

                    ImageHelper.buildImageView(getContext(), fileToUpload.getAbsolutePath(), ivShoe);
                    // unselect all items within gallery
                    adapter.resetSelectedItem();
                    // Nothing opens if the camera left no file, since showCropScreen checks that
                    // fileToUpload exists.
                    showCropScreen();
                }
                break;
        }
    }

    private void setUpControls() {
        // Starts with no cursor; rows appear once onLoadFinished hands the adapter the cursor.
        adapter = new ShoeGalleryAdapter(getContext(), null);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemSelectedListener(this);

        boolean hasCamera = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        // The take-photo tile is hidden on devices without a camera.
        flTakePhoto.setVisibility(hasCamera ? View.VISIBLE : View.GONE);
        flTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent();
            }
        });

        llNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCropScreen();
            }
        });
    }

    private void showCropScreen() {
        // Does nothing until a photo has been chosen and its file is still on disk.
        if (fileToUpload != null && fileToUpload.exists()) {
            ActivityLauncher.showCropImageActivityForResult(getActivity(), fileToUpload.getAbsolutePath(), 2);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // DATA is the file path column; no selection or sort order is given, so every external
        // image is returned in the provider's default order.
        String[] projection = new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA};
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        return new CursorLoader(getContext(), contentUri, projection, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.changeCursor(data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE: {
                // An empty grantResults means the request was interrupted; without a grant the
                // loader never starts and the grid stays empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLoader();
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor so it keeps no reference to data the loader is resetting.
        adapter.changeCursor(null);
    }

    @Override
    public void onItemSelected(String mediaUriStr) {
        // set shoe photo from gallery
        File file = new File(mediaUriStr);
        // check if file exists
        if (file.exists()) {
            Log.d(TAG, "File Path: " + file.getAbsolutePath());
            fileToUpload = file;
        }

        // clean possible images set from Camera
        ivShoe.setImageBitmap(null);
        // The preview is cleared even when the file was ignored; a missing file leaves the earlier
        // choice in fileToUpload, and the button colour follows whether any choice exists.
        updateNextButton();
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If this throws IOException, photoFile stays null and the camera is not started.
                photoFile = FileHelper.createImageFile(getContext());
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e(TAG, "Creating photo file error", ex);
                Toast.makeText(getContext(), "Can\'t create file for photo", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored before launch so that onActivityResult knows where the photo was written
                // and onSaveInstanceState can keep the path.
                fileFromCamera = photoFile;
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for the app; the content URI lets the camera app write
                // into this file.
                Uri photoURI = FileProvider.getUriForFile(getContext(),
                        getContext().getApplicationContext().getPackageName() + ".provider",
                        fileFromCamera);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
            }
        }
    }

    private void updateNextButton() {
        // Shows the divider colour while nothing is chosen and the dark primary colour once
        // fileToUpload is set; the button stays clickable either way, and showCropScreen handles
        // the case where nothing is chosen.
        llNext.setBackgroundResource((fileToUpload == null) ? R.color.divider : R.color.primary_dark);
    }

    private void startLoader() {
        // initLoader with id 0 reuses an existing loader with that id, so a second call does not
        // start another query.
        getLoaderManager().initLoader(0, null, this);
    }

    private void checkPermission() {
        // Both paths end in startLoader: directly when the permission is already held, or from
        // onRequestPermissionsResult after a grant.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // When a rationale should be shown, a short explanation is given before the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(getContext(), "Storage access is needed to show your photos", Toast.LENGTH_SHORT).show();
            }

            // Requested through the fragment's requestPermissions, so the answer arrives in this
            // fragment's onRequestPermissionsResult.
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_STORAGE);
        } else {
            startLoader();
        }
    }
}
