/*
 * Binds a plain LeftDrawerHelper, one per activity scope, for activities that have no left drawer;
 * the method is static, so it needs no module instance.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;

import dagger.Module;
import dagger.Provides;

/**
 * For an activity without a left drawer.
 */
@Module
public abstract class DrawerEmptyModule {

    @Provides
    @PerActivity
    public static LeftDrawerHelper createLeftDrawerHelper() {
        return new LeftDrawerHelper();
    }
}
