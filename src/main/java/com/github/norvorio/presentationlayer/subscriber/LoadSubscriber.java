package com.github.norvorio.presentationlayer.subscriber;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;
import com.github.norvorio.presentationlayer.fragments.core.IProgressState;

/**
 * A {@link ViewSubscriber} that shows progress from subscription until the stream ends: on the
 * given progress state, or else on the view.
 */
public class LoadSubscriber<V extends BaseView, T> extends ViewSubscriber<V, T> {

    private final IProgressState progressState;

    public LoadSubscriber() {
        this(null);
    }

    public LoadSubscriber(IProgressState progressState) {
        this.progressState = progressState;
    }

    @Override
    protected void onStart() {
        progress().showProgress();
    }

    @Override
    public void onError(Throwable e) {
        progress().hideProgress();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        progress().hideProgress();
    }

    private IProgressState progress() {
        return progressState != null ? progressState : view();
    }
}
