package com.github.norvorio.presentationlayer.subscriber;

import android.util.Log;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;
import com.github.norvorio.presentationlayer.fragments.core.BaseView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives a presenter's stream for its view. BasePresenter.subscribeUI binds it to the
 * attached view and delivers on the main thread; errors are shown through the presenter's
 * throwable resolver. Override the callbacks that matter; by default values are ignored.
 *
 * @see com.github.norvorio.presentationlayer.fragments.core.BasePresenter
 */
public class ViewSubscriber<V extends BaseView, T> extends DisposableObserver<T> {

    private static final String TAG = "ViewSubscriber";

    private V view;
    private ThrowableResolver throwableResolver;

    public ViewSubscriber() {
    }

    /**
     * Called by the presenter before subscribing.
     */
    public void bind(V view, ThrowableResolver throwableResolver) {
        this.view = view;
        this.throwableResolver = throwableResolver;
    }

    public V view() {
        return view;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (CleanBaseSettings.isSubscribeLogs()) {
            Log.d(TAG, getClass().getName() + " failed", e);
        }
        if (throwableResolver != null) {
            throwableResolver.handleThrowable(e);
        }
    }

    @Override
    public void onComplete() {
    }
}
