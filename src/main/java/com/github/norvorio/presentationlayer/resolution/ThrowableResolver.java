package com.github.norvorio.presentationlayer.resolution;

/**
 * Tells the user what went wrong.
 */
public interface ThrowableResolver {
    void handleThrowable(Throwable throwable);
}
