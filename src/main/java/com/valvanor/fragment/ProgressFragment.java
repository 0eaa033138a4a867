/*
 * Base fragment that sends progress display and network access to the hosting activity. It also
 * gives subclasses the loading state that LazyLoadingHelper reads. The isLoading and hasMore flags
 * are set by subclasses and read back through the ILazyLoading methods.
 */
package com.valvanor.fragment;

import android.support.v4.app.Fragment;

import com.octo.android.robospice.SpiceManager;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.ui.IProgress;

/**
 * Base of the app's fragments: progress and requests go through the hosting activity, which must
 * be an IProgress (a ProgressActivity).
 */
public class ProgressFragment extends Fragment implements IProgress, LazyLoadingHelper.ILazyLoading {

    /**
     * Should be true while a page request is running, so scrolling does not start a second
     * request.
     */
    protected boolean isLoading;

    /**
     * When false, LazyLoadingHelper asks for no further pages.
     */
    protected boolean hasMore;

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Does nothing here, so lazy loading loads nothing unless a subclass overrides this.
     */
    @Override
    public void executeRequest() {
    }

    @Override
    public void showProgress() {
        showProgress(false);
    }

    @Override
    public void showProgress(boolean isLockContentView) {
        // When the fragment is detached, or its activity is not an IProgress, getProgress returns
        // null and the call does nothing.
        IProgress progress = getProgress();
        if (progress != null) {
            progress.showProgress(isLockContentView);
        }
    }

    @Override
    public void hideProgress() {
        IProgress progress = getProgress();
        if (progress != null) {
            progress.hideProgress();
        }
    }

    @Override
    public SpiceManager getSpiceManager() {
        return ((IProgress) getActivity()).getSpiceManager();
    }

    private IProgress getProgress() {
        return getActivity() instanceof IProgress ? (IProgress) getActivity() : null;
    }
}
