/*
 * A Throwable whose initCause returns itself without storing the given cause.
 */
package com.valvanor.wendylive.player.business.chat

class AbortTrigger : Throwable() {
    override fun initCause(cause: Throwable?): Throwable {
        return this
    }
}
