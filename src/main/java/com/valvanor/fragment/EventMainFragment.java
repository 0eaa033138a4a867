/*
 * Builds the Events screen as a pager of three EventListFragment tabs under a TabLayout, and sends
 * one analytics event for each tab shown. onViewCreated runs setUpControls, which gives the pager
 * its adapter, links the tabs to it and adds the page listener. trackListViewed maps a tab
 * position to its list type, both for that listener and for the first page.
 */
package com.valvanor.fragment;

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
import com.valvanor.rest.request.EventRequestType;

/**
 * The Events screen: three tabs (Current, Favorite, My Events), each an EventListFragment of its
 * request type.
 */
public class EventMainFragment extends ProgressFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; they are null before that.
     */
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpControls();
    }

    private void setUpControls() {
        // The adapter is set before setupWithViewPager, because the tab strip takes its tabs and
        // titles from the pager's adapter.
        viewPager.setAdapter(new EventPageAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                trackListViewed(position);
            }
        });
        // onPageSelected does not fire for the first page shown.
        trackListViewed(viewPager.getCurrentItem());
    }

    /**
     * Positions 0, 1 and 2 send the current, favorite and my-events list types; any other position
     * sends nothing.
     */
    private void trackListViewed(int position) {
        switch (position) {
            case 0:
                MixpanelHelper.trackEvent("ListViewed", "type", MixpanelHelper.LIST_VIEW_TYPE_EVENTS_CURRENT);
                break;
            case 1:
                MixpanelHelper.trackEvent("ListViewed", "type", MixpanelHelper.LIST_VIEW_TYPE_EVENTS_FAVORITE);
                break;
            case 2:
                MixpanelHelper.trackEvent("ListViewed", "type", MixpanelHelper.LIST_VIEW_TYPE_EVENTS_MY_EVENTS);
                break;
        }
    }

    /**
     * Runs on the child fragment manager, so the tab fragments belong to this fragment rather than
     * to the activity.
     */
    private class EventPageAdapter extends FragmentPagerAdapter {

        public EventPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * The pager calls this only when it has no fragment for a position yet; positions 0 to 2
         * here must match getCount and the titles.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return EventListFragment.getInstance(EventRequestType.ALL);
                case 1:
                    return EventListFragment.getInstance(EventRequestType.FAVORITE);
                case 2:
                    return EventListFragment.getInstance(EventRequestType.MY);
            }
            return null;
        }

        /**
         * Must equal the number of cases in getItem and getPageTitle.
         */
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Current";
                case 1:
                    return "Favorite";
                case 2:
                    return "My Events";
            }
            return null;
        }
    }
}
