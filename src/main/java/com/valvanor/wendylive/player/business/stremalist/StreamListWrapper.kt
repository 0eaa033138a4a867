/*
 * List wrapper built either from another DataErrorWrapper, copying its value, or from a plain list
 * passed with false.
 */
package com.valvanor.wendylive.player.business.stremalist

import com.github.norvorio.domainlayer.models.DataErrorWrapper

class StreamListWrapper : DataErrorWrapper<List<StreamListItem>> {
    constructor(wrapper: DataErrorWrapper<List<StreamListItem>>) : super(wrapper) {
        value = wrapper.value
    }
    constructor(list: List<StreamListItem>) : super(list, false)

}
