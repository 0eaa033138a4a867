package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvanor.R;
import com.valvanor.ui.UserDataAlert;

/**
 * The block a guest sees in place of the comment field. Sign in opens UserDataAlert, whose
 * entries go to the host that turns the guest into an account: the parent SignFragment, or the
 * activity when the block sits directly in one.
 */
public class LoginBlockFragment extends ProgressFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_block, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.sign_in)
    void showPopup() {
        Fragment parent = getParentFragment();
        UserDataAlert.EnteredListener listener = parent instanceof UserDataAlert.EnteredListener
                ? (UserDataAlert.EnteredListener) parent
                : (UserDataAlert.EnteredListener) getActivity();
        new UserDataAlert(getContext()).listener(listener).show();
    }
}
