/*
 * Marker type for chat message models; CommentMsgModel implements it.
 */
package com.valvanor.wendylive.player.business.chat

interface MsgModel
