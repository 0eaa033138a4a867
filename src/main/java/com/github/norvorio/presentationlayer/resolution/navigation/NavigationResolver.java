package com.github.norvorio.presentationlayer.resolution.navigation;

import android.app.Activity;
import android.content.Intent;

import com.github.norvorio.presentationlayer.fragments.core.IBaseScreen;

/**
 * Moves between the screens of one activity and to other activities.
 */
public interface NavigationResolver {

    void onBackPressed();

    void startActivityForResult(Intent intent, int requestCode);

    /**
     * Starts it from the current screen, so that screen gets the result.
     */
    void startActivityForResultFormFragment(Intent intent, int requestCode);

    /**
     * Adds the static screens and shows the first one. Called once, when the activity is created.
     */
    void init();

    void finish();

    /**
     * Back to the previous screen, or finishes the activity from its first one.
     */
    void back();

    /**
     * Shows the screen as the only one, dropping the back stack.
     */
    void showRootFragment(IBaseScreen screen);

    void showFragment(IBaseScreen screen);

    void showFragmentWithoutBackStack(IBaseScreen screen);

    /**
     * The next screen shown gets the current one as target fragment, with this request code.
     */
    void setTargetFragment(int requestCode);

    void openLinkInBrowser(String url);

    /**
     * Starts the activity and finishes this one.
     */
    void openActivity(Class<? extends Activity> activity);

    /**
     * Starts the activity on top of this one.
     */
    void startActivity(Class<? extends Activity> activity);
}
