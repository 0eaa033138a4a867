/*
 * Turns socket traffic into chat streams and looks up reaction images over REST. Comment messages
 * from the socket are folded into a growing list, and vote messages become image URLs.
 * observeReactionsImage fills the reactionList cache that observeReactions reads, so votes resolve
 * to images only after that Single has emitted.
 */
package com.valvanor.wendylive.player.data

import com.github.norvorio.domainlayer.providers.DPUtils
import com.github.norvorio.presentationlayer.utils.RxUtils
import com.valvanor.Repository.ChatRepo
import com.valvanor.wendylive.player.business.chat.ChatMsgModel
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.player.business.chat.ReactionsModel
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.data.rest.ReactionEntity
import com.valvanor.wendylive.player.data.socket.RxSocket
import com.valvanor.wendylive.player.data.socket.models.CommentSocketMessage
import com.valvanor.wendylive.player.data.socket.models.VoteSocketMessage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.Callable

class ChatRepoImpl(private val socket: RxSocket,
                   private val rest: LiveStreamApi,
                   private val dpUtils: DPUtils) : ChatRepo {

    /**
     * Cache of known reactions. It stays null until observeReactionsImage emits, and
     * observeReactions reads it for each vote.
     */
    private var reactionList: List<ReactionsModel>? = null

    override fun observeMessages(): Observable<List<MsgModel>> {
        return socket.open()
                .ofType(CommentSocketMessage::class.java)
                .map { ChatMsgModel(it.userName, it.text, it.avatar, it.isMe) }
                .scanWith(Callable { ArrayList<ChatMsgModel>() }, BiFunction<ArrayList<ChatMsgModel>, ChatMsgModel, ArrayList<ChatMsgModel>> { models, chatMsgModel ->
                    models.add(chatMsgModel)
                    models
                })
                .map { it.toList() }
    }

    override fun sendMessage(text: String): Completable {
        // The message is sent when this method is called, not on subscription, and the returned
        // Completable completes at once.
        socket.sendMessage(text)
        return Completable.complete()
    }

    override fun removeMessage(id: Int) {

    }

    override fun sendReaction(idOfReaction: String) {
        socket.sendReaction(idOfReaction)
    }

    override fun observeReactions(): Observable<String> {
        return socket.open()
                .ofType(VoteSocketMessage::class.java)
                .map {
                    val (idReaction) = it
                    val model = reactionList?.find {
                        it.id == idReaction
                    }
                    // A vote whose id is not in the cache, or one that arrives before the cache is
                    // loaded, yields the literal string "empty".
                    model?.imageUrl ?: "empty"
                }
    }


    override fun observeReactionsImage(): Single<List<ReactionsModel>> {
        return rest.getReactions()
                .compose(dpUtils.handleAnswer())
                .toObservable()
                .compose(RxUtils.mapList(Function<ReactionEntity, ReactionsModel> {
                    val id = it.id.toString()
                    // For example, folder "reactions" and image "like.png" give
                    // "reactions/like.png".
                    val url = it.folder + "/" + it.image
                    ReactionsModel(id, url)
                }))
                .doOnNext {
                    reactionList = it
                }
                .firstOrError()
    }

}
