/*
 * Supplies the collaborators of one activity from the values handed to its constructor: the UI
 * resolver draws on the activity and root view, the navigation resolver on the activity, an
 * injected FragmentResolver and the first-screen callback, and the permission manager on the
 * activity. Each binding is @PerActivity, so one component builds each object at most once and
 * shares it.
 */
package com.github.norvorio.di.modules.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.github.norvorio.datalayer.providers.PermissionManagerImpl;
import com.github.norvorio.di.PerActivity;
import com.github.norvorio.domainlayer.providers.PermissionManager;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ProvideFragmentCallback;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolverImpl;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolverImpl;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.Module;
import dagger.Provides;

/**
 * The resolvers of one activity. Messages are shown on {@code rootView}; the callback gives the
 * activity's first screen.
 */
@Module
public class CommonActivityModule {

    private final AppCompatActivity activity;
    private final BaseActivityView view;
    private final View rootView;
    private final ProvideFragmentCallback callback;

    /**
     * None of the arguments is null-checked; a null is stored as is and reaches the objects built
     * from it.
     */
    public CommonActivityModule(AppCompatActivity activity, BaseActivityView view, View rootView,
                                ProvideFragmentCallback callback) {
        this.activity = activity;
        this.view = view;
        this.rootView = rootView;
        this.callback = callback;
    }

    @Provides
    @PerActivity
    public UIResolver createUiResolver() {
        return new UIResolverImpl(activity, rootView);
    }

    @Provides
    @PerActivity
    public NavigationResolver createNavigationResolver(FragmentResolver fragmentResolver,
                                                       LeftDrawerHelper leftDrawerHelper,
                                                       ToolbarResolver toolbarResolver,
                                                       UIResolver uiResolver) {
        return new NavigationResolverImpl(activity, fragmentResolver, callback);
    }

    @Provides
    @PerActivity
    public BaseActivityView getBaseActivityView() {
        // Returns the very view passed in, so the activity's view is injected without being
        // created here.
        return view;
    }

    @Provides
    @PerActivity
    public PermissionManager getPermissionManager() {
        // Created for this activity; under @PerActivity the same instance is returned for the
        // component's life.
        return new PermissionManagerImpl(activity);
    }
}
