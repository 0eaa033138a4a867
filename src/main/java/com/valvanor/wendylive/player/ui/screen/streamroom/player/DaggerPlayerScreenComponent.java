/*
 * Wires the player screen's object graph on top of a parent StreamRoomScreenComponent. That parent
 * supplies the schedulers, UI resolver, throwable resolver, image loader and InfoStreamRepo; each
 * comes through a small adapter provider that rejects a null return. The player holder and the
 * interactor are wrapped in DoubleCheck, so there is one of each per component instance.
 * Presenters are not cached: each request builds a new presenter around the shared interactor. The
 * only entry point is inject(PlayerWidget).
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.valvanor.Repository.InfoStreamRepo;
import com.valvanor.wendylive.player.business.player.PlayerInteractor;
import com.valvanor.wendylive.player.business.player.PlayerInteractorImpl;
import com.valvanor.wendylive.player.business.player.PlayerInteractorImpl_Factory;
import com.valvanor.wendylive.player.ui.screen.streamroom.StreamRoomScreenComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPlayerScreenComponent implements PlayerScreenComponent {
    /**
     * The end of the wiring chain; inject() uses nothing else.
     */
    private MembersInjector<PlayerWidget> playerWidgetMembersInjector;

    private MembersInjector<PlayerPresenter> playerPresenterMembersInjector;

    private Provider<SchedulersProvider> getSchedulersProvider;

    private Provider<ThrowableResolver> getThrowableResolverProvider;

    private Provider<UIResolver> getUIResolverProvider;

    /**
     * Memoized by DoubleCheck, so the interactor and the widget receive the same holder object.
     */
    private Provider<PlayerLibHolder> providePlayerLibHolderProvider;

    private Provider<InfoStreamRepo> provideInfoStreamRepoProvider;

    private Provider<PlayerInteractorImpl> playerInteractorImplProvider;

    /**
     * Also memoized, so every presenter built by this component shares one interactor.
     */
    private Provider<PlayerInteractor> providePlayerInteractorProvider;

    private Provider<PlayerPresenter> playerPresenterProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    /**
     * Only Builder.build() reaches this, and build() has already checked that the parent component
     * is set.
     */
    private DaggerPlayerScreenComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order follows the dependencies. Each provider must exist before the factory or injector
     * that captures it is created, because create() stores the reference that exists at that
     * moment.
     */
    private void initialize(final Builder builder) {
        this.getSchedulersProvider = new StreamRoomSchedulersProvider(builder.streamRoomScreenComponent);
        this.getUIResolverProvider = new StreamRoomUIResolverProvider(builder.streamRoomScreenComponent);
        this.getThrowableResolverProvider = new StreamRoomThrowableResolverProvider(builder.streamRoomScreenComponent);
        this.playerPresenterMembersInjector = PlayerPresenter_MembersInjector.create(getSchedulersProvider, getUIResolverProvider, getThrowableResolverProvider);
        // DoubleCheck calls VLCPlayerHolder_Factory once, on first get(), and returns that same
        // holder from then on.
        this.providePlayerLibHolderProvider = DoubleCheck.provider(VLCPlayerHolder_Factory.create());
        this.provideInfoStreamRepoProvider = new StreamRoomInfoStreamRepoProvider(builder.streamRoomScreenComponent);
        this.playerInteractorImplProvider = PlayerInteractorImpl_Factory.create(providePlayerLibHolderProvider, provideInfoStreamRepoProvider);
        // The raw cast lets a Provider of PlayerInteractorImpl serve where a Provider of
        // PlayerInteractor is needed. Java generics do not convert one to the other. The
        // DoubleCheck then fixes one interactor instance.
        this.providePlayerInteractorProvider = DoubleCheck.provider((Provider) playerInteractorImplProvider);
        // This factory is not memoized, so every get() builds a new PlayerPresenter.
        this.playerPresenterProvider = PlayerPresenter_Factory.create(playerPresenterMembersInjector, providePlayerInteractorProvider);
        this.provideImageLoaderProvider = new StreamRoomImageLoaderProvider(builder.streamRoomScreenComponent);
        // The widget gets the same memoized holder provider that the interactor uses, so both see
        // one player holder.
        this.playerWidgetMembersInjector = PlayerWidget_MembersInjector.create(playerPresenterProvider, providePlayerLibHolderProvider, provideImageLoaderProvider);
    }

    @Override
    public void inject(PlayerWidget widget) {
        // Delegates to the prebuilt injector. The widget's presenter, holder and image loader are
        // resolved at this call.
        playerWidgetMembersInjector.injectMembers(widget);
    }

    public static final class Builder {
        private StreamRoomScreenComponent streamRoomScreenComponent;

        private Builder() {
        }

        public PlayerScreenComponent build() {
            // The parent component is required; without it none of the adapter providers could
            // supply anything.
            if (streamRoomScreenComponent == null) {
                throw new IllegalStateException(StreamRoomScreenComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPlayerScreenComponent(this);
        }

        public Builder streamRoomScreenComponent(StreamRoomScreenComponent streamRoomScreenComponent) {
            // Preconditions.checkNotNull throws a NullPointerException immediately, so a null
            // parent fails here rather than at build time.
            this.streamRoomScreenComponent = Preconditions.checkNotNull(streamRoomScreenComponent);
            return this;
        }
    }

    /**
     * Each adapter keeps a reference to the parent and calls its method on every get(). Nothing is
     * cached here.
     */
    private static class StreamRoomImageLoaderProvider implements Provider<ImageLoader> {
        private final StreamRoomScreenComponent streamRoomScreenComponent;

        StreamRoomImageLoaderProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
            this.streamRoomScreenComponent = streamRoomScreenComponent;
        }

        @Override
        public ImageLoader get() {
            // Treats a null from the parent as an error and throws with this message instead of
            // passing null into the graph.
            return Preconditions.checkNotNull(streamRoomScreenComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class StreamRoomSchedulersProvider implements Provider<SchedulersProvider> {
        private final StreamRoomScreenComponent streamRoomScreenComponent;

        StreamRoomSchedulersProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
            this.streamRoomScreenComponent = streamRoomScreenComponent;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNull(streamRoomScreenComponent.getSchedulersProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class StreamRoomUIResolverProvider implements Provider<UIResolver> {
        private final StreamRoomScreenComponent streamRoomScreenComponent;

        StreamRoomUIResolverProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
            this.streamRoomScreenComponent = streamRoomScreenComponent;
        }

        @Override
        public UIResolver get() {
            return Preconditions.checkNotNull(streamRoomScreenComponent.getUIResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class StreamRoomThrowableResolverProvider implements Provider<ThrowableResolver> {
        private final StreamRoomScreenComponent streamRoomScreenComponent;

        StreamRoomThrowableResolverProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
            this.streamRoomScreenComponent = streamRoomScreenComponent;
        }

        @Override
        public ThrowableResolver get() {
            return Preconditions.checkNotNull(streamRoomScreenComponent.getThrowableResolver(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the repository that PlayerInteractorImpl_Factory receives alongside the player
     * holder.
     */
    private static class StreamRoomInfoStreamRepoProvider implements Provider<InfoStreamRepo> {
        private final StreamRoomScreenComponent streamRoomScreenComponent;

        StreamRoomInfoStreamRepoProvider(StreamRoomScreenComponent streamRoomScreenComponent) {
            this.streamRoomScreenComponent = streamRoomScreenComponent;
        }

        @Override
        public InfoStreamRepo get() {
            return Preconditions.checkNotNull(streamRoomScreenComponent.provideInfoStreamRepo(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
