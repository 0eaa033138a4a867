/*
 * Holds a stream's title, description and nullable share link.
 */
package com.valvanor.wendylive.player.business.infostream

data class InfoStreamModel(
    val title: String,
    val description: String,
    val shareLink: String?
)
