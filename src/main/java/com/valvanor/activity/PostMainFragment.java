/*
 * Hot Topics screen: a pager whose page i is a PostFragment for PostRequestType.values()[i], with
 * tabs built from the pager's titles. Each selected page logs a "ListViewed" analytics event, but
 * only for the All and Hot types; My Posts logs nothing. The enum's order sets the page order, the
 * titles and the tracking, so reordering or adding a constant changes all three.
 */
package com.valvanor.activity;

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
import com.valvanor.fragment.PostFragment;
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.request.GetPostListRequest.PostRequestType;

/**
 * Hot Topics: one PostFragment tab per post request type (All, Hot, My Posts).
 */
public class PostMainFragment extends ProgressFragment {

    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the activity_profile layout, which carries the tabLayout and viewPager ids
        // bound below.
        View view = inflater.inflate(R.layout.activity_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the child fragment manager, so the pages belong to this fragment and go away with
        // it.
        viewPager.setAdapter(new PostPageAdapter(getChildFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Uses the same index-to-type mapping as the adapter, so the tracked type matches
                // the shown page.
                trackListViewed(PostRequestType.values()[position]);
            }
        });
        // onPageSelected does not fire for the first page.
        trackListViewed(PostRequestType.values()[0]);
    }

    private void trackListViewed(PostRequestType postRequestType) {
        // MY matches neither branch, so it is not tracked.
        if (postRequestType == PostRequestType.ALL) {
            MixpanelHelper.trackEvent("ListViewed", "type", MixpanelHelper.LIST_VIEW_TYPE_HOT_TOPIC_ALL);
        } else if (postRequestType == PostRequestType.HOT) {
            MixpanelHelper.trackEvent("ListViewed", "type", MixpanelHelper.LIST_VIEW_TYPE_HOT_TOPIC_HOT);
        }
    }

    /**
     * Page i shows PostRequestType.values()[i].
     */
    private class PostPageAdapter extends FragmentPagerAdapter {

        PostPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager does not yet hold a fragment
            // for the position.
            return PostFragment.getInstance(PostRequestType.values()[position]);
        }

        @Override
        public int getCount() {
            return PostRequestType.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The default case covers ALL, as well as any constant added later without its own
            // case.
            switch (PostRequestType.values()[position]) {
                case HOT:
                    return "Hot";
                case MY:
                    return "My Posts";
                default:
                    return "All";
            }
        }
    }
}
