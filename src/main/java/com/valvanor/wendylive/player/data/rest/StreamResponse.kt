/*
 * Wraps the list of stream entities returned by the REST layer.
 */
package com.valvanor.wendylive.player.data.rest

data class StreamResponse(
        val streams: List<StreamEntity>
)
