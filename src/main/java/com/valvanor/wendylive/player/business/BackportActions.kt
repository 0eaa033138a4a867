/*
 * Declares two parameterless callbacks, singIn and createAccount, for an implementer to handle.
 */
package com.valvanor.wendylive.player.business

interface BackportActions {
    fun singIn()

    fun createAccount()
}
