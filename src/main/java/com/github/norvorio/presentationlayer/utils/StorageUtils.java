/*
 * Keeps the Context given at construction for access to app storage.
 */
package com.github.norvorio.presentationlayer.utils;

import android.content.Context;

/**
 * Access to the application's storage.
 */
public class StorageUtils {

    private final Context context;

    public StorageUtils(Context context) {
        this.context = context;
    }
}
