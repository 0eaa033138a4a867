/*
 * Shows the answers of one trivia on two swipeable tabs and lets the user retake it. onCreate
 * first reads the trivia id and title from the launching intent into fields, then sets up the
 * toolbar and the pager. The page adapter and the retake button both read those fields later, so
 * they must be assigned before setUpControls runs. The adapter builds two
 * HotTriviaResultsDetailsFragment pages for the same id that differ only in a boolean flag, and
 * the tab strip takes its labels from the adapter's page titles.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.fragment.HotTriviaResultsDetailsFragment;
import com.valvanor.rest.dto.trivia.HotTriviaDto;

public class HotTriviaResultsDetailsActivity extends ProgressActivity {
    /**
     * Intent extra keys: callers store the id as an int and the title as a String under these
     * names.
     */
    public static final String EXTRA_TRIVIA_ID = "EXTRA_TRIVIA_ID";
    public static final String EXTRA_TRIVIA_TITLE = "EXTRA_TRIVIA_TITLE";

    private int triviaId;
    private String triviaTitle;

    @BindView(R.id.toolbar)     Toolbar toolbar;
    @BindView(R.id.tabLayout)   TabLayout tabLayout;
    @BindView(R.id.viewPager)   ViewPager viewPager;
    @BindView(R.id.btnTriviaRetake) Button btnTriviaRetake;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trivia_results_details);
        ButterKnife.bind(this);

        // If the id extra is missing, the id falls back to 0. If the title extra is missing,
        // triviaTitle stays null.
        triviaId = getIntent().getIntExtra(EXTRA_TRIVIA_ID, 0);
        triviaTitle = getIntent().getStringExtra(EXTRA_TRIVIA_TITLE);

        setUpTitle();
        setUpControls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = true;
        int itemId = item.getItemId();

        // The toolbar's up arrow reports android.R.id.home. It closes this screen and consumes the
        // event, while every other item goes to the superclass.
        if (itemId == android.R.id.home)
            finish();
        else
            retval = super.onOptionsItemSelected(item);
        return retval;
    }

    private void setUpControls() {
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);

        // Creates one tab per adapter page, titled by getPageTitle, and keeps tab selection and
        // swipe position in step.
        tabLayout.setupWithViewPager(viewPager);

        btnTriviaRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a HotTriviaDto holding only the id and title read in onCreate, and hands
                // it to ActivityLauncher to open the retake screen.
                HotTriviaDto hotTriviaDto = new HotTriviaDto(triviaId);
                hotTriviaDto.setTitle(triviaTitle);
                ActivityLauncher.showHotTriviaRetakenActivity(HotTriviaResultsDetailsActivity.this, hotTriviaDto);
            }
        });
    }

    private void setUpTitle() {
        // getSupportActionBar returns the toolbar only after setSupportActionBar has installed it,
        // so this call must come first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        // The title is a fixed string resource, not the trivia's own title.
        setTitle(R.string.correct_answers);
    }

    private class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Both pages use the same trivia id. Position 0 passes false and position 1
                    // passes true, and they match the original and latest tab titles at the same
                    // positions.
                    return HotTriviaResultsDetailsFragment.getInstance(triviaId, false);
                case 1:
                    return HotTriviaResultsDetailsFragment.getInstance(triviaId, true);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of cases handled in getItem and getPageTitle, because
            // positions beyond 1 fall to their default branches.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            super.getPageTitle(position);
            switch (position) {
                case 0:
                    return getString(R.string.original_label);
                case 1:
                    return getString(R.string.latest_label);
                default:
                    return "";
            }
        }
    }
}
