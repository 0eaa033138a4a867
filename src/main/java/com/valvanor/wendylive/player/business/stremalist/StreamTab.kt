/*
 * Tabs of the stream list, each mapped to one StreamRepo source.
 */
package com.valvanor.wendylive.player.business.stremalist

enum class StreamTab {
    COMING_UP,
    PAST,
    FAVORITE
}
