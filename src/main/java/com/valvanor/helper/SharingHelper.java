/*
 * Connects a shareable item to the share action in an options menu. The owner calls
 * handleOnCreateOptionMenu while the menu is being built. It reuses the provider of an existing
 * MenuShare item or adds a new item with its own provider, then gives that provider a plain-text
 * send intent built from the item's share link and title.
 */
package com.valvanor.helper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.valvanor.R;
import com.valvanor.rest.dto.IShareable;

public class SharingHelper {

    private Context context;
    private IShareable shareable;
    /**
     * Set only in handleOnCreateOptionMenu, so it is null before the menu has been created.
     */
    private ShareActionProvider shareActionProvider;

    public SharingHelper(Context context, IShareable shareable) {
        this.context = context;
        this.shareable = shareable;
    }

    public void handleOnCreateOptionMenu(Menu menu) {
        MenuItem shareItem = menu.findItem(R.id.MenuShare);
        // When the menu layout has no MenuShare item, one is added from code and given a new
        // provider.
        if (shareItem == null) {
            shareItem = menu.add(R.string.share);
            shareActionProvider = new ShareActionProvider(context);
            MenuItemCompat.setActionProvider(shareItem, shareActionProvider);
        } else {
            shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
        }
        setUpShareActionProvider();
    }

    private void setUpShareActionProvider() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        String shareMessage = "";
        // get the share text
        if (!TextUtils.isEmpty(shareable.getShareLink())) {
            // The shared text is just the link, appended to an empty string; the title goes in the
            // subject extra.
            shareMessage += shareable.getShareLink();

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareable.getTitle());
            shareIntent.setType("text/plain");

            if (shareActionProvider != null) {
                shareActionProvider.setShareIntent(shareIntent);
            }
        }
    }

}
