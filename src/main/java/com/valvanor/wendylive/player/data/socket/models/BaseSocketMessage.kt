/*
 * Gson-mapped envelope of a socket message: the room, the sending user with raw JSON info, and a
 * raw JSON payload.
 */
package com.valvanor.wendylive.player.data.socket.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class BaseSocketMessage {

    @SerializedName("room")
    var room: Any? = null

    @SerializedName("user")
    var user: UserAttr<JsonObject>? = null

    @SerializedName("data")
    var data: JsonObject? = null

}
