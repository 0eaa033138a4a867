/*
 * Contract for a screen that shows or hides a progress indicator and hands out its SpiceManager
 * for running requests.
 */
package com.valvanor.ui;

import com.octo.android.robospice.SpiceManager;

public interface IProgress {
    void showProgress();

    void hideProgress();

    void showProgress(boolean show);

    SpiceManager getSpiceManager();
}
