package com.github.norvorio.presentationlayer.fragments.core;

/**
 * A view driven by a {@link BasePresenter}. Its progress is shown while a
 * {@link com.github.norvorio.presentationlayer.subscriber.LoadSubscriber} runs.
 */
public interface BaseView extends IProgressState {
}
