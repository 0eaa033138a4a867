/*
 * Defines the activity-scoped Dagger graph. The listed modules supply its bindings, and
 * AppComponent fills in the rest as a component dependency, so AppComponent must expose whatever
 * these modules need. HackModule contributes the host container, and Local contributes the socket
 * binding. Provision methods let dependents pull the API, the socket and the host container. The
 * inject methods fill the @Inject fields of the player activity and the login-block fragment.
 */
package com.valvanor.wendylive.di

import com.github.norvorio.di.ActivityCoreComponent
import com.github.norvorio.di.PerActivity
import com.github.norvorio.di.modules.activity.CommonActivityModule
import com.github.norvorio.di.modules.activity.DrawerEmptyModule
import com.github.norvorio.di.modules.activity.FragmentModule
import com.github.norvorio.di.modules.activity.ToolbarModule
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.data.socket.RxSocket
import com.valvanor.wendylive.player.di.AppComponent
import com.valvanor.wendylive.player.di.CommonComponent
import com.valvanor.wendylive.player.di.modules.RestModule
import com.valvanor.wendylive.player.di.modules.RxThrowableModule
import com.valvanor.wendylive.player.ui.container.PlayerVideoActivity
import com.valvanor.wendylive.player.ui.screen.loginblock.LoginblockScreenFragment
import com.valvanor.wendylive.ui.main.HostContainer

import dagger.Component

@PerActivity
@Component(
    modules = [(CommonActivityModule::class),
      (FragmentModule::class), (DrawerEmptyModule::class),
      (RxThrowableModule::class), (ToolbarModule::class),
      (HackModule::class), (RestModule::class),
      (Local::class)
      ],
    dependencies = [(AppComponent::class)]
)
interface ActivityComponent : ActivityCoreComponent, CommonComponent {

  fun provideLiveStreamApi(): LiveStreamApi
  fun provideRxSocket():RxSocket

  fun hostContainer(): HostContainer

  fun inject(playerVideoActivity: PlayerVideoActivity)

  fun inject(frag: LoginblockScreenFragment)

}
