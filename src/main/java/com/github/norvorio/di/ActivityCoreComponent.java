package com.github.norvorio.di;

import android.support.annotation.Nullable;

import com.github.norvorio.domainlayer.providers.PermissionManager;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

/**
 * What an activity component exposes to the screen components built on it: the application
 * bindings plus the activity's resolvers.
 */
public interface ActivityCoreComponent extends AppCoreComponent {

    UIResolver getUIResolver();

    ThrowableResolver getThrowableResolver();

    NavigationResolver getNavigationResolver();

    /**
     * Null for an activity without a toolbar.
     */
    @Nullable
    IToolbar getIToolbar();

    BaseActivityView provideBaseActivityView();

    PermissionManager providePermissionManager();
}
