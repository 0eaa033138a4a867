/*
 * Runs a pager of tutorial pages with a circle indicator, where advancing past the last page opens
 * LoginActivity and closes this screen. A one-shot Rx timer moves the pager forward once on its
 * own. The next button, going back a page, or stopping the activity all cancel that timer. Back on
 * the first page falls through to the default back behaviour.
 */
package com.valvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.adapter.TutorialPagerAdapter;
import com.valvanor.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

public class TutorialActivity extends ProgressActivity {

    @BindView(R.id.select_auth_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.select_auth_tab_layout)
    CircleIndicator mTabLayout;

    TutorialPagerAdapter mAdapter;

    /**
     * Handle to the auto-advance timer, kept so it can be disposed.
     */
    private Disposable subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_auth);
        CommonUtils.setFullscreen(this);
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);

        mAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // interval emits 0 at 2 s and 1 at 5 s; skip(1) drops the first and first takes the
        // second, so there is a single advance about 5 s in, delivered on the main thread because
        // nextPage touches the pager.
        subscribe = Observable.interval(2, 3, TimeUnit.SECONDS)
                .skip(1)
                .first(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> nextPage());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Disposing here means that if the activity stops before the timer fires, the advance
        // never happens; onStart does not restart it.
        stopAutoScroll();
        super.onStop();
    }

    private void stopAutoScroll() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }


    @OnClick(R.id.select_auth_button_next)
    void next() {
        // A manual tap cancels the pending automatic advance so the pager does not jump twice.
        stopAutoScroll();
        nextPage();
    }

    private void nextPage() {
        // Example: with 4 pages, index 3 is the last and opens login; indexes 0 to 2 move forward
        // by one.
        if (mViewPager.getCurrentItem() == mAdapter.getCount() - 1) {
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onBackPressed() {
        // On any page after the first, back steps to the previous page and cancels the
        // auto-advance.
        if (mViewPager.getCurrentItem() != 0) {
            stopAutoScroll();
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }
}
