/*
 * Binds InfoStreamInteractor to InfoSteamInteractorImpl under @PerScreen, so each room component
 * creates one implementation instance for every injection of the interface.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom

import com.github.norvorio.di.PerScreen
import com.valvanor.wendylive.player.business.infostream.InfoSteamInteractorImpl
import com.valvanor.wendylive.player.business.infostream.InfoStreamInteractor
import dagger.Binds
import dagger.Module

@Module
abstract class StreamRoomScreenModule {

	@Binds
	@PerScreen
	abstract fun provideInfoStreamInteractor(value: InfoSteamInteractorImpl): InfoStreamInteractor
}
