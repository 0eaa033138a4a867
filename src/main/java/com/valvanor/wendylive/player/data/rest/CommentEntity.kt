/*
 * Describes one comment as Gson decodes it, with its author nested; the JSON key created_at maps
 * onto createdAt.
 */
package com.valvanor.wendylive.player.data.rest

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CommentEntity(
        val id:Int,
        val comment :String,
        val voted:Boolean,
        val votes: Int,
        @SerializedName("created_at") val createdAt: Date,
        val flagged:Boolean,
        val author: AuthorEntity
)
