/*
 * Request body carrying a single integer id.
 */
package com.valvanor.wendylive.player.data.rest

class VoteBody (
        val id: Int
)
