/*
 * A Throwable that skips stack capture by returning itself from fillInStackTrace.
 */
package com.valvanor.wendylive.player.business

class SimpleUserException : Throwable() {
    override fun fillInStackTrace(): Throwable {
        return this
    }
}
