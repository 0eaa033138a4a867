/*
 * Implements navigation for one AppCompatActivity. Screen changes go to FragmentResolver, and
 * activity changes go to the activity itself. init must run first: it adds the static screens and
 * shows the root screen from the callback. A request code set with setTargetFragment is held until
 * the next showFragment or showFragmentWithoutBackStack. That call links the new screen to the
 * current one and clears the code, so the code applies to one screen only.
 */
package com.github.norvorio.presentationlayer.resolution.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.github.norvorio.presentationlayer.fragments.core.IBaseScreen;
import com.github.norvorio.presentationlayer.resolution.ProvideFragmentCallback;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;

public class NavigationResolverImpl implements NavigationResolver {

    /**
     * Sentinel for no pending target; a request code of -1 can therefore never become a target.
     */
    private static final int NO_TARGET = -1;

    private final AppCompatActivity activity;
    private final FragmentResolver fragmentResolver;
    private final ProvideFragmentCallback rootScreenCallback;
    private int targetRequestCode = NO_TARGET;

    public NavigationResolverImpl(AppCompatActivity activity, FragmentResolver fragmentResolver,
                                  ProvideFragmentCallback rootScreenCallback) {
        this.activity = activity;
        this.fragmentResolver = fragmentResolver;
        this.rootScreenCallback = rootScreenCallback;
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResultFormFragment(Intent intent, int requestCode) {
        // Starting from the fragment sends the result to that fragment. With an empty container,
        // the activity gets the result instead.
        Fragment current = fragmentResolver.getCurrentFragment();
        if (current != null) {
            current.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void init() {
        fragmentResolver.init();
        IBaseScreen root = rootScreenCallback.createFragment();
        // A null root leaves the container empty; the static screens are still added.
        if (root != null) {
            showRootFragment(root);
        }
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public void back() {
        // On the first screen the back stack is empty, so popBackStack returns false and the
        // activity finishes.
        if (!fragmentResolver.popBackStack()) {
            activity.finish();
        }
    }

    @Override
    public void showRootFragment(IBaseScreen screen) {
        fragmentResolver.showRoot(screen);
    }

    @Override
    public void showFragment(IBaseScreen screen) {
        applyTarget(screen);
        fragmentResolver.show(screen, true);
    }

    @Override
    public void showFragmentWithoutBackStack(IBaseScreen screen) {
        applyTarget(screen);
        fragmentResolver.show(screen, false);
    }

    @Override
    public void setTargetFragment(int requestCode) {
        targetRequestCode = requestCode;
    }

    @Override
    public void openLinkInBrowser(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openActivity(Class<? extends Activity> activityClass) {
        // Starts the new activity first, then finishes this one, so the task is never left without
        // an activity.
        startActivity(activityClass);
        activity.finish();
    }

    @Override
    public void startActivity(Class<? extends Activity> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    private void applyTarget(IBaseScreen screen) {
        if (targetRequestCode != NO_TARGET) {
            ((Fragment) screen).setTargetFragment(fragmentResolver.getCurrentFragment(), targetRequestCode);
            targetRequestCode = NO_TARGET;
        }
    }
}
