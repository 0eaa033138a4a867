package com.valvanor.wendylive.player.data.rest

import com.google.gson.annotations.SerializedName

/**
 * This is the request body for flagComment, sent as comment_id and flag_id.
 */
data class CommentFlagParamEntity(
        @SerializedName("comment_id") val commentId : Int,
        /**
         * flag id, from comment flags in /comment/get_flags
         */
        @SerializedName("flag_id") val flagId :Int
)
