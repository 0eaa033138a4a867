/*
 * Shows three tabs, Latest, Favorite and Popular, each of which is a VideoListFragment with the
 * matching filter for one entity, event and video request type. getInstance packs those values
 * into the arguments bundle, and onCreate unpacks them. After the view is bound, setUpControls
 * connects a FragmentPagerAdapter to the ViewPager and TabLayout. For the SUDDENLY type it logs a
 * Mixpanel "ListViewed" event for the first tab and for each tab the user selects. Activity
 * results that reach this fragment are forwarded to every child page fragment.
 */
package com.valvanor.activity;

import android.content.Intent;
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
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.fragment.VideoListFragment;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.request.VideoFilterRequestType;
import com.valvanor.rest.request.VideoRequestType;

import java.util.List;

public class EventVideoMainFragment extends ProgressFragment {

    /**
     * These keys name entries in the fragment's arguments bundle, separate from the hosting
     * activity's intent extras.
     */
    public static final String EXTRA_EVENT = "EXTRA_EVENT";
    public static final String EXTRA_ENTITY_ID = "EXTRA_ENTITY_ID";
    public static final String EXTRA_ENTITY_TITLE = "EXTRA_ENTITY_TITLE";
    public static final String EXTRA_VIDEO_REQUEST_TYPE = "EXTRA_VIDEO_REQUEST_TYPE";

    //region Views
    //---------------------------

    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    //endregion

    //---------------------------

    private int entityId;
    private String entityTitle;
    private VideoRequestType videoRequestType;

    private EventDto event;

    //---------------------------

    public static EventVideoMainFragment getInstance(int id, String entityTitle, VideoRequestType videoRequestType, EventDto event) {
        // The values go into the arguments rather than into fields, so a fragment re-created by
        // the framework through its no-argument constructor still receives them.
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_EVENT, event);
        arguments.putInt(EXTRA_ENTITY_ID, id);
        // Only the ordinal is stored, so videoRequestType must be non-null here; onCreate maps the
        // number back through values().
        arguments.putInt(EXTRA_VIDEO_REQUEST_TYPE, videoRequestType.ordinal());
        arguments.putString(EXTRA_ENTITY_TITLE, entityTitle);
        EventVideoMainFragment inflateFragment = new EventVideoMainFragment();
        inflateFragment.setArguments(arguments);
        return inflateFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registers the fragment as taking part in the options menu.
        setHasOptionsMenu(true);
        this.event = (EventDto) getArguments().getSerializable(EXTRA_EVENT);
        this.entityId = getArguments().getInt(EXTRA_ENTITY_ID);
        // A missing title is read back as null, not as an empty string.
        this.entityTitle = getArguments().getString(EXTRA_ENTITY_TITLE, null);
        // There is no explicit default here: a missing key makes getInt return 0, which selects
        // the first enum constant.
        this.videoRequestType = VideoRequestType.values()[getArguments().getInt(EXTRA_VIDEO_REQUEST_TYPE)];
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated activity_profile layout must contain the tabLayout and viewPager ids, or
        // ButterKnife.bind fails.
        View view = inflater.inflate(R.layout.activity_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs here rather than in onCreate because the bound views exist only after
        // onCreateView.
        setUpControls();
    }

    //---------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child receives every result, so each page fragment has to check the request code
        // itself before acting on it.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    //---------------------------

    //region Setup
    //---------------------------

    private void setUpControls() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new VideoPageAdapter(getChildFragmentManager()));
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the adapter's order, 0 Latest, 1 Favorite and 2 Popular, and
                // non-SUDDENLY types log nothing.
                if (videoRequestType == VideoRequestType.SUDDENLY) {
                    switch (position) {
                        case 0:
                            MixpanelHelper.trackEvent("ListViewed", "type", "SuddenlyWendyLatest");
                            break;
                        case 1:
                            MixpanelHelper.trackEvent("ListViewed", "type", "SuddenlyWendyFavorite");
                            break;
                        case 2:
                            MixpanelHelper.trackEvent("ListViewed", "type", "SuddenlyWendyPopular");
                            break;
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // onPageSelected does not fire for the page shown initially, so the first tab's view is
        // logged here, for SUDDENLY only as in onPageSelected.
        if (videoRequestType == VideoRequestType.SUDDENLY) {
            MixpanelHelper.trackEvent("ListViewed", "type", "SuddenlyWendyLatest");
        }

    }

    /**
     * The adapter creates each page's fragment on demand. A FragmentPagerAdapter keeps created
     * pages in the manager, so getItem is called only for a position that has no fragment yet.
     */
    private class VideoPageAdapter extends FragmentPagerAdapter {

        public VideoPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The tab label, for example "Latest" for position 0, is passed on as the
                    // list's title.
                    return VideoListFragment.getInstance(entityId, getPageTitle(position).toString(), videoRequestType, VideoFilterRequestType.LATEST, event);
                case 1:
                    return VideoListFragment.getInstance(entityId, getPageTitle(position).toString(), videoRequestType, VideoFilterRequestType.FAVORITE, event);
                case 2:
                    return VideoListFragment.getInstance(entityId, getPageTitle(position).toString(), videoRequestType, VideoFilterRequestType.POPULAR, event);
            }
            // This is reached only for positions outside 0 to 2, which getCount never produces.
            return null;
        }

        @Override
        public int getCount() {
            // This count must match the cases in getItem and getPageTitle; raising it without
            // adding a case makes the pager receive a null fragment.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Latest";
                case 1:
                    return "Favorite";
                case 2:
                    return "Popular";
            }

            return null;
        }
    }

    //endregion
}
