/*
 * Socket.IO event names used for both listening and emitting in RxSocketIO.
 */
package com.valvanor.wendylive.player.data.socket

internal val CANNEL_CONNENT = "comment"

internal val CANNEL_UPVOTE = "upvote"

internal val CANNEL_USERINFO = "setUserInfo"
