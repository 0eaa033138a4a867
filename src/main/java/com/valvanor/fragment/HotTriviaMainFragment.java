/*
 * Hosts three Hot Trivia tabs in a ViewPager linked to a TabLayout, built by an inner
 * FragmentPagerAdapter on the child fragment manager. setUpControls wires the pager and the tabs,
 * plus a page listener that reports the shown tab to MixpanelHelper. A BroadcastReceiver kept in a
 * field moves the pager to the categories tab; it is registered on the activity in onViewCreated
 * and unregistered in onDestroyView. The TAB_ constants tie positions to the adapter's fragments,
 * its titles and the analytics.
 */
package com.valvanor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.MixpanelHelper;

/**
 * Hot Trivia home: tabs for the categories, the user's own trivias and the global leaderboard.
 * The results screen's "take a new trivia" brings the categories tab back to front through the
 * ACTION_SHOW_TRIVIA_CATEGORIES_TAB broadcast.
 */
public class HotTriviaMainFragment extends ProgressFragment {

    /**
     * Public so that a sender can build an Intent with the same action the filter in onViewCreated
     * matches.
     */
    public static final String ACTION_SHOW_TRIVIA_CATEGORIES_TAB = "ACTION_SHOW_TRIVIA_CATEGORIES_TAB";

    /**
     * Positions of the three tabs; getItem, getPageTitle and trackTab all switch on them.
     */
    private static final int TAB_CATEGORIES = 0;
    private static final int TAB_MY_TRIVIA = 1;
    private static final int TAB_LEADERBOARD = 2;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Held as one instance in a field, so unregisterReceiver gets the same object that was
     * registered. It uses viewPager, which is set only while the view exists.
     */
    private final BroadcastReceiver showCategoriesTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewPager.setCurrentItem(TAB_CATEGORIES);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trivia_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setUpControls runs first, so the pager already has its adapter before a broadcast can
        // move it.
        setUpControls();
        // Registered for the view's whole life, so the broadcast sent from the results screen is
        // received while this screen is stopped underneath it.
        getActivity().registerReceiver(showCategoriesTabReceiver, new IntentFilter(ACTION_SHOW_TRIVIA_CATEGORIES_TAB));
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so a re-created view does not leave an
        // earlier registration behind.
        getActivity().unregisterReceiver(showCategoriesTabReceiver);
        super.onDestroyView();
    }

    private void setUpControls() {
        viewPager.setAdapter(new HotTriviaPageAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                trackTab(position);
            }
        });

        // onPageSelected does not fire for the page shown at start.
        trackTab(viewPager.getCurrentItem());
    }

    /**
     * Only the categories and my-trivia tabs send an event; the leaderboard position matches no
     * case.
     */
    private void trackTab(int position) {
        switch (position) {
            case TAB_CATEGORIES:
                MixpanelHelper.trackEvent(MixpanelHelper.LIST_VIEW_EVENT, MixpanelHelper.LIST_VIEW_TYPE,
                        MixpanelHelper.LIST_VIEW_TYPE_ETRIVIA_CURRENT);
                break;
            case TAB_MY_TRIVIA:
                MixpanelHelper.trackEvent(MixpanelHelper.LIST_VIEW_EVENT, MixpanelHelper.LIST_VIEW_TYPE,
                        MixpanelHelper.LIST_VIEW_TYPE_ETRIVIA_MY_TRIVIA);
                break;
        }
    }

    private class HotTriviaPageAdapter extends FragmentPagerAdapter {

        HotTriviaPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * TAB_LEADERBOARD has no case of its own and comes through default, as would any position
         * beyond the count.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_CATEGORIES:
                    return HotTriviaCategoryListFragment.getInstance();
                case TAB_MY_TRIVIA:
                    return MyTriviaListFragment.getInstance();
                default:
                    return HotTriviaLeaderboardFragment.getInstance();
            }
        }

        /**
         * Three positions, 0 to 2, matching the TAB_ constants.
         */
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources; the default returns an empty title rather than
            // null.
            switch (position) {
                case TAB_CATEGORIES:
                    return getString(R.string.trivia_categories_tab);
                case TAB_MY_TRIVIA:
                    return getString(R.string.my_trivia_tab);
                case TAB_LEADERBOARD:
                    return getString(R.string.leaderboard_tab);
                default:
                    return "";
            }
        }
    }
}
