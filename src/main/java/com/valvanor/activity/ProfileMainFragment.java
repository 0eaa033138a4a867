/*
 * Profile screen with a fixed pager of three tabs, Personal, Additional and Interests, whose pages
 * are created as child fragments. It takes part in the options menu, so the Save item from
 * menu_profile appears in the toolbar. Activity results that reach it are passed on to every child
 * page.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.fragment.ProfileAdditionalFragment;
import com.valvanor.fragment.ProfileFragment;
import com.valvanor.fragment.ProfileInterestsFragment;
import com.valvanor.fragment.ProgressFragment;

import java.util.List;

/**
 * The profile screen: tabs Personal, Additional and Interests. It holds the Save menu item; the
 * shown tab reacts to it, since the pager hides the menus of the other tabs.
 */
public class ProfileMainFragment extends ProgressFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never called and the Save item
        // does not show.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The items are added to whatever the activity has already put in the menu.
        inflater.inflate(R.menu.menu_profile, menu);
    }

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
        // Uses the child fragment manager, so the three pages live and die with this fragment.
        viewPager.setAdapter(new ProfilePageAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * ProfileFragment starts its file picker from this fragment, so the result arrives here. Each
     * tab receives it and checks the request code itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        // The null check skips forwarding when no list comes back.
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                // Every child gets the result, whether or not its tab is shown, so a request code
                // must be unique across the three tabs.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private class ProfilePageAdapter extends FragmentPagerAdapter {

        public ProfilePageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ProfileFragment();
                case 1:
                    return new ProfileAdditionalFragment();
                case 2:
                    return new ProfileInterestsFragment();
            }
            // Never reached while getCount stays 3; the switch and the count must change together.
            return null;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle, so a fourth tab needs all three
            // changed.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Personal";
                case 1:
                    return "Additional";
                case 2:
                    return "Interests";
            }
            return null;
        }
    }
}
