package com.valvanor.mvp;

/**
 * Main View Interface to isolate a minimum set
 * of actions to get in Presenters
 */
public interface MainView {
    /**
     * Receives a readable error message reported by a presenter.
     */
    void onError(String error);
}
