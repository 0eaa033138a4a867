/*
 * Holds the attached view and a CompositeDisposable, and turns Retrofit responses wrapped in
 * Result into data streams. A caller attaches a view, adds subscriptions while working, then
 * detaches, which nulls the view and disposes every added subscription. handleFlow runs each
 * response through validate, so error bodies reach the view's onError while only successful bodies
 * pass on.
 */
package com.valvanor.mvp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvanor.rest.response.v2.Result;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import retrofit2.Response;

/**
 * Base presenter
 *
 * @param <V> the view to apply
 */
public abstract class BasePresenter<V extends MainView> {

    /**
     * Collects the subscriptions passed to add so that detachView can cancel them together.
     */
    private final CompositeDisposable disposable;
    private V view;

    public BasePresenter() {
        this.disposable = new CompositeDisposable();
    }

    public V getView() {
        return view;
    }

    public void attachView(final V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        // clear disposes the held subscriptions but keeps the container usable, so a later
        // attachView can start adding again.
        disposable.clear();
    }

    public void add(Disposable disposable) {
        this.disposable.add(disposable);
    }

    /**
     * Validates each response and emits the data of the successful ones on the main thread.
     */
    protected <T> Flowable<T> handleFlow(Flowable<Response<Result<T>>> flowable) {
        // Requests run on the io scheduler; after validate has reported a failed response it is
        // filtered out, so subscribers receive only result.data() values, delivered on the main
        // thread.
        return flowable.subscribeOn(Schedulers.io())
                    .doOnNext(response -> validate(response))
                    .filter(response -> response.isSuccessful())
                    .map(response -> response.body())
                    .map(result -> result.data())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reports the first error message of the response's error body to the view.
     */
    public void validate(Response response) {
        // The anonymous subclass captures the Result type so Gson knows what to build from the
        // error JSON.
        final Type type = new TypeToken<Result>() {
        }.getType();

        // A 500 status posts a fixed message to the view, in addition to any message parsed from
        // the error body below.
        if (response.code() == 500) {
            final V current = getView();
            AndroidSchedulers.mainThread().scheduleDirect(() -> current.onError("Internal Server Error"));
        }

        // Responses without an error body stop here; otherwise the body is read as text, parsed
        // into a Result, and its first error message is sent to the view on the main thread. A
        // failure while parsing or looking up the message only prints a stack trace.
        Flowable.just(response)
                .filter(res -> res.errorBody() != null)
                .doOnNext(res -> res.raw().body())
                .map(res -> res.errorBody())
                .map(body -> body.string())
                .map(json -> (Result) new Gson().fromJson(json, type))
                .map(result -> result.error())
                .map(error -> error.getMessages())
                .map(messages -> messages[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getView()::onError,
                           throwable -> throwable.printStackTrace());
    }
}
