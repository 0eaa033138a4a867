package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.Module;
import dagger.Provides;

/**
 * For an activity whose screens have no library toolbar: the toolbar is null.
 */
@Module
public abstract class ToolbarEmptyModule {

    @Provides
    @PerActivity
    @Nullable
    public static IToolbar getToolbar() {
        return null;
    }
}
