/*
 * Base activity for screens that load data over the network. It owns a request manager that starts
 * in onStart and is asked to stop in onStop, and it attaches and detaches an optional presenter at
 * the same two points. It counts overlapping loads so the progress views hide only when the last
 * one ends. Subclasses call showProgress before a request and hideProgress once when it finishes.
 * isLoading and hasMore back the lazy-loading interface.
 */
package com.valvanor.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.octo.android.robospice.SpiceManager;
import com.valvanor.R;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.mvp.BasePresenter;
import com.valvanor.mvp.MainView;
import com.valvanor.rest.ValvaNorNetworkService;
import com.valvanor.ui.IProgress;

public class ProgressActivity extends AppCompatActivity implements IProgress, LazyLoadingHelper.ILazyLoading, MainView {

    /**
     * Each showProgress adds one and each hideProgress subtracts one. For example, two requests
     * start (2), the first ends (1, views stay), the second ends (0, views hide). A callback
     * arriving after a reset can drive it below zero, and the <= 0 test still hides the views.
     */
    protected volatile int progressCount;

    protected boolean isLoading;

    protected boolean hasMore;

    /**
     * These three bindings are optional because a layout may lack them; every use checks for null.
     */
    @Nullable
    @BindView(R.id.contentView)
    View vContent;

    @Nullable
    @BindView(R.id.progressView)
    View vProgress;

    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    SpiceManager spiceManager = new SpiceManager(ValvaNorNetworkService.class);

    private volatile boolean destroyed = false;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override protected void onStart() {
        super.onStart();

        // presenter() returns null here; subclasses override it to take part in attach and detach.
        if(presenter() != null){
            presenter().attachView(this);
        }

        spiceManager.start(this);

        // Starts timing the close event that onStop tracks.
        MixpanelHelper.timeEvent("AppClose");
    }

    @Override protected void onStop() {
        if(presenter() != null){
            presenter().detachView();
        }

        spiceManager.shouldStop();

        // Clears the counter so the next start begins at zero; the views keep their current
        // visibility.
        progressCount = 0;

        MixpanelHelper.trackEvent("AppClose");

        super.onStop();
    }

    @Override
    public SpiceManager getSpiceManager() {
        return spiceManager;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    public void showProgress(boolean isLockContentView) {
        progressCount++;
        Log.d(getClass().getSimpleName(), "Progress count increased: " + progressCount);

        // Locking uses the full progress overlay when it exists. Otherwise, or when not locking,
        // the progress bar is shown, so showProgress(true) without an overlay falls back to the
        // bar.
        if (isLockContentView && vProgress != null) {
            vProgress.setVisibility(View.VISIBLE);
        } else if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        showProgress(false);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    public void hideProgress() {
        progressCount--;
        Log.d(getClass().getSimpleName(), "Progress count decreased: " + progressCount);
        // Both views are hidden, whichever one was shown.
        if (progressCount <= 0) {
            if (vProgress != null) {
                vProgress.setVisibility(View.GONE);
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides both views and zeroes the counter no matter how many loads are still counted.
     */
    public void resetProgress() {
        progressCount = 0;

        if (vProgress != null) {
            vProgress.setVisibility(View.GONE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public boolean isProgressVisible() {
        return progressCount > 0;
    }

    /**
     * Does nothing here; subclasses that lazy-load override it.
     */
    @Override
    public void executeRequest() {

    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * With the default null, onStart and onStop skip attaching and detaching.
     */
    public BasePresenter presenter() {
        return null;
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
