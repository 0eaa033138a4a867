/*
 * Sender's display name and avatar URL, both nullable and defaulting to null.
 */
package com.valvanor.wendylive.player.data.socket.models

data class CustomUserInfoAttr(
    var name: String? = null,
    var avatarUrl: String? = null
)
