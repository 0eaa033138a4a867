/*
 * Describes one stream as Gson decodes it for futureStreamById and pastStreamById, mapping
 * snake_case JSON keys through SerializedName.
 */
package com.valvanor.wendylive.player.data.rest

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * video is the only nullable field, so code reading it must handle its absence.
 */
data class StreamEntity(val id: Int,
                        val title: String,
                        val description: String,
                        @SerializedName("images_folder") val imagesFolder: String,
                        @SerializedName("image") val image: String,
                        @SerializedName("created_at") val createdAt: Date,
                        @SerializedName("planned_at") val plannedAt: Date,
                        val status: String,
                        val video: VideoEntity?
)
