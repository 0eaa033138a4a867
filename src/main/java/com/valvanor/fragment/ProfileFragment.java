/*
 * Shows the signed-in user's profile for editing and sends the changes through the hosting
 * MainActivity. When the view is created, the fields and the calling-code spinner are filled from
 * the SessionContext user. The save menu item or the password field's editor action runs
 * validate(), copies the field values back into that same session user, and passes the chosen
 * photo file and optional new password to MainActivity.executeSaveProfileRequest. A new photo
 * comes from the camera or a content picker and is kept in fileToUpload for later saves.
 */
package com.valvanor.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.activity.MainActivity;
import com.valvanor.helper.CallingCodesHelper;
import com.valvanor.helper.FileHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.helper.UIHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.CallingCodeDto;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.request.SaveProfileRequest;
import com.valvanor.ui.ClearErrorTextWatcher;
import com.valvanor.ui.UserImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileFragment extends ProgressFragment {

	/**
	 * Request codes matched in onActivityResult; the file picker and the camera need distinct
	 * values so their results can be told apart.
	 */
	private static final int PICKFILE_REQUEST_CODE = 1;
	private static final int CAMERA_REQUEST_CODE = 3;
	private static final int PICK_CONTACT_REQUEST_CODE = 4;

	private CallingCodesHelper mCallingCodesHelper;
	/**
	 * Target file handed to the camera app through EXTRA_OUTPUT; the camera branch of
	 * onActivityResult takes the photo from here, not from the result Intent.
	 */
	private File fileFromCamera;

	@BindView(R.id.ivUserProfile)
	UserImageView ivUser;

	@BindView(R.id.etEmail)
	EditText etEmail;

	@BindView(R.id.etFirstName)
	EditText etFirstName;

	@BindView(R.id.etLastName)
	EditText etLastName;

	@BindView(R.id.etPassword)
	EditText etPassword;

	@BindView(R.id.tilFirstName)
	TextInputLayout tilFirstName;

	@BindView(R.id.tilLastName)
	TextInputLayout tilLastName;

	@BindView(R.id.tilPassword)
	TextInputLayout tilPassword;

	@BindView(R.id.etPhone)
	EditText etPhone;

	@BindView(R.id.tilPhone)
	TextInputLayout tilPhone;

	@BindView(R.id.tilEmail)
	TextInputLayout tilEmail;

	@BindView(R.id.spCountries)
	Spinner spCountries;

	@BindView(R.id.tvChangePhoto)
	TextView tvChangePhoto;

	@BindView(R.id.vChangePassword)
	View vChangePassword;

	public static final String TAG = "ProfileFragment";

	/**
	 * Stays null until a photo is picked or taken; a cancelled or failed pick leaves the previous
	 * value, and it is passed to every later save.
	 */
	protected File fileToUpload;

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so this fragment's onOptionsItemSelected receives the save menu item.
		setHasOptionsMenu(true);
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater,
		@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_profile, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setUpControls();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		MainActivity mainActivity = (MainActivity) getActivity();
		// While the activity shows progress, returning false ignores every menu click, including
		// save. The cast means the host must be a MainActivity.
		if (mainActivity.isProgressVisible()) {
			return false;
		}

		if (item.getItemId() == R.id.MenuSave) {
			MixpanelHelper.trackEvent("Clicked", "type", "ProfileSave");
			startSaveProfile();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	View.OnClickListener changePhotoClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) {
			showPickerDialogIfNeeded();
		}
	};

	/**
	 * Only RESULT_OK changes the photo; cancelled results and other request codes go straight on
	 * to the superclass.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case PICKFILE_REQUEST_CODE:
				if (resultCode == Activity.RESULT_OK) {
					Uri uri = data.getData();

					Log.d(TAG, "File Uri: " + uri.toString());
					// A null file leaves the current photo and fileToUpload unchanged.
					File file = FileHelper.createImageFile(getContext(), uri);
					if (file != null) {
						Log.d(TAG, "File Path: " + file.getAbsolutePath());

						fileToUpload = file;
						ivUser.setImageBitmap(fileToUpload);
					}
				}
				break;
			case CAMERA_REQUEST_CODE:
				if (resultCode == Activity.RESULT_OK) {
					// The camera has already written into fileFromCamera, set in
					// dispatchTakePictureIntent, so the result Intent is not read here.
					fileToUpload = fileFromCamera;
					ivUser.setImageBitmap(fileToUpload);
				}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initCallingCodesSpinner() {
		// The spinner items are CallingCodeDto objects, so ArrayAdapter shows their toString()
		// text and getSelectedItem() in updateUser returns a CallingCodeDto.
		ArrayAdapter<CallingCodeDto> dataAdapter = new ArrayAdapter<>(getContext(),
			android.R.layout.simple_spinner_item,
			mCallingCodesHelper.getCallingCodes());
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spCountries.setAdapter(dataAdapter);
	}

	private void startSaveProfile() {
		// On invalid input validate() has already set the error and focus; hiding the keyboard
		// keeps the error in view.
		if (validate()) {
			// updateUser runs before the request is sent, so the session user holds the edited
			// values whatever the request's outcome.
			updateUser();
			MainActivity activity = (MainActivity) getActivity();
			activity.executeSaveProfileRequest(fileToUpload, getPassword(), SaveProfileRequest.ProfileType.PERSONAL);
		} else {
			UIHelper.hideKeyboard(getActivity());
		}
	}

	private String getPassword() {
		// An empty field becomes null instead of an empty string.
		return etPassword.getText().toString().length() > 0
				? etPassword.getText().toString() : null;
	}

	private void setUpControls() {
		// Created first because initCallingCodesSpinner and updateControls both read from it, and
		// the spinner needs its adapter before updateControls selects a position.
		mCallingCodesHelper = new CallingCodesHelper(getContext());

		ivUser.setOnClickListener(changePhotoClickListener);
		tvChangePhoto.setOnClickListener(changePhotoClickListener);

		etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Zero is EditorInfo.IME_NULL, reported for example for a hardware Enter key; the
				// other accepted id is the save menu item's resource id.
				if (actionId == R.id.MenuSave || actionId == 0) {
					startSaveProfile();
					return true;
				}
				return false;
			}
		});

		// Only the two name fields that validate() requires get these watchers.
		etFirstName.addTextChangedListener(new ClearErrorTextWatcher(tilFirstName));
		etLastName.addTextChangedListener(new ClearErrorTextWatcher(tilLastName));

		vChangePassword.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				ActivityLauncher.showProfileChangePasswordActivity(getActivity());
			}
		});

		initCallingCodesSpinner();

		updateControls();
	}

	private void updateControls() {
		// With no session user the fields keep whatever text they already hold.
		UserDto userDto = SessionContext.getInstance().getUser();
		if (userDto != null) {
			etEmail.setText(userDto.getEmail());
			etFirstName.setText(userDto.getFirstName());
			etLastName.setText(userDto.getLastName());
			etPhone.setText(userDto.getPhoneFormatted());
			spCountries.setSelection(mCallingCodesHelper.getPositionOrDefault(userDto.getCallingCountryCode()));
		}
	}

	/**
	 * Writes the field values into the session's UserDto object and stores it back; empty email,
	 * phone, first or last name becomes null.
	 */
	private void updateUser() {
		UserDto userDto = SessionContext.getInstance().getUser();
		if (userDto != null) {
			userDto.setEmail(etEmail.getText().toString().length() > 0
					? etEmail.getText().toString() : null);
			boolean isValidPhone = !TextUtils.isEmpty(etPhone.getText().toString());
			userDto.setPhone(isValidPhone
					? etPhone.getText().toString() : null);
			userDto.setFirstName(etFirstName.getText().toString().length() > 0
					? etFirstName.getText().toString() : null);
			userDto.setLastName(etLastName.getText().toString().length() > 0
					? etLastName.getText().toString() : null);
			CallingCodeDto callingCode = (CallingCodeDto) spCountries.getSelectedItem();
			// A calling code is stored only together with a phone number: a selected country with
			// an empty phone gives a null calling code and a null country code.
			if (callingCode != null && isValidPhone) {
				userDto.setCallingCode(callingCode.getCallingCode());
				userDto.setCallingCountryCode(callingCode.getCountryCode());
			} else {
				userDto.setCallingCode(null);
				userDto.setCallingCountryCode(null);
			}
			// In that case the fields are reloaded from the user just edited, so the spinner moves
			// to whatever position getPositionOrDefault returns for a null country code.
			if (callingCode != null && !isValidPhone) {
				updateControls();
			}

			SessionContext.getInstance().setUser(userDto);
		}
	}

	private void showPickerDialogIfNeeded() {
		// Devices without a camera skip the dialog and go straight to the file picker.
		if(getContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
			builderSingle.setTitle(R.string.avatar);

			List<Map<String, Object>> data = new ArrayList<>();

			// One entry per option: an icon and its label
			Map<String,Object> cameraItem = new HashMap<>();
			cameraItem.put("imageView", android.R.drawable.ic_menu_camera);
			cameraItem.put("textView", "Camera");
			data.add(cameraItem);

			Map<String,Object> fileItem = new HashMap<>();
			fileItem.put("imageView", android.R.drawable.ic_menu_gallery);
			fileItem.put("textView", "File");
			data.add(fileItem);

			// The key and id arrays pair up by position: "imageView" fills R.id.imageView and
			// "textView" fills R.id.textView.
			SimpleAdapter adapter = new SimpleAdapter(getContext(), data, R.layout.item_image_text,
					new String[] {"imageView", "textView"}, new int[] {R.id.imageView, R.id.textView});

			// Set the adapter
			builderSingle.setAdapter(adapter, new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					// Index 0 is the camera entry because it was added to data first; any other
					// index opens the file picker.
					if (which == 0) {
						dispatchTakePictureIntent();
					} else {
						showFilePicker();
					}
				}
			});
			builderSingle.show();
		} else {
			showFilePicker();
		}
	}

	public void showFilePicker() {

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);

		try {
			// Started through the parent fragment rather than this one, unlike the camera intent,
			// so the result is delivered to the parent's onActivityResult.
			getParentFragment().startActivityForResult(
				Intent.createChooser(intent, "Select a File to Upload"),
				PICKFILE_REQUEST_CODE);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(getContext(), "Please install a File Manager.",
				Toast.LENGTH_SHORT).show();
		}
	}

	private void dispatchTakePictureIntent() {
		// If no app resolves the capture intent, nothing happens and no message is shown.
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Ensure that there's a camera activity to handle the intent
		if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
			// Create the File where the photo should go
			File photoFile = null;
			try {
				// An IOException leaves photoFile null, so the camera is not started.
				photoFile = FileHelper.createImageFile(getContext());
			} catch (IOException ex) {
				Log.e(TAG, "Creating photo file error", ex);
				Toast.makeText(getContext(), "Can't create file for photo", Toast.LENGTH_SHORT).show();
			}
			// Continue only if the File was successfully created
			if (photoFile != null) {
				// Stored before the launch so onActivityResult can find the photo when the camera
				// returns.
				fileFromCamera = photoFile;
				// The authority, package name plus ".provider", must match a FileProvider declared
				// for this app, and the file must lie in its configured paths, or getUriForFile
				// throws IllegalArgumentException.
				Uri photoURI = FileProvider.getUriForFile(getContext(),
					getContext().getApplicationContext().getPackageName() + ".provider",
					fileFromCamera);
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
			}
		}
	}

	/**
	 * Checks first name, last name, then password, and stops at the first failure, so only that
	 * field gets an error and focus. Fields after it keep any older error, and email and phone are
	 * not checked.
	 */
	private boolean validate() {
		boolean isValid = true;
		if (etFirstName.getText().toString().length() == 0) {
			tilFirstName.setError(getString(R.string.required));
			etFirstName.requestFocus();
			isValid = false;
		} else {
			tilFirstName.setError(null);
			if (etLastName.getText().toString().length() == 0) {
				tilLastName.setError(getString(R.string.required));
				etLastName.requestFocus();
				isValid = false;
			} else {
				tilLastName.setError(null);
				int len = etPassword.getText().toString().length();
				// The password is optional: 0 characters passes, otherwise 8 to 16 are needed. For
				// example, lengths 5 and 17 fail, while 8 and 16 pass.
				if (len > 16 || (len < 8 && len > 0)) {
					tilPassword.setError(getString(R.string.invalid_password));
					etPassword.requestFocus();
					isValid = false;
				} else {
					tilPassword.setError(null);
				}
			}
		}

		return isValid;
	}

}
