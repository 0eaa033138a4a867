/*
 * Supplies a two-page tutorial pager, each page a TutorialFragment built from an image, a title
 * string and a description string chosen by position.
 */
package com.valvanor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valvanor.R;
import com.valvanor.fragment.TutorialFragment;

public class TutorialPagerAdapter extends FragmentPagerAdapter {

    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions other than 0 and 1 return null, so getCount must stay at 2 unless cases are
        // added here.
        switch (position) {
            case 0:
                fragment = TutorialFragment.newInstance(R.drawable.tutorial_hottopics,
                        R.string.hot_posts, R.string.hottopics_wendy_tutorial_desc);
                break;
            case 1:
                fragment = TutorialFragment.newInstance(R.drawable.tutorial_suddenly,
                        R.string.suddenly_wendy, R.string.suddenly_wendy_tutorial_desc);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
