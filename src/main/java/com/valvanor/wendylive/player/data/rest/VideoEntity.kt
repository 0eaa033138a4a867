/*
 * One video record from the REST layer, read by Gson with several JSON keys renamed onto fields.
 */
package com.valvanor.wendylive.player.data.rest

import com.google.gson.annotations.SerializedName

data class VideoEntity(
        val id: Int,
        @SerializedName("video") val videoLink: String,
        val votes: Int,
        val voted: Boolean,
        @SerializedName("count_comments") val commentsCount: Int,
        @SerializedName("share_link") val shareLink: String,
        val comments: List<CommentEntity>
)
