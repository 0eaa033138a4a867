package com.github.norvorio.di.modules.activity;

import android.support.v4.app.FragmentManager;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;
import com.github.norvorio.utils.bus.Bus;

import dagger.Module;
import dagger.Provides;

/**
 * Screens go into {@code containerId}; the static ones are added by {@link StaticFragments}.
 */
@Module
public class FragmentModule {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final StaticFragments staticFragments;

    public FragmentModule(FragmentManager fragmentManager, int containerId, StaticFragments staticFragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.staticFragments = staticFragments;
    }

    @Provides
    @PerActivity
    public FragmentResolver createFragmentResolver(Bus bus) {
        return new FragmentResolver(fragmentManager, containerId, staticFragments);
    }

    /**
     * Adds the screens that stay in place (e.g. a drawer's content) when the activity starts.
     */
    public interface StaticFragments {
        void addFragment(FragmentResolver resolver);
    }
}
