/*
 * Fills MainActivity's drawer, toolbar and navigation fields from the activity's decor view, or
 * from a root view passed in. The superclass constructor runs first. Each lookup here is required,
 * so a layout missing one of these ids fails at bind time instead of leaving a null field. unbind
 * clears this class's fields before calling the superclass's.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the drawer, toolbar and navigation view of MainActivity after the superclass binds its
 * own views.
 */
public class MainActivity_ViewBinding extends ProgressActivity_ViewBinding {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Setting target to null on the first unbind makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.toolbar = null;
        target.navigationView = null;

        super.unbind();
    }
}
