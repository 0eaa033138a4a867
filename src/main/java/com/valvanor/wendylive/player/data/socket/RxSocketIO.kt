/*
 * Bridges a Socket.IO chat connection to RxJava. open() hands out one shared Observable, and the
 * first subscription to it creates the socket, connects it and sends the user's info. From then on
 * it turns incoming comment, upvote and user-info events into typed objects. When
 * SubscriptionCounter reports close, share is cleared so the next open() builds a new connection,
 * and disposal removes all listeners and disconnects. Outgoing sends go through mSocket and do
 * nothing while it is null.
 */
package com.valvanor.wendylive.player.data.socket

import com.google.gson.Gson
import com.valvanor.App
import com.valvanor.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.valvanor.wendylive.player.business.UserInfoWrapper
import com.valvanor.wendylive.player.data.socket.models.BaseSocketMessage
import com.valvanor.wendylive.player.data.socket.models.CommentAttr
import com.valvanor.wendylive.player.data.socket.models.CommentSocketMessage
import com.valvanor.wendylive.player.data.socket.models.CustomUserInfoAttr
import com.valvanor.wendylive.player.data.socket.models.ViewersInfoSocketMessage
import com.valvanor.wendylive.player.data.socket.models.VoteAttr
import com.valvanor.wendylive.player.data.socket.models.VoteSocketMessage
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.socket.client.IO
import io.socket.client.Socket
import javax.inject.Inject
import org.json.JSONObject

class RxSocketIO @Inject constructor(
        private val gson: Gson,
        private val me: UserInfoWrapper
) : RxSocket {
    /**
     * Set once the socket is created and cleared on dispose; both send methods and setMyName
     * depend on it.
     */
    var mSocket: Socket? = null
    private var subscriptionCounter: SubscriptionCounter? = null
    /**
     * Cached shared stream; whether it is null decides if open() builds a new connection.
     */
    private var share: Observable<Any>? = null
    /**
     * Id of this client's user, taken from the first user-info message and later compared against
     * comment senders.
     */
    private var meId: String? = null

    override fun open(): Observable<Any> {
        if (share == null) {
            share = createSocketStream()
                .share()

            // Clearing share on close makes the next open() start a fresh socket instead of
            // returning this stream.
            subscriptionCounter = SubscriptionCounter(object : SubscriptionCounter.EventListener {
                override fun onClose() {
                    share = null
                }
            })

        }
        // Every returned stream is composed with the counter created alongside share.
        return share!!
            .compose(subscriptionCounter!!.connect())
    }

    fun createSocketStream(): Observable<Any> {
        return Observable.fromCallable {
            val opts = IO.Options()
            // Timeout is in milliseconds, so this allows 100 seconds.
            opts.timeout = 100_000
            IO.socket(SOCKET_URL, opts)
        }
            .doOnNext {
                // Connects, stores the socket for the send methods, then announces the user on the
                // user-info channel.
                it.connect()
                mSocket = it
                setMyName()
            }
            .concatMap { mSocket: Socket ->
                Observable.create<Any> { subscriber ->
                    mSocket.on(CANNEL_CONNENT) { args ->
                        parseComment(args, subscriber)
                    }
                    // All three listeners feed the same emitter, which is never completed, so the
                    // stream lasts until disposal.
                    mSocket.on(CANNEL_UPVOTE) { args ->
                        parseVote(args, subscriber)
                    }
                    mSocket.on(CANNEL_USERINFO) { args ->
                        parseUsersChange(args, subscriber)
                    }
                }
            }
            .doOnDispose {
                // off() with no arguments drops every listener registered above before the socket
                // is disconnected.
                mSocket?.off()
                mSocket?.disconnect()
                mSocket = null
            }
    }

    fun parseUsersChange(args: Array<Any>, subscriber: ObservableEmitter<Any>) {
        if (args.isNotEmpty()) {
            // The first argument is cast to JSONObject and re-parsed from its string form so Gson
            // can map it.
            val data: JSONObject = (args[0] as JSONObject)
            val json = JsonParser().parse(data.toString()) as JsonObject
            val message = gson.fromJson(json, BaseSocketMessage::class.java)
            // Only the first user-info message sets meId; later messages leave it unchanged.
            if (meId == null) {
                meId = message.user?.id
            }
            // The nested data payload is mapped separately into the viewers model and emitted.
            val wendyResponse = gson.fromJson(
                message.data,
                ViewersInfoSocketMessage::class.java
            )
            subscriber.onNext(wendyResponse)
        }
    }

    fun parseVote(args: Array<Any>, subscriber: ObservableEmitter<Any>) {
        if (args.isNotEmpty()) {
            val data: JSONObject = (args[0] as JSONObject)
            val json = JsonParser().parse(data.toString()) as JsonObject
            // Malformed JSON is swallowed, so a bad vote event emits nothing.
            try {
                val message = gson.fromJson(json, BaseSocketMessage::class.java)
                val comment = gson.fromJson(message.data, VoteAttr::class.java)
                // The emoji id is emitted in its string form.
                subscriber.onNext(VoteSocketMessage(comment.emojiId.toString()))
            } catch (ignored: JsonSyntaxException) {
            }
        }
    }

    fun parseComment(args: Array<Any>, subscriber: ObservableEmitter<Any>) {
        if (args.isNotEmpty()) {
            val data: JSONObject = (args[0] as JSONObject)
            val json = JsonParser().parse(data.toString()) as JsonObject
            try {
                val message = gson.fromJson(json, BaseSocketMessage::class.java)
                val comment = gson.fromJson(message.data, CommentAttr::class.java)
                // Pairs the comment with the sender's info and a flag that is true when the
                // sender's id equals meId.
                val wendyResponse = CommentSocketMessage(
                    comment,
                    gson.fromJson(message.user!!.info, CustomUserInfoAttr::class.java),
                    message.user!!.id == meId
                )
                subscriber.onNext(wendyResponse)
            } catch (ignored: JsonSyntaxException) {
            }
        }
    }


    override fun sendReaction(idOfReaction: String) {
        // Sends a JSON string such as {"emojiId":"3"} on the upvote channel.
        mSocket?.emit(CANNEL_UPVOTE, JSONObject().put("emojiId", idOfReaction).toString())
    }

    override fun sendMessage(text: String) {
        // Payload is a JSON string with one text field, sent on the comment channel.
        mSocket?.emit(
            CANNEL_CONNENT,
            JSONObject().put("text", text).toString()
        )
    }

    fun setMyName() {
        // Serialises the wrapper's user info with Gson; runs right after connect in
        // createSocketStream.
        mSocket?.emit(
            CANNEL_USERINFO,
            gson.toJson(me.userInfo)
        )
    }

    companion object {
        /** A setting (R.string.socket_url): the live chat server. */
        val SOCKET_URL: String get() = App.getInstance().getString(R.string.socket_url)

        private val TAG = "RxSocketIO"
    }
}
