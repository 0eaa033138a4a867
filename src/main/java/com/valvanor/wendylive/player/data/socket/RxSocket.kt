/*
 * Contract for a live socket: one incoming event stream plus two outgoing sends.
 */
package com.valvanor.wendylive.player.data.socket

import io.reactivex.Observable

interface RxSocket {
    fun open(): Observable<Any>
    fun sendReaction(idOfReaction: String)
    fun sendMessage(text: String)
}
