/*
 * Serializable stream entry; comments, favorite and isFavorite are var so that voteVideo can
 * update an item in place.
 */
package com.valvanor.wendylive.player.business.stremalist

import java.io.Serializable
import java.util.Date

data class StreamListItem(
        val id: Int,
        val title: String = "test",
        val previewUrl: String = "www",
        var comments: Int = 0,
        var favorite: Int = 0,
        val date: Date = Date(),
        val state: StreamState,
        var isFavorite: Boolean = false,
        val videoId: Int = 0
): Serializable
