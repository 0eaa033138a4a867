package com.github.norvorio.presentationlayer.fragments.core;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Presenter of one view. The view attaches it when shown ({@link #onViewAttached()} then starts
 * the view's streams with {@code subscribeUI}) and detaches it when gone, which disposes them.
 */
public abstract class BasePresenter<V extends BaseView> {

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private V view;

    protected SchedulersProvider schedulersProvider;
    protected UIResolver uiResolver;
    protected ThrowableResolver throwableResolver;

    public BasePresenter() {
    }

    @Inject
    public void setSchedulersProvider(SchedulersProvider schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    @Inject
    public void setUIResolver(UIResolver uiResolver) {
        this.uiResolver = uiResolver;
    }

    @Inject
    public void setThrowableResolver(ThrowableResolver throwableResolver) {
        this.throwableResolver = throwableResolver;
    }

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    /**
     * The view is attached; start its streams here.
     */
    public void onViewAttached() {
    }

    public V view() {
        return view;
    }

    /**
     * Delivers the observable to the subscriber on the main thread while the view is attached.
     */
    protected <T> void subscribeUI(Observable<T> observable, ViewSubscriber<V, ? super T> subscriber) {
        subscribe(observable, subscriber);
    }

    protected <T> void subscribeUI(Single<T> single, ViewSubscriber<V, ? super T> subscriber) {
        subscribe(single.toObservable(), subscriber);
    }

    protected void subscribeUI(Completable completable, ViewSubscriber<V, Object> subscriber) {
        subscribe(completable.toObservable(), subscriber);
    }

    /**
     * For a subscriber whose types are not known here; a {@link ViewSubscriber} is bound to this
     * presenter's view, which must be the view type it expects.
     */
    protected void subscribeUI(Observable<?> observable, DisposableObserver<?> subscriber) {
        subscribe(observable, subscriber);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void subscribe(Observable observable, DisposableObserver subscriber) {
        if (subscriber instanceof ViewSubscriber) {
            ((ViewSubscriber) subscriber).bind(view, throwableResolver);
        }
        subscriptions.add((DisposableObserver) observable
                .observeOn(schedulersProvider.mainThread())
                .subscribeWith(subscriber));
    }
}
