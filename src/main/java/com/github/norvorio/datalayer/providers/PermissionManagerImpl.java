/*
 * Keeps the AppCompatActivity given at construction as the activity whose runtime permissions it
 * stands for; it adds no members beyond that.
 */
package com.github.norvorio.datalayer.providers;

import android.support.v7.app.AppCompatActivity;

import com.github.norvorio.domainlayer.providers.PermissionManager;

/**
 * Runtime permissions of the given activity.
 */
public class PermissionManagerImpl implements PermissionManager {

    private final AppCompatActivity activity;

    public PermissionManagerImpl(AppCompatActivity activity) {
        this.activity = activity;
    }
}
