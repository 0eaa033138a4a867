package com.github.norvorio.datalayer.tools;

import com.github.norvorio.domainlayer.models.DataErrorWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Turns a load into its states: loading first (with the last loaded value, so a screen can keep
 * showing it), then the loaded value, or the error instead of failing the stream. Holds the last
 * loaded value between loads.
 */
public class RxLoadWrapperHolder<T> {

    private volatile T lastValue;

    public static <T> RxLoadWrapperHolder<T> create() {
        return new RxLoadWrapperHolder<>();
    }

    public ObservableTransformer<T, DataErrorWrapper<T>> modifySingle() {
        return upstream -> upstream
                .doOnNext(value -> lastValue = value)
                .map(value -> new DataErrorWrapper<>(value, false))
                .onErrorReturn(error -> new DataErrorWrapper<>(error, lastValue))
                .startWith(Observable.defer(() -> Observable.just(new DataErrorWrapper<>(lastValue, true))));
    }
}
