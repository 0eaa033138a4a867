/*
 * Adds a toolbar share item driven by the item a subclass returns, and runs the guest-upgrade flow
 * through the presenter a subclass supplies. An entry from UserDataAlert goes to
 * presenter().accept with progress shown. The presenter answers through onError, which hides
 * progress, or through onAcceptedAccount, which confirms in a dialog and then logs the app out.
 */
package com.valvanor.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.helper.SharingHelper;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.mvp.login_block.LoginBlockView;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.request.v2.User;
import com.valvanor.service.CommentBlockProvider;
import com.valvanor.ui.UserDataAlert;

import javax.inject.Inject;

/**
 * Base of the details screens: a share action for the shown item in the toolbar, the comment
 * block provider, and the guest's account upgrade (UserDataAlert → LoginBlockPresenter).
 */
public abstract class ShareProgressActivity extends ProgressActivity implements LoginBlockView, UserDataAlert.EnteredListener {

    /**
     * Declared here for subclasses and filled by injection, as BlogDetailsActivity_MembersInjector
     * does.
     */
    @Inject
    CommentBlockProvider mCommentBlockProvider;

    /**
     * The item the share action hands out; null while it is not known yet.
     */
    public abstract IShareable getShareItem();

    @Override
    public abstract LoginBlockPresenter presenter();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        IShareable shareItem = getShareItem();
        // The share item stays hidden while the subclass has no item, and SharingHelper sets it up
        // only when one exists.
        menu.findItem(R.id.MenuShare).setVisible(shareItem != null);
        if (shareItem != null) {
            new SharingHelper(this, shareItem).handleOnCreateOptionMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back here rather than calling finish, so any back handling in
            // subclasses also applies.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEnteredData(User user) {
        presenter().accept(user);
        showProgress();
    }

    @Override
    public void onError(String message) {
        hideProgress();
        super.onError(message);
    }

    @Override
    public void onAcceptedAccount(String email) {
        hideProgress();
        // The e-mail fills the format placeholder in the description string.
        String message = String.format(getString(R.string.registering_complete_description), email);
        // Not cancelable, so the only way out is OK, which logs the app out.
        new AlertDialog.Builder(this)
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
}
