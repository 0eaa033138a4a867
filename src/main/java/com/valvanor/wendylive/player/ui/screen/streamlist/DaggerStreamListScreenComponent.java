/*
 * Builds the dependency graph for the stream list screen from a parent OldActivityComponent and
 * uses it to fill a StreamListScreenFragment. The Builder takes the parent, the constructor runs
 * initialize once to chain the providers together, and inject is the only call that draws values
 * from them. Most leaf values come from small Source providers that ask the parent again on every
 * get(). The repository, interactor and adapter are wrapped in DoubleCheck, so each is built once
 * per component, while a new presenter is built on every request.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist;

import android.support.annotation.Nullable;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.valvanor.Repository.StreamRepo;
import com.valvanor.wendylive.player.business.SimpleUserWrapper;
import com.valvanor.wendylive.player.business.stremalist.FavouriteInteractor;
import com.valvanor.wendylive.player.business.stremalist.StreamListInteractor;
import com.valvanor.wendylive.player.business.stremalist.StreamListInteractorImpl;
import com.valvanor.wendylive.player.business.stremalist.StreamListInteractorImpl_Factory;
import com.valvanor.wendylive.player.data.StreamRepoImpl;
import com.valvanor.wendylive.player.data.StreamRepoImpl_Factory;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;
import com.valvanor.wendylive.player.di.OldActivityComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each component instance holds its own cached objects, so two components built through builder()
 * never share a repository, interactor or adapter.
 */
public final class DaggerStreamListScreenComponent implements StreamListScreenComponent {
    private Provider<StreamListInteractor> provideStreamListInteractorProvider;

    private Provider<FavouriteInteractor> provideFavouriteInteractorProvider;

    /**
     * Not cached: every get() constructs a new StreamListPresenter and runs its setter injection,
     * so each inject call hands the fragment a new presenter.
     */
    private Provider<StreamListPresenter> streamListPresenterProvider;

    private Provider<UIResolver> getUIResolverProvider;

    private Provider<NavigationResolver> getNavigationResolverProvider;

    private Provider<IToolbar> getIToolbarProvider;

    private Provider<BaseActivityView> provideBaseActivityViewProvider;

    /**
     * Cached through DoubleCheck: the first get() builds the adapter, and later gets, including
     * those from repeated inject calls on this component, return that same adapter.
     */
    private Provider<StreamListAdapter> streamListAdapterProvider;

    private Provider<SimpleUserWrapper> provideSimpleUserProvider;

    private MembersInjector<StreamListPresenter> streamListPresenterMembersInjector;

    private MembersInjector<StreamListScreenFragment> streamListScreenFragmentMembersInjector;

    private Provider<SchedulersProvider> getSchedulersProvider;

    private Provider<ThrowableResolver> getThrowableResolverProvider;

    private Provider<LiveStreamApi> provideLiveStreamApiProvider;

    private Provider<DPUtils> getDPUtilsImplProvider;

    /**
     * Uncached factory; its only use is through provideStreamRepoProvider, which keeps the first
     * repository it builds.
     */
    private Provider<StreamRepoImpl> streamRepoImplProvider;

    private Provider<StreamRepo> provideStreamRepoProvider;

    private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;

    /**
     * Cached, and the source for both the StreamListInteractor and FavouriteInteractor bindings,
     * so the presenter and the adapter share one interactor object.
     */
    private Provider<StreamListInteractorImpl> streamListInteractorImplProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private DaggerStreamListScreenComponent(Builder builder) {
        // The assert runs only when JVM assertions are enabled; build() always passes itself, so
        // the builder is non-null on that path.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory keeps the provider references it is given when created, so a
     * provider must be assigned before any later line passes it on. Moving a line above its
     * dependencies would pass null, which fails the factories' asserts or fails later on get().
     */
    private void initialize(final Builder builder) {

        // Each Source keeps the parent component and asks it again on every get(), so callers
        // receive whatever the parent returns at that moment rather than a value stored here.
        this.getUIResolverProvider = new UIResolverSource(builder.oldActivityComponent);

        this.getNavigationResolverProvider = new NavigationResolverSource(builder.oldActivityComponent);

        this.getSchedulersProvider = new SchedulersProviderSource(builder.oldActivityComponent);

        this.getThrowableResolverProvider = new ThrowableResolverSource(builder.oldActivityComponent);

        // Needs the schedulers, UI resolver and throwable resolver providers assigned just above.
        this.streamListPresenterMembersInjector =
                StreamListPresenter_MembersInjector.create(
                        getSchedulersProvider, getUIResolverProvider, getThrowableResolverProvider);

        this.provideLiveStreamApiProvider = new LiveStreamApiSource(builder.oldActivityComponent);
        this.getDPUtilsImplProvider = new DPUtilsSource(builder.oldActivityComponent);

        this.streamRepoImplProvider =
                StreamRepoImpl_Factory.create(
                        provideLiveStreamApiProvider, getDPUtilsImplProvider, getSchedulersProvider);

        // The raw Provider cast lets the StreamRepoImpl provider stand in for
        // Provider<StreamRepo>. DoubleCheck makes the first repository built the only one for this
        // component.
        this.provideStreamRepoProvider =
                DoubleCheck.provider((Provider) streamRepoImplProvider);

        this.getGlobalSubscriptionManagerProvider = new GlobalSubscriptionManagerSource(builder.oldActivityComponent);

        this.provideSimpleUserProvider = new SimpleUserSource(builder.oldActivityComponent);

        // The interactor takes the cached repository, so provideStreamRepoProvider must already be
        // set. DoubleCheck keeps one interactor per component, and the later interactor bindings
        // are built on top of it.
        this.streamListInteractorImplProvider =
                DoubleCheck.provider(
                        StreamListInteractorImpl_Factory.create(
                                provideStreamRepoProvider,
                                getSchedulersProvider,
                                getGlobalSubscriptionManagerProvider,
                                provideSimpleUserProvider));

        // Exposes the cached implementation as StreamListInteractor. Wrapping it in DoubleCheck
        // again creates no second instance, because the inner provider already caches.
        this.provideStreamListInteractorProvider =
                DoubleCheck.provider((Provider) streamListInteractorImplProvider);

        // Each presenter receives the interactor through its constructor, then gets its
        // schedulers, UI resolver and throwable resolver through setters.
        this.streamListPresenterProvider =
                StreamListPresenter_Factory.create(
                        streamListPresenterMembersInjector, provideStreamListInteractorProvider);

        this.getIToolbarProvider = new IToolbarSource(builder.oldActivityComponent);

        this.provideBaseActivityViewProvider = new BaseActivityViewSource(builder.oldActivityComponent);

        this.provideImageLoaderProvider = new ImageLoaderSource(builder.oldActivityComponent);

        // The same cached implementation, seen as FavouriteInteractor, so the adapter works with
        // the same object the presenter uses.
        this.provideFavouriteInteractorProvider =
                DoubleCheck.provider((Provider) streamListInteractorImplProvider);

        // MembersInjectors.noOp means the adapter gets only its two constructor arguments; no
        // setter or field injection runs after construction.
        this.streamListAdapterProvider =
                DoubleCheck.provider(
                        StreamListAdapter_Factory.create(
                                MembersInjectors.<StreamListAdapter>noOp(),
                                provideImageLoaderProvider,
                                provideFavouriteInteractorProvider));

        // Assigned last because it takes seven providers, including the presenter and adapter
        // providers set up above.
        this.streamListScreenFragmentMembersInjector =
                StreamListScreenFragment_MembersInjector.create(
                        getUIResolverProvider,
                        getNavigationResolverProvider,
                        streamListPresenterProvider,
                        getIToolbarProvider,
                        provideBaseActivityViewProvider,
                        streamListAdapterProvider,
                        provideSimpleUserProvider);
    }

    @Override
    public void inject(StreamListScreenFragment fragment) {
        // Each call reads the providers again: the fragment gets a new presenter every time, the
        // same cached adapter, and the parent's current resolvers, toolbar, activity view and
        // user.
        streamListScreenFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Holds the one required dependency. build() may be called more than once, and each call makes
     * a separate component with its own cached objects.
     */
    public static final class Builder {
        private OldActivityComponent oldActivityComponent;

        private Builder() {}

        public StreamListScreenComponent build() {
            // The parent is required because every Source would call methods on null without it,
            // so build() stops early with an IllegalStateException that names
            // OldActivityComponent.
            if (oldActivityComponent == null) {
                throw new IllegalStateException(
                        OldActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerStreamListScreenComponent(this);
        }

        public Builder oldActivityComponent(OldActivityComponent oldActivityComponent) {
            // Rejects null at once with a NullPointerException, so build() only ever sees the case
            // where the parent was never set, not an explicit null.
            this.oldActivityComponent = Preconditions.checkNotNull(oldActivityComponent);
            return this;
        }
    }

    /**
     * Forwards to the parent on each get(). checkNotNull turns a null result into a
     * NullPointerException with this message, so null never reaches the presenter or the fragment.
     */
    private static class UIResolverSource implements Provider<UIResolver> {
        private final OldActivityComponent oldActivityComponent;

        UIResolverSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public UIResolver get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.getUIResolver(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its only consumer is the fragment injector, so it is asked once per inject call.
     */
    private static class NavigationResolverSource implements Provider<NavigationResolver> {
        private final OldActivityComponent oldActivityComponent;

        NavigationResolverSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public NavigationResolver get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.getNavigationResolver(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class IToolbarSource implements Provider<IToolbar> {
        private final OldActivityComponent oldActivityComponent;

        IToolbarSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        @Nullable
        public IToolbar get() {
            return oldActivityComponent.getIToolbar();
        }
    }

    /**
     * Read only by the fragment injector, once per inject call, and null-checked like the others.
     */
    private static class BaseActivityViewSource implements Provider<BaseActivityView> {
        private final OldActivityComponent oldActivityComponent;

        BaseActivityViewSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public BaseActivityView get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.provideBaseActivityView(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds both the interactor and the fragment. Each get() asks the parent again, so whether the
     * two receive the same object depends on what the parent returns.
     */
    private static class SimpleUserSource implements Provider<SimpleUserWrapper> {
        private final OldActivityComponent oldActivityComponent;

        SimpleUserSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public SimpleUserWrapper get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.provideSimpleUser(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by three consumers: the presenter setters, the repository factory and the interactor
     * factory.
     */
    private static class SchedulersProviderSource implements Provider<SchedulersProvider> {
        private final OldActivityComponent oldActivityComponent;

        SchedulersProviderSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.getSchedulersProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ThrowableResolverSource implements Provider<ThrowableResolver> {
        private final OldActivityComponent oldActivityComponent;

        ThrowableResolverSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public ThrowableResolver get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.getThrowableResolver(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its only consumer is StreamRepoImpl, and that repository is cached, so this is called once
     * per component, when the repository is first built.
     */
    private static class LiveStreamApiSource implements Provider<LiveStreamApi> {
        private final OldActivityComponent oldActivityComponent;

        LiveStreamApiSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public LiveStreamApi get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.provideLiveStreamApi(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like the API source, it is read only while building the cached repository, so it is called
     * once per component.
     */
    private static class DPUtilsSource implements Provider<DPUtils> {
        private final OldActivityComponent oldActivityComponent;

        DPUtilsSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public DPUtils get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.getDPUtilsImpl(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only when the cached interactor is first built, so it is called once per component.
     */
    private static class GlobalSubscriptionManagerSource
            implements Provider<GlobalSubscriptionManager> {
        private final OldActivityComponent oldActivityComponent;

        GlobalSubscriptionManagerSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public GlobalSubscriptionManager get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.getGlobalSubscriptionManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its only consumer is the cached adapter, so it is called once per component, on the first
     * adapter request.
     */
    private static class ImageLoaderSource implements Provider<ImageLoader> {
        private final OldActivityComponent oldActivityComponent;

        ImageLoaderSource(OldActivityComponent oldActivityComponent) {
            this.oldActivityComponent = oldActivityComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    oldActivityComponent.provideImageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
