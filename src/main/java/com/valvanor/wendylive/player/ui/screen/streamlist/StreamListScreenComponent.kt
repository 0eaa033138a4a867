/*
 * Dagger component for the stream list screen, scoped with @PerScreen and built on top of
 * OldActivityComponent, which supplies every dependency not bound here. The nested module maps the
 * interfaces that screen classes request to their concrete implementations.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist

import com.github.norvorio.di.PerScreen
import com.valvanor.Repository.StreamRepo
import com.valvanor.wendylive.player.business.stremalist.FavouriteInteractor
import com.valvanor.wendylive.player.business.stremalist.StreamListInteractor
import com.valvanor.wendylive.player.business.stremalist.StreamListInteractorImpl
import com.valvanor.wendylive.player.data.StreamRepoImpl
import com.valvanor.wendylive.player.di.OldActivityComponent
import dagger.Binds
import dagger.Component
import dagger.Module

@PerScreen
@Component(dependencies = [OldActivityComponent::class],
        modules = [StreamListScreenComponent.StreamListScreenModule::class])
interface StreamListScreenComponent {

    fun inject(fragment: StreamListScreenFragment)

    @Module
    abstract class StreamListScreenModule {

        // StreamListInteractorImpl is bound twice, as StreamListInteractor here and as
        // FavouriteInteractor below, so code asking for either type gets that implementation.
        @PerScreen
        @Binds
        abstract fun provideStreamListInteractor(inter: StreamListInteractorImpl): StreamListInteractor

        @PerScreen
        @Binds
        abstract fun provideFavouriteInteractor(inter: StreamListInteractorImpl): FavouriteInteractor

        // Gives StreamRepo users the StreamRepoImpl implementation inside this screen's scope.
        @PerScreen
        @Binds
        abstract fun provideStreamRepo(inter: StreamRepoImpl): StreamRepo
    }
}
