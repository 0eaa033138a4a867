package com.github.norvorio.presentationlayer.resolution.toolbar;

import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.valvanor.R;

/**
 * Drives the activity's toolbar ({@code R.id.toolbar}, made the support action bar on first use).
 * With a custom title the title goes to the toolbar's {@code R.id.toolbar_title} text view instead
 * of the action bar's own title.
 */
public class ToolbarResolver implements IToolbar {

    private final AppCompatActivity activity;
    private boolean useCustomTitle;

    public ToolbarResolver(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setUseCustomTitle() {
        useCustomTitle = true;
        ActionBar actionBar = actionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public void setTitle(@StringRes int title) {
        if (useCustomTitle) {
            TextView titleView = activity.findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setText(title);
            }
        } else {
            ActionBar actionBar = actionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    private ActionBar actionBar() {
        if (activity.getSupportActionBar() == null) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (toolbar != null) {
                activity.setSupportActionBar(toolbar);
            }
        }
        return activity.getSupportActionBar();
    }
}
