package com.github.norvorio.domainlayer.providers;

import com.github.norvorio.datalayer.api.response.IBaseResponse;

import io.reactivex.SingleTransformer;

/**
 * Helpers for the data providers.
 */
public interface DPUtils {

    /**
     * Unwraps a server answer: a successful answer gives its body, an unsuccessful one fails with
     * a {@link com.github.norvorio.domainlayer.models.ServerErrorException} carrying the answer's
     * code and message.
     */
    <T> SingleTransformer<IBaseResponse<T>, T> handleAnswer();
}
