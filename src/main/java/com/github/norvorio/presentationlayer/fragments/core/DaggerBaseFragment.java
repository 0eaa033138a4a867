package com.github.norvorio.presentationlayer.fragments.core;

import com.github.norvorio.di.INeedInject;

/**
 * A screen with its own component C, created on first use (before the layout), from which the
 * screen and its custom views are injected.
 */
public abstract class DaggerBaseFragment<P extends BasePresenter, C> extends BaseFragment<P> {

    private C component;

    protected abstract C createComponent();

    protected abstract void injectMe(C component);

    public C getComponent() {
        if (component == null) {
            component = createComponent();
        }
        return component;
    }

    @Override
    public void daggerInject() {
        injectMe(getComponent());
    }

    /**
     * Injects the view from the given component; a {@link BaseCustomView} then gets its presenter
     * attached while it is on screen.
     */
    public <T> void attachCustomView(INeedInject<T> view, T component) {
        view.injectMe(component);
        if (view instanceof BaseCustomView) {
            ((BaseCustomView<?>) view).attachPresenter();
        }
    }

    /**
     * Injects the view from this screen's component.
     */
    public void attachCustomView(INeedInject<C> view) {
        attachCustomView(view, getComponent());
    }
}
