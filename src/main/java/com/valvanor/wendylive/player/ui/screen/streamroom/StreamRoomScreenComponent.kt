/*
 * Dagger component for one room screen, scoped @PerScreen and fed by ActivityComponent plus the
 * two listed modules. Each fragment builds its own instance, so scoped objects live as long as
 * that fragment's component.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom

import com.github.norvorio.di.ActivityCoreComponent
import com.github.norvorio.di.PerScreen
import com.valvanor.Repository.InfoStreamRepo
import com.valvanor.helper.DateHelper
import com.valvanor.wendylive.di.ActivityComponent
import com.valvanor.wendylive.player.business.chat.CommentActionManager
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.data.socket.RxSocket
import com.valvanor.wendylive.player.di.CommonComponent
import com.valvanor.wendylive.player.di.Id
import com.valvanor.wendylive.player.di.IdSecond
import com.valvanor.wendylive.player.ui.screen.streamroom.info.InfoStreamWidget
import com.valvanor.wendylive.ui.main.HostContainer
import dagger.Component

@Component(dependencies = arrayOf(ActivityComponent::class),
        modules = arrayOf(StreamRoomScreenModule::class, IdModule::class))
@PerScreen
interface StreamRoomScreenComponent : ActivityCoreComponent, CommonComponent {

    /**
     * Provision methods are declared so that child components built with
     * streamRoomScreenComponent(component) can reach these bindings, since Dagger exposes only
     * what a dependency declares.
     */
    @Id
    fun provideId(): Int

    @IdSecond
    fun provideVideoId(): Int

    /**
     * Separate inject overloads let both fragments and the info widget receive members from the
     * same graph.
     */
    fun inject(fragment: StreamRoomScreenFragment)
    fun inject(fragment: VideoRoomScreenFragment)
    fun inject(widget: InfoStreamWidget)

    fun provideDateHelper() : DateHelper
    fun provideCommentActionManager() : CommentActionManager
    fun provideInfoStreamRepo() : InfoStreamRepo
    fun provideRxSocket(): RxSocket
    fun provideLiveStreamApi() : LiveStreamApi
    fun hostContainer(): HostContainer
}
