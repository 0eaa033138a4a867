/*
 * Holds a comment author's fields as decoded from JSON responses.
 */
package com.valvanor.wendylive.player.data.rest

data class AuthorEntity(
        val id:Int,
        val first_name:String?,
        val last_name: String?,
        val pic:String?,
        val official: Boolean
)
