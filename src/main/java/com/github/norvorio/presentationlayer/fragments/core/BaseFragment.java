package com.github.norvorio.presentationlayer.fragments.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.norvorio.di.IHasComponent;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

/**
 * A screen with a presenter. Injected in onCreate ({@link #daggerInject()}) from the component
 * of its activity, which must be an {@link IHasComponent}. When the layout is created the
 * presenter is attached to this screen, then {@link #onCreateView(View, Bundle)} sets up the
 * views; the presenter is detached when the view is destroyed.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, IBaseScreen {

    public UIResolver uiResolver;
    public NavigationResolver navigationResolver;
    public P relationPresenter;
    /**
     * Null when the activity has no toolbar.
     */
    public IToolbar toolbar;
    public BaseActivityView activityView;

    public abstract int getLayoutId();

    /**
     * Injects this screen's fields.
     */
    public abstract void daggerInject();

    /**
     * Sets up the views of the layout; {@link #getView()} is already set.
     */
    public abstract void onCreateView(View view, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daggerInject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached first, so the presenter already listens to what the view set-up triggers.
        if (relationPresenter != null) {
            relationPresenter.attachView(this);
        }
        onCreateView(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (relationPresenter != null) {
            relationPresenter.detachView();
        }
        super.onDestroyView();
    }

    public P getPresenter() {
        return relationPresenter;
    }

    public NavigationResolver getNavigation() {
        return navigationResolver;
    }

    /**
     * The component of the hosting activity.
     */
    public <T> T getComponent(Class<T> componentType) {
        return componentType.cast(((IHasComponent<?>) getActivity()).getComponent());
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * A screen that shows progress overrides this; by default nothing is shown.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
