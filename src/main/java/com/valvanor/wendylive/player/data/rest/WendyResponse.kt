/*
 * Adapts the data/errors envelope to IBaseResponse, deriving code, success and message from the
 * errors part.
 */
package com.valvanor.wendylive.player.data.rest

import com.github.norvorio.datalayer.api.response.IBaseResponse

class WendyResponse<B>(
        val data: B?,
        val errors: ErrorBody?
) : IBaseResponse<B> {

    override fun getCode(): Int {
        // A missing errors object yields 200 and so success; an error code of 404 fails the
        // 200..299 check.
        return errors?.code ?: 200
    }

    override fun isSuccess(): Boolean {
        return code in 200..299
    }

    override fun getMessage(): String? {
        return errors?.message?.getOrNull(0) ?: ""
    }

    override fun getBody(): B? {
        return data
    }
}
