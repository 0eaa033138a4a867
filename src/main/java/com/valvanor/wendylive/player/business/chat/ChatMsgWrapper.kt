/*
 * A message-list DataErrorWrapper. One constructor takes a bare list with a false flag, and the
 * other copies an existing wrapper and reassigns its value.
 */
package com.valvanor.wendylive.player.business.chat

import com.github.norvorio.domainlayer.models.DataErrorWrapper

class ChatMsgWrapper : DataErrorWrapper<List<MsgModel>> {
    constructor(value: List<MsgModel>) : super(value, false)

    constructor(wrapper: DataErrorWrapper<List<MsgModel>>) : super(wrapper) {
        this.value = wrapper.value
    }
}
