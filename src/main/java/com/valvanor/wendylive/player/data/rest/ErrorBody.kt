/*
 * Carries an error code and a list of message strings.
 */
package com.valvanor.wendylive.player.data.rest

class ErrorBody (val code :Int, val message: List<String>)
