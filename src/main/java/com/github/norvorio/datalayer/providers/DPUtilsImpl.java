package com.github.norvorio.datalayer.providers;

import com.github.norvorio.datalayer.api.response.IBaseResponse;
import com.github.norvorio.domainlayer.models.ServerErrorException;
import com.github.norvorio.domainlayer.providers.DPUtils;

import io.reactivex.SingleTransformer;

public class DPUtilsImpl implements DPUtils {

    /**
     * Stands for the body of a successful answer that has none (an action that returns no data),
     * since RxJava cannot emit null.
     */
    private static final Object EMPTY_BODY = new Object();

    @SuppressWarnings("unchecked")
    @Override
    public <T> SingleTransformer<IBaseResponse<T>, T> handleAnswer() {
        return upstream -> upstream.map(response -> {
            if (!response.isSuccess()) {
                throw new ServerErrorException(response.getCode(), response.getMessage());
            }
            T body = response.getBody();
            return body != null ? body : (T) EMPTY_BODY;
        });
    }
}
