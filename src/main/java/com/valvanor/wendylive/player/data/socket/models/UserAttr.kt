/*
 * A user's id plus info of a caller-chosen type, both nullable.
 */
package com.valvanor.wendylive.player.data.socket.models

class UserAttr<T> {

    var id: String? = null

    var info: T? = null
}
