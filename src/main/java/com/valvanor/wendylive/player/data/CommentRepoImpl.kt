/*
 * Backs a single stream's comment list with a BehaviorSubject that holds the current messages.
 * Subscribing to observeMessages starts a cached REST load of past comments, which replaces the
 * subject's value. sendMessage prepends the posted comment and removeMessage drops one by id, and
 * each of them pushes a new list. Reactions are not supported here and resolve to empty results.
 */
package com.valvanor.wendylive.player.data

import com.github.norvorio.domainlayer.providers.DPUtils
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager
import com.github.norvorio.presentationlayer.utils.RxUtils
import com.valvanor.Preferences
import com.valvanor.Repository.ChatRepo
import com.valvanor.rest.SessionContext
import com.valvanor.wendylive.player.business.chat.CommentMsgModel
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.player.business.chat.ReactionsModel
import com.valvanor.wendylive.player.data.rest.CommentBody
import com.valvanor.wendylive.player.data.rest.CommentEntity
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections
import javax.inject.Inject

class CommentRepoImpl @Inject constructor(val id: Int,
                                          val rest: LiveStreamApi,
                                          val dpUtils: DPUtils,
                                          val manager: GlobalSubscriptionManager) : ChatRepo {

    /**
     * Seeded with an empty list, so new subscribers get a value at once and create.value is not
     * null in sendMessage and removeMessage.
     */
    internal val create = BehaviorSubject.createDefault<List<MsgModel>>(ArrayList())

    override fun observeMessages(): Observable<List<MsgModel>> {
        return create
                .doOnSubscribe {
                    // Loads the stream's past comments (cached per stream) into the subject
                    val tag = "pastStreamById" + id
                    // The tag includes the stream id, so id 42 gives "pastStreamById42" and each
                    // stream gets its own cached request. A response without a video yields an
                    // empty list.
                    manager.createCached(tag,
                            rest
                                    .pastStreamById(id)
                                    .compose(dpUtils.handleAnswer())
                                    .toObservable())
                            .map { it.video?.comments ?: ArrayList() }
                            .compose(RxUtils.mapList(Function<CommentEntity, CommentMsgModel> { convertToCommentMessage(it) }))
                            .doOnNext { create.onNext(it.toMutableList()) }
                            .compose(manager.subscribe())
                }
    }


    internal fun  convertToCommentMessage(comment: CommentEntity): CommentMsgModel {
        val author = comment.author
        // Missing names fall back. A first name "Ann" with no last name gives "Ann" after trim,
        // and no names at all give "Unknown".
        val userName = ((author.first_name ?: "Unknown")
                + " " + (author.last_name ?: "")).trim()
        val userAvatar = Preferences.getAmazonUrl() + "/uploads/users/" + (author.pic ?: "")
        // True when the comment's author is the signed-in user.
        val session = (author.id == SessionContext.getInstance().user.id)

        val votes = comment.votes
        val voted = comment.voted
        val createdAt = comment.createdAt

        return CommentMsgModel(comment.id,
                userName,
                comment.comment,
                userAvatar,
                session,
                author.official,
                votes,
                voted,
                createdAt)
    }

    override fun sendMessage(text: String): Completable {
        return rest
                .postComment(id, CommentBody(text))
                .compose(dpUtils.handleAnswer())
                .map { comment ->
                    val toMutableList = create.value!!.toMutableList()
                    // Inserting at index 0 puts the new comment first. The current list is copied
                    // before the change and then emitted as a new list.
                    toMutableList.add(0, convertToCommentMessage(comment))
                    create.onNext(toMutableList)
                    // The mapped value only signals completion. firstOrError and then
                    // toCompletable complete after the first result.
                    Any()
                }
                .toObservable()
                .compose(manager.subscribeWithResult())
                .firstOrError()
                .toCompletable()
    }

    /**
     * Inside this method, id refers to the parameter, not the stream id property.
     */
    override fun removeMessage(id: Int) {
        val toMutableList = create.value!!.toMutableList()
        var ind = -1
        toMutableList.forEachIndexed { index, msgModel ->
            var msg = msgModel
            if (msg is CommentMsgModel && msg.id == id) {
                // The loop does not stop early, so if several messages share the id, only the last
                // one is removed. The list is emitted even when nothing matched.
                ind = index
            }
        }
        if (ind != -1) {
            toMutableList.removeAt(ind)
        }
        create.onNext(toMutableList)
    }


    override fun observeReactions(): Observable<String> {
        return Observable.empty()
    }

    override fun sendReaction(idOfReaction: String) {

    }

    override fun observeReactionsImage(): Single<List<ReactionsModel>> {
        return Single.just(Collections.emptyList())
    }

}
