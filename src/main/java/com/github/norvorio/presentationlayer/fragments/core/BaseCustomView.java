package com.github.norvorio.presentationlayer.fragments.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import javax.inject.Inject;

/**
 * A widget with its own presenter. The layout is inflated into it on construction and handed to
 * {@link #onViewCreate}; once injected, the presenter is attached while the widget is on screen.
 */
public abstract class BaseCustomView<P extends BasePresenter> extends FrameLayout implements BaseView {

    @Inject
    protected P presenter;

    private boolean presenterAttached;

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public abstract int getLayoutId();

    /**
     * Called from the constructor with the inflated layout: subclass fields with initializers are
     * not set yet.
     */
    public abstract void onViewCreate(View view, Context context, AttributeSet attrs);

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        onViewCreate(view, context, attrs);
    }

    /**
     * Attaches the injected presenter now if the widget is on screen, else when it gets there.
     */
    public void attachPresenter() {
        if (isAttachedToWindow()) {
            attach();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenterAttached) {
            presenterAttached = false;
            presenter.detachView();
        }
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("unchecked")
    private void attach() {
        if (presenter != null && !presenterAttached) {
            presenterAttached = true;
            presenter.attachView(this);
        }
    }

    /**
     * A widget that shows progress overrides this; by default nothing is shown.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
