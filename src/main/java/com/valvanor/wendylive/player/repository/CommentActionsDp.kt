/*
 * Declares reactive operations on a comment by id: listing the flag types, flagging, liking with a
 * vote result, and editing its text.
 */
package com.valvanor.wendylive.player.repository

import com.valvanor.rest.dto.CommentFlagDto
import com.valvanor.rest.dto.VoteResultDto

import io.reactivex.Completable
import io.reactivex.Single

interface CommentActionsDp {

    fun getFlags(): Single<List<CommentFlagDto>>

    fun flagedComment(id: Int, flagId: Int): Completable

    fun likeComment(id: Int): Single<VoteResultDto>

    fun editComment(id: Int, text: String): Completable
}
