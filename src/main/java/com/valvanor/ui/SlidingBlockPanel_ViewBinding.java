/*
 * Binds SlidingBlockPanel's only resource binding, the drawer width. Every constructor ends in the
 * Context form, which reads drawer_width in pixels into mDrawerWidth. unbind has nothing to clear,
 * because no view references are held.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.valvanor.R;

public class SlidingBlockPanel_ViewBinding implements Unbinder {
    @UiThread
    public SlidingBlockPanel_ViewBinding(SlidingBlockPanel target) {
        this(target, target.getContext());
    }

    /** @deprecated Use {@link #SlidingBlockPanel_ViewBinding(SlidingBlockPanel, Context)} instead. */
    @UiThread
    @Deprecated
    public SlidingBlockPanel_ViewBinding(SlidingBlockPanel target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public SlidingBlockPanel_ViewBinding(SlidingBlockPanel target, Context context) {
        // getDimensionPixelSize converts the dimension to whole pixels for DrawerBuilder's width
        // setting.
        target.mDrawerWidth = context.getResources().getDimensionPixelSize(R.dimen.drawer_width);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
