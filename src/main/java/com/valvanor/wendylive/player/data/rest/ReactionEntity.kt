/*
 * Describes one reaction image; the JSON key images_folder maps onto the folder property.
 */
package com.valvanor.wendylive.player.data.rest

import com.google.gson.annotations.SerializedName

data class ReactionEntity (
        @SerializedName("id") val id: Int,
        @SerializedName("image") val image: String,
        @SerializedName("images_folder") val folder: String
)
