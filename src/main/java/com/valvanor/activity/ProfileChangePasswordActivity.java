/*
 * Hosts the password-change form: after base setup it sets the title and places a new
 * ProfileChangePasswordFragment through the holder base class's inflateFragment.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvanor.R;
import com.valvanor.fragment.ProfileChangePasswordFragment;

public class ProfileChangePasswordActivity extends BaseFragmentHolderActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.change_password);

        inflateFragment(new ProfileChangePasswordFragment());
    }
}
