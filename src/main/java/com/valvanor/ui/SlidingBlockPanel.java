/*
 * Builds a right-side material drawer whose custom content is a WendyDrawerLayout showing a
 * description string. In that layout, create-account opens registration and the sign-in callback
 * calls App's logOut. This View is only a holder: callers open the drawer, change its description
 * or lock it closed through it. init must bind first so that mDrawerWidth is filled before
 * DrawerBuilder reads it.
 */
package com.valvanor.ui;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;

public class SlidingBlockPanel extends View {

    @BindDimen(R.dimen.drawer_width)
    int mDrawerWidth;

    /**
     * String resource id handed to the drawer layout; it is set in the constructor before init
     * reads it.
     */
    int mDescription;

    WendyDrawerLayout mDrawerLayout;
    Drawer mDrawer;

    public SlidingBlockPanel(Activity activity, int desc) {
        super(activity);

        mDescription = desc;

        init(activity);
    }

    public void init(Activity activity) {
        // Fills mDrawerWidth from resources; without it the drawer would be built with a width of
        // 0.
        ButterKnife.bind(this);

        mDrawerLayout = new WendyDrawerLayout(activity)
                .description(mDescription)
                .createAccountCallback(() -> registration());

        App app = App.getInstance();
        // The returned layout is kept, so the same instance with both callbacks becomes the
        // drawer's custom view.
        mDrawerLayout = mDrawerLayout.signInCallback(app::logOut);
        mDrawer = new DrawerBuilder().withActivity(activity)
                .withDrawerWidthPx(mDrawerWidth)
                .withDrawerGravity(Gravity.END)
                .withCustomView(mDrawerLayout)
                .build();

    }

    void registration() {
        // Uses the drawer layout's context, which is the activity passed to init.
        ActivityLauncher.showRegistrationActivity(mDrawerLayout.getContext());
    }

    public void openDrawer() {
        mDrawer.openDrawer();
    }

    public void changeDescription(int strId) {
        mDrawerLayout.description(strId);
    }

    /**
     * Locks the drawer closed, which stops it from being swiped open.
     */
    public void hide() {
        mDrawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
