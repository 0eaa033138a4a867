package com.valvanor.rest.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.valvanor.rest.ValvaNorService;

/**
 * A RoboSpice request on the app's Retrofit 1 service. count and shift page the list requests.
 */
public abstract class BaseRequest<T> extends RetrofitSpiceRequest<T, ValvaNorService> {
    public static final int DEFAULT_COUNT = 20;

    protected int count = DEFAULT_COUNT;

    protected int shift;

    public BaseRequest(Class<T> clazz) {
        super(clazz, ValvaNorService.class);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getShift() {
        return shift;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }
}
