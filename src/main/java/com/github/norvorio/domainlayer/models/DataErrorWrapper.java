package com.github.norvorio.domainlayer.models;

/**
 * One state of a loaded value: loading (possibly with the previous value), loaded, or failed.
 */
public class DataErrorWrapper<T> {

    private T value;
    private boolean loading;
    private Throwable error;

    public DataErrorWrapper(T value, boolean loading) {
        this.value = value;
        this.loading = loading;
    }

    public DataErrorWrapper(DataErrorWrapper<T> wrapper) {
        this.value = wrapper.value;
        this.loading = wrapper.loading;
        this.error = wrapper.error;
    }

    public DataErrorWrapper(Throwable error, T lastValue) {
        this.value = lastValue;
        this.error = error;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Null unless loading failed.
     */
    public Throwable getError() {
        return error;
    }
}
