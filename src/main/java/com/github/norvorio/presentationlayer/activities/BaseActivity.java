package com.github.norvorio.presentationlayer.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.github.norvorio.di.IHasComponent;
import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.fragments.core.BaseView;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;
import com.valvanor.R;

/**
 * An activity with a component C and a presenter P. On create: the layout is set, the component
 * is created and injects the activity, the navigation shows the first screens (the first time
 * only), the presenter is attached, then {@link #afterOnCreate()}. Fragments reach the component
 * through {@link #getComponent()}.
 */
public abstract class BaseActivity<C, P extends BasePresenter> extends AppCompatActivity
        implements IHasComponent<C>, BaseActivityView, BaseView {

    public ToolbarResolver toolbarResolver;
    public NavigationResolver navigationResolver;
    public LeftDrawerHelper leftDrawerHelper;

    private C component;
    private P presenter;

    public abstract int getActivityLayoutResourceID();

    public abstract C createComponent();

    public abstract void injectMe(C component);

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutResourceID());
        injectMe(getComponent());
        if (savedInstanceState == null && navigationResolver != null) {
            navigationResolver.init();
        }
        if (presenter != null) {
            presenter.attachView(this);
        }
        afterOnCreate();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Runs at the end of onCreate, when everything is injected.
     */
    public void afterOnCreate() {
    }

    /**
     * Created on first use, also when fragments restored before the layout ask for it.
     */
    @Override
    public C getComponent() {
        if (component == null) {
            component = createComponent();
        }
        return component;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * The content view of the activity.
     */
    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    /**
     * The container of the navigable screens in the activity's layout.
     */
    public int getContainerID() {
        return R.id.content;
    }

    @Override
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * An activity that shows progress overrides this; by default nothing is shown.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
