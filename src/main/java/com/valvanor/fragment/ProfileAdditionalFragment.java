/*
 * Edits the signed-in user's gender, date of birth and address, and saves them through the hosting
 * activity; the address is handled by a child address fragment. Controls are filled from the
 * session user when the view is created and again on every stop. A text watcher masks typed digits
 * into MM/dd/yyyy. Saving validates the address and the birth date, writes the edited values back
 * into the session user, then asks the activity to run an additional-profile save. Dates are
 * stored as yyyy-MM-dd and shown as MM/dd/yyyy, converted with the two formatters.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.activity.MainActivity;
import com.valvanor.helper.UIHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.request.SaveProfileRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ProfileAdditionalFragment extends ProgressFragment {

    @BindView(R.id.spGender)
    Spinner spGender;
    @BindView(R.id.tilDateOfBirth)
    TextInputLayout tilDateOfBirth;
    @BindView(R.id.etDateOfBirth)
    EditText etDateOfBirth;

    private AddressFragment addressFragment;
    private ArrayAdapter<CharSequence> genderAdapter;

    /**
     * Storage format of the user's birthday; for example, "1990-12-31" parses here and is shown as
     * "12/31/1990" through uiSdf.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat uiSdf = new SimpleDateFormat("MM/dd/yyyy");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_additional, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Strict parsing makes impossible dates such as "02/30/2000" fail instead of rolling over
        // into March, so getDateOfBirth returns null for them.
        uiSdf.setLenient(false);

        setUpControls();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-reads the session user on every stop, so edits not yet saved are replaced by the
        // stored values the next time the view shows.
        updateControls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == R.id.MenuSave) {
            startSaveProfile();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void startSaveProfile() {
        if (validate()) {
            Toast.makeText(getActivity(), "Saving additional", Toast.LENGTH_SHORT).show();

            // The session user is updated before the activity's save is started; the save call
            // itself passes no extra values, only the profile type.
            updateUser();
            ((MainActivity) getActivity()).executeSaveProfileRequest(null, null, SaveProfileRequest.ProfileType.ADDITIONAL);
        } else {
            UIHelper.hideKeyboard(getActivity());
        }
    }

    private void setUpControls() {
        genderAdapter = ArrayAdapter.createFromResource(getContext(), R.array.gender_array, android.R.layout.simple_spinner_item);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spGender.setAdapter(genderAdapter);

        etDateOfBirth.addTextChangedListener(new TextWatcher() {

            // Set just before the watcher calls setText itself, so the nested afterTextChanged
            // that setText triggers skips reformatting instead of looping.
            boolean isManualChange;
            boolean isRemoving;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A change that inserts nothing counts as a deletion, which stops the cursor from
                // being pushed past a slash.
                isRemoving = after == 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilDateOfBirth.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                int cursorPosition = etDateOfBirth.getSelectionStart();

                if (isManualChange) {
                    isManualChange = false;
                } else {
                    // Slashes are stripped and then put back after the 2nd and 4th digits. Typing
                    // "123" gives "12/3", and the cursor moves from 3 to 4, past the slash;
                    // "12311990" becomes "12/311990" and then "12/31/1990".
                    String value = etDateOfBirth.getText().toString().replace("/", "");
                    StringBuilder sb = new StringBuilder(value);

                    if (sb.length() > 2) {
                        sb.insert(2, "/");
                    }

                    if (sb.length() > 5) {
                        sb.insert(5, "/");
                    }

                    isManualChange = true;

                    if (!isRemoving && (cursorPosition == 3 || cursorPosition == 6)) {
                        cursorPosition++;
                    }

                    etDateOfBirth.setText(sb.toString());
                    // The cursor is capped at the new length, because reformatting can shorten or
                    // lengthen the text.
                    etDateOfBirth.setSelection(Math.min(sb.length(), cursorPosition));
                }
            }
        });

        UserDto user = SessionContext.getInstance().getUser();

        // A missing session user gives the address fragment null. The transaction replaces
        // whatever is already in the container, so a recreated view does not stack address
        // fragments.
        addressFragment = AddressFragment.newInstance(user != null ? user.getAddressDto() : null);
        getChildFragmentManager().beginTransaction().replace(R.id.flAddress, addressFragment).commit();

        updateControls();
    }

    private void updateControls() {
        UserDto user = SessionContext.getInstance().getUser();

        if (user != null) {

            int genderPos = genderAdapter.getPosition(user.getGender());
            // A gender not found in the spinner array gives -1, so the first entry is selected
            // instead.
            spGender.setSelection(genderPos >= 0 ? genderPos : 0);

            if (!TextUtils.isEmpty(user.getBirthday())) {
                try {
                    Date dob = sdf.parse(user.getBirthday());
                    etDateOfBirth.setText(uiSdf.format(dob));

                } catch (ParseException e) {
                    // An unparseable stored birthday is logged, and the field keeps its current
                    // text.
                    Log.e("ProfileAdditional", "parsing birthday error", e);
                }
            }
        }
    }

    private void updateUser() {
        UserDto user = SessionContext.getInstance().getUser();

        if (user != null) {
            user.setAddress(addressFragment.getAddress());

            // Always writes the spinner's current item, so a user who never had a gender gets the
            // first entry saved.
            user.setGender(spGender.getSelectedItem().toString());

            Date birthDay = getDateOfBirth();
            // An empty or invalid field saves a null birthday rather than keeping the old one.
            user.setBirthday(birthDay == null ? null : sdf.format(birthDay));

            SessionContext.getInstance().setUser(user);
        }
    }

    private Date getDateOfBirth() {
        Date result = null;

        try {
            result = uiSdf.parse(etDateOfBirth.getText().toString());
        } catch (ParseException e) {
        }

        // Null means the text is empty or is not a real MM/dd/yyyy date.
        return result;
    }

    /**
     * The address must pass first; if it fails, false is returned without touching the date error.
     * An empty date is accepted and clears its error. Otherwise the date must parse and lie
     * between 100 and 18 years before now. A date that is too recent shows the by-years message,
     * and an older or invalid one shows the general date message.
     */
    private boolean validate() {
        boolean result = false;
        if (addressFragment.validate(true)) {
            if (etDateOfBirth.getText().toString().length() > 0) {
                Date dob = getDateOfBirth();
                if (dob == null) {
                    tilDateOfBirth.setError(getString(R.string.error_date_of_birth));
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.YEAR, -18);
                    if (dob.after(cal.getTime())) {
                        tilDateOfBirth.setError(getString(R.string.error_date_of_birth_by_years));
                    } else {
                        Calendar cal2 = Calendar.getInstance();
                        cal2.add(Calendar.YEAR, -100);
                        if (dob.before(cal2.getTime())) {
                            tilDateOfBirth.setError(getString(R.string.error_date_of_birth));
                        } else {
                            result = true;
                        }
                    }
                }

            } else {
                tilDateOfBirth.setError(null);
                result = true;
            }
        }

        return result;
    }

}
