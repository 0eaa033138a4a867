/*
 * Hosts the Suddenly Wendy section in a child container and picks its page from a stored
 * preference. onViewCreated shows the page once on fresh creation. While the fragment is started,
 * a broadcast receiver runs the same choice again. Each choice replaces the child fragment in
 * flSuddenly and logs an analytics event for the page that was picked.
 */
package com.valvanor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.activity.SuddenlyCategoriesFragment;
import com.valvanor.activity.SuddenlyPurchaseFragment;
import com.valvanor.helper.MixpanelHelper;

/**
 * The Suddenly Wendy screen: the purchase page until Suddenly Wendy is initialized, then the
 * categories. The purchase page's SUDDENLY_INITIALIZED_ACTION broadcast switches it over.
 */
public class SuddenlyFragment extends ProgressFragment {

    /**
     * Only the initialized action from the purchase page is received; other broadcasts are
     * ignored.
     */
    private final IntentFilter intentFilter = new IntentFilter(SuddenlyPurchaseFragment.SUDDENLY_INITIALIZED_ACTION);

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent itself is not read: the preference is checked again. So if it already
            // reads true, the purchase page is replaced by the categories.
            showContent();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suddenly, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored fragment manager already holds the page that was shown.
        if (savedInstanceState == null) {
            showContent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the pair stays balanced. A broadcast
        // sent while the fragment is stopped is not received.
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(receiver);
    }

    private void showContent() {
        Fragment fragment;
        // Example: preference false, so the purchase page shows; after the broadcast it reads
        // true, so the categories replace it.
        if (Preferences.isSuddenlyInitialized(getContext())) {
            fragment = new SuddenlyCategoriesFragment();
            MixpanelHelper.trackEvent("ListViewed", "type", MixpanelHelper.LIST_VIEW_TYPE_SUDDENLY_WENDY_CATEGORIES);
        } else {
            fragment = new SuddenlyPurchaseFragment();
            MixpanelHelper.trackEvent("ListViewed", "type", MixpanelHelper.LIST_VIEW_TYPE_SUDDENLY_WENDY_SUBSCRIPTION_PAGE);
        }
        // Using replace rather than add means calling this again swaps the page instead of
        // stacking a second one on top.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flSuddenly, fragment)
                .commit();
    }
}
