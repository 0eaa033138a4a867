/*
 * Dagger component, scoped PerWidget, that injects the chat and live-reaction widgets from the
 * stream room component's bindings plus the two chat modules.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import com.valvanor.wendylive.player.di.PerWidget
import com.valvanor.wendylive.player.ui.screen.streamroom.StreamRoomScreenComponent
import com.valvanor.wendylive.player.ui.screen.streamroom.livelikes.LiveReactionWidget
import dagger.Component

@PerWidget
@Component(dependencies = [StreamRoomScreenComponent::class],
        modules = [ChatScreenScreenModule::class,ChatScreenModule::class])
interface ChatScreenComponent {


    fun inject(fragment: ChatWidget)

    fun inject(fragment: LiveReactionWidget)
}
