/*
 * Pairs a reaction's string id with the image URL for it.
 */
package com.valvanor.wendylive.player.business.chat

data class ReactionsModel(
        val id: String,
        val imageUrl: String
)
