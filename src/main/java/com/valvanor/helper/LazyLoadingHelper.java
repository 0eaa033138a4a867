/*
 * Starts the next page load when the last visible row comes within two rows of the end. It works
 * for both ListView and RecyclerView lists. Both scroll paths reduce their position to a count of
 * rows seen and pass it to one shared check. That check starts a request only when the screen is
 * not already loading and has more pages.
 */
package com.valvanor.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Asks a list screen for its next page when the user scrolls near the end of what is loaded.
 */
public class LazyLoadingHelper implements AbsListView.OnScrollListener {
    /**
     * How many rows before the end the next page is asked for.
     */
    private static final int THRESHOLD = 2;

    /**
     * The list screen keeps the state. executeRequest should set isLoading to true, or every
     * scroll event near the end starts another request.
     */
    public interface ILazyLoading {
        void executeRequest();

        boolean isLoading();

        boolean hasMore();
    }

    private final ILazyLoading lazyLoading;

    public LazyLoadingHelper(ListView listView, ILazyLoading lazyLoading) {
        this.lazyLoading = lazyLoading;
        // A ListView holds only one scroll listener, so this replaces any listener set on it
        // before.
        listView.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // first plus visible counts the rows up to and including the last one on screen. Example:
        // 8 + 10 = 18 of 20, and 18 + 2 >= 20, so the next page is requested.
        loadMoreIfNeeded(lazyLoading, firstVisibleItem + visibleItemCount, totalItemCount);
    }

    public static RecyclerView.OnScrollListener getRecyclerScrollListener(final ILazyLoading lazyLoading) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only downward scrolls count, and only layouts based on LinearLayoutManager. Any
                // other layout manager never triggers a load.
                if (dy > 0 && layoutManager instanceof LinearLayoutManager) {
                    int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // Adding one turns the last visible position into a count of rows seen,
                    // matching the ListView path.
                    loadMoreIfNeeded(lazyLoading, lastVisible + 1, layoutManager.getItemCount());
                }
            }
        };
    }

    private static void loadMoreIfNeeded(ILazyLoading lazyLoading, int lastVisibleCount, int totalItemCount) {
        // A total of zero never triggers a load, so loading the first page is left to the screen
        // itself.
        if (totalItemCount > 0 && lastVisibleCount + THRESHOLD >= totalItemCount
                && !lazyLoading.isLoading() && lazyLoading.hasMore()) {
            lazyLoading.executeRequest();
        }
    }
}
