/*
 * Shows blog posts as swipeable tabs, one page for each BlogFilterRequestType constant in
 * declaration order. onCreateView inflates the layout and binds tabLayout and viewPager.
 * onViewCreated then gives the pager its adapter and links the tabs to it, so the binding must
 * come first or those fields are still null. Each page is a BlogListFragment for its filter,
 * titled by BlogDetailsActivity.getFilterTitle.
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
import com.valvanor.fragment.BlogListFragment;
import com.valvanor.fragment.ProgressFragment;
import com.valvanor.rest.request.BlogFilterRequestType;

/**
 * Our Blog: one BlogListFragment tab per blog filter (Newest, Popular).
 */
public class BlogMainFragment extends ProgressFragment {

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

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new BlogPageAdapter(getChildFragmentManager()));
        // Tabs are built from the adapter set just above, with their titles taken from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Page i shows BlogFilterRequestType.values()[i].
     */
    private class BlogPageAdapter extends FragmentPagerAdapter {

        BlogPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet,
            // so a new instance is built per page rather than per swipe.
            return BlogListFragment.getInstance(BlogFilterRequestType.values()[position]);
        }

        @Override
        public int getCount() {
            return BlogFilterRequestType.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return BlogDetailsActivity.getFilterTitle(BlogFilterRequestType.values()[position]);
        }
    }
}
