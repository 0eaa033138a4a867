/*
 * Drawer panel with a sign-in button, an account-creation button and a settable description text.
 * Every constructor runs init, which inflates the layout into this view and binds the description
 * and the two button clicks. The description and callbacks are set through chained methods that
 * return this. Each button calls its listener directly, so the matching callback must be set
 * before that button can be pressed.
 */
package com.valvanor.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvanor.R;

public class WendyDrawerLayout extends RelativeLayout {

    OnSignInListener mSignInListener;
    OnCreateAccountListener mCreateAccountListener;

    @BindView(R.id.description) TextView mDescription;

    public WendyDrawerLayout(Context context) {
        super(context);
        init();
    }

    public WendyDrawerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WendyDrawerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.view_wendy_drawer_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * desc is a string resource id passed to setText(int), which looks up the text, so a number
     * that is not a string resource fails.
     */
    public WendyDrawerLayout description(@StringRes int desc) {
        mDescription.setText(desc);
        return this;
    }

    public WendyDrawerLayout signInCallback(@NonNull OnSignInListener listener) {
        mSignInListener = listener;
        return this;
    }

    public WendyDrawerLayout createAccountCallback(@NonNull OnCreateAccountListener listener) {
        mCreateAccountListener = listener;
        return this;
    }

    @OnClick(R.id.sign_up)
    void createAccount() {
        mCreateAccountListener.onCreate();
    }

    @OnClick(R.id.log_in)
    void signIn() {
        mSignInListener.onSignIn();
    }

    public interface OnSignInListener {
        void onSignIn();
    }

    public interface OnCreateAccountListener {
        void onCreate();
    }
}
