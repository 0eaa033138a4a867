/*
 * Carries the viewer count reported by a socket message.
 */
package com.valvanor.wendylive.player.data.socket.models

data class ViewersInfoSocketMessage(
    var count: Int
)
