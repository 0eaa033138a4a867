package com.github.norvorio.presentationlayer.subscriber;

import com.github.norvorio.domainlayer.models.DataErrorWrapper;
import com.github.norvorio.presentationlayer.fragments.core.BaseView;

/**
 * Follows a stream of load states: progress on the view while loading, the error through the
 * throwable resolver when loading failed, the value to {@link #onNextValue} when it arrived. An
 * error inside a state does not end the stream.
 */
public abstract class StreamSubscriber<V extends BaseView, W extends DataErrorWrapper<T>, T>
        extends ViewSubscriber<V, W> {

    @Override
    public void onNext(W wrapper) {
        if (wrapper.isLoading()) {
            view().showProgress();
            return;
        }
        view().hideProgress();
        if (wrapper.getError() != null) {
            super.onError(wrapper.getError());
        } else {
            onNextValue(wrapper.getValue());
        }
    }

    public abstract void onNextValue(T value);
}
