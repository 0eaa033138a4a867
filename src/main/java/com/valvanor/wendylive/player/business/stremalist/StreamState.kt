/*
 * Lifecycle states of a stream: live, future, in process or past.
 */
package com.valvanor.wendylive.player.business.stremalist

enum class StreamState {
    LIVE,
    FUTURE,
    IN_PROCESS,
    PAST
}
