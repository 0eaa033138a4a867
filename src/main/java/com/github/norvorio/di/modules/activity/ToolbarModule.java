/*
 * Binds the toolbar parts of an activity that has one: a ToolbarMenuHelper, a ToolbarResolver
 * built on the given activity, and that resolver exposed as IToolbar, each per activity scope.
 * Resolving IToolbar pulls in ToolbarResolver, whose factory first obtains a ToolbarMenuHelper and
 * a LeftDrawerHelper.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarMenuHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.Module;
import dagger.Provides;

/**
 * The toolbar of an activity whose layout has one ({@code R.id.toolbar}).
 */
@Module
public class ToolbarModule {

    /**
     * The activity passed in when the module is created; every ToolbarResolver this module builds
     * is tied to it.
     */
    private final AppCompatActivity activity;

    public ToolbarModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public ToolbarMenuHelper createToolbarMenuHelper() {
        return new ToolbarMenuHelper();
    }

    @Provides
    @PerActivity
    public ToolbarResolver getToolbarResolver(ToolbarMenuHelper menuHelper, LeftDrawerHelper leftDrawerHelper) {
        return new ToolbarResolver(activity);
    }

    @Provides
    @PerActivity
    @Nullable
    public IToolbar getToolbar(ToolbarResolver toolbarResolver) {
        // IToolbar is the ToolbarResolver it is given, cast up; the nullable mark matches
        // ToolbarEmptyModule, whose toolbar is null.
        return toolbarResolver;
    }
}
