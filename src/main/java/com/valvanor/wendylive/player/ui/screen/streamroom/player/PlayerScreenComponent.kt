/*
 * Dagger component for one player widget, scoped per widget, with its other dependencies coming
 * from the stream room component. It binds VLCPlayerHolder as the PlayerLibHolder and
 * PlayerInteractorImpl as the PlayerInteractor, so each component shares one instance of each.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player

import com.valvanor.wendylive.player.business.player.PlayerInteractor
import com.valvanor.wendylive.player.business.player.PlayerInteractorImpl
import com.valvanor.wendylive.player.di.PerWidget
import com.valvanor.wendylive.player.ui.screen.streamroom.StreamRoomScreenComponent
import dagger.Binds
import dagger.Component
import dagger.Module

@PerWidget
@Component(modules = [PlayerScreenComponent.PlayerScreenModule::class],
    dependencies = [StreamRoomScreenComponent::class])
interface PlayerScreenComponent {
    fun inject(widget: PlayerWidget)

    @Module
    abstract class PlayerScreenModule {
        @PerWidget
        @Binds
        abstract fun providePlayerLibHolder(holder: VLCPlayerHolder): PlayerLibHolder

        @PerWidget
        @Binds
        abstract fun providePlayerInteractor(holder: PlayerInteractorImpl): PlayerInteractor
    }
}
