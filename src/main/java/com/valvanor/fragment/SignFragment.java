/*
 * Base for fragments that collect user data and hand it to a LoginBlockPresenter, showing progress
 * while the presenter works and reacting to its error and account-accepted callbacks. Subclasses
 * supply the presenter through presenter(), which is attached in onStart and detached in onStop.
 */
package com.valvanor.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.mvp.login_block.LoginBlockView;
import com.valvanor.rest.request.v2.User;
import com.valvanor.service.CommentBlockProvider;
import com.valvanor.ui.UserDataAlert;

import javax.inject.Inject;

public abstract class SignFragment extends ProgressFragment implements LoginBlockView, UserDataAlert.EnteredListener {
    @Inject
    protected CommentBlockProvider mCommentBlockProvider;

    @Override
    public void onStart() {
        super.onStart();
        presenter().attachView(this);
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop stops presenter callbacks before the fragment leaves the
        // started state.
        presenter().detachView();
        super.onStop();
    }

    @Override
    public void onError(String message) {
        hideProgress();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEnteredData(User user) {
        presenter().accept(user);
        showProgress();
    }

    @Override
    public void onAcceptedAccount(String email) {
        hideProgress();
        String message = String.format(getString(R.string.registering_complete_description), email);
        // The dialog cannot be dismissed by back or an outside touch, so OK, which logs the user
        // out, is the only way to close it.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.registering_complete_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.getInstance().logOut();
                    }
                }).create().show();

    }

    /**
     * Called on each lifecycle step, so attach and detach reach the same presenter only if this
     * returns the same instance every time.
     */
    public abstract LoginBlockPresenter presenter();
}
