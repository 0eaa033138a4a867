/*
 * Binds chat interfaces to their implementations, each scoped PerWidget, so one component instance
 * shares one of each. The implementations are built through their Inject constructors, as
 * ChatFormatterImpl is.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import com.valvanor.wendylive.player.business.chat.ChatInteractor
import com.valvanor.wendylive.player.business.chat.ChatInteractorImpl
import com.valvanor.wendylive.player.business.chat.LiveReactionInteractor
import com.valvanor.wendylive.player.business.chat.LiveReactionInteractorImpl
import com.valvanor.wendylive.player.data.CommentActionsDpImpl
import com.valvanor.wendylive.player.di.PerWidget
import com.valvanor.wendylive.player.repository.CommentActionsDp
import dagger.Binds
import dagger.Module

@Module
abstract class ChatScreenScreenModule{



    @PerWidget
    @Binds
    abstract fun provideChatInteractor(pChatInteractor: ChatInteractorImpl): ChatInteractor

    /**
     * This is the ChatFormatter that ChatScreenModule passes to ChatAdapter and, through it, to
     * every ChatVH.
     */
    @PerWidget
    @Binds
    abstract fun provideChatFormatter(pChatFormatter: ChatFormatterImpl): ChatFormatter

    @PerWidget
    @Binds
    abstract fun provideLiveReactionInteractor(
            pChatInteractor: LiveReactionInteractorImpl): LiveReactionInteractor

    @PerWidget
    @Binds
    abstract fun provideCommentActionsDp(pChatInteractor: CommentActionsDpImpl): CommentActionsDp

}
