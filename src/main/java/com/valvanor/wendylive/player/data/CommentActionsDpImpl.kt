/*
 * Sends comment actions (flag, edit, like) and fetches the list of flag choices over REST. Each
 * call passes the API result through dpUtils.handleAnswer() and subscribes on the io scheduler.
 * Flag and edit then drop the payload with toCompletable, so callers learn only whether the call
 * succeeded or failed.
 */
package com.valvanor.wendylive.player.data

import com.github.norvorio.domainlayer.providers.DPUtils
import com.github.norvorio.domainlayer.providers.SchedulersProvider
import com.valvanor.rest.dto.CommentFlagDto
import com.valvanor.rest.dto.VoteResultDto
import com.valvanor.rest.request.RequestType
import com.valvanor.wendylive.player.data.rest.CommentBody
import com.valvanor.wendylive.player.data.rest.CommentFlagParamEntity
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.repository.CommentActionsDp
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CommentActionsDpImpl @Inject constructor(
        private val rest: LiveStreamApi,
        private val dpUtils: DPUtils,
        private val provider: SchedulersProvider
) : CommentActionsDp {

    override fun flagedComment(id: Int, flagId: Int): Completable {
        // Pairs the comment id with the chosen flag id to form the request body.
        val commentFlagParamEntity = CommentFlagParamEntity(id, flagId)
        return rest.flagComment(commentFlagParamEntity).compose(dpUtils.handleAnswer()).subscribeOn(provider.io()).toCompletable()
    }

    override fun editComment(id: Int, text: String): Completable {
        return rest.editComment(id, CommentBody(text)).compose(dpUtils.handleAnswer()).subscribeOn(provider.io()).toCompletable()
    }

    override fun likeComment(id: Int): Single<VoteResultDto> {
        // A like is sent as a vote of type RequestType.COMMENT for the given comment id, and the
        // vote result is passed back unchanged.
        return rest.vote(RequestType.COMMENT, id).compose(dpUtils.handleAnswer()).subscribeOn(provider.io())
    }

    override fun getFlags(): Single<List<CommentFlagDto>> {
        return rest.getFlags().compose(dpUtils.handleAnswer()).subscribeOn(provider.io())
    }


}
