/*
 * Wraps one FragmentManager for the activity. Static screens are added once and found again by
 * their tag; navigable screens replace whatever fills the container. showRoot empties the back
 * stack before replacing. show returns to an existing singleton screen instead of creating
 * another. popBackStack reports whether anything was popped, so callers can finish instead. Each
 * screen must be a Fragment, since it is cast before committing.
 */
package com.github.norvorio.presentationlayer.resolution.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.github.norvorio.di.modules.activity.FragmentModule;
import com.github.norvorio.presentationlayer.fragments.core.IBaseScreen;
import com.github.norvorio.presentationlayer.fragments.core.ISingletonFragment;

/**
 * Puts screens (fragments) into the activity: the navigable ones into the container, the static
 * ones (e.g. a drawer's content) into their own containers. Each fragment is tagged with its
 * screen's name.
 */
public class FragmentResolver {

    private final FragmentManager fragmentManager;
    private final int containerId;
    /**
     * May be null; init then adds nothing.
     */
    private final FragmentModule.StaticFragments staticFragments;

    public FragmentResolver(FragmentManager fragmentManager, int containerId,
                            FragmentModule.StaticFragments staticFragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.staticFragments = staticFragments;
    }

    /**
     * Lets the activity add its static screens.
     */
    public void init() {
        if (staticFragments != null) {
            staticFragments.addFragment(this);
        }
    }

    public void addStaticFragment(int containerId, IBaseScreen screen) {
        // A fragment already carrying this tag, such as one restored with the activity, is kept
        // rather than added a second time.
        if (fragmentManager.findFragmentByTag(screen.getName()) != null) {
            return;
        }
        fragmentManager.beginTransaction()
                .replace(containerId, (Fragment) screen, screen.getName())
                .commit();
    }

    public void showRoot(IBaseScreen screen) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, so the new root
            // is the only screen left.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fragmentManager.beginTransaction()
                .replace(containerId, (Fragment) screen, screen.getName())
                .commit();
    }

    public void show(IBaseScreen screen, boolean addToBackStack) {
        if (screen instanceof ISingletonFragment
                && fragmentManager.findFragmentByTag(screen.getName()) != null) {
            // There are three cases for an existing singleton. If it has its own back stack entry,
            // the stack is popped back to that entry, leaving it on top. With no entry but still
            // added, nothing changes. With no entry and not added, the whole stack is popped.
            if (!fragmentManager.popBackStackImmediate(screen.getName(), 0)
                    && !fragmentManager.findFragmentByTag(screen.getName()).isAdded()) {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, (Fragment) screen, screen.getName());
        if (addToBackStack) {
            // The entry takes the screen's name, which is what the singleton branch pops back to.
            transaction.addToBackStack(screen.getName());
        }
        transaction.commit();
    }

    /**
     * @return false if there was nothing to go back to
     */
    public boolean popBackStack() {
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        // This pop is asynchronous; the count check above makes true mean an entry will be
        // removed.
        fragmentManager.popBackStack();
        return true;
    }

    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentById(containerId);
    }
}
