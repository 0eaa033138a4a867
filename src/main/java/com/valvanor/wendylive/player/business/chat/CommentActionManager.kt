/*
 * Connects business chains to the UI through hot subjects. A request call pushes data to the
 * screen's observer, then waits for the first answer or abort. PublishSubject sends nothing to
 * late subscribers, so events sent while no one listens are dropped.
 */
package com.valvanor.wendylive.player.business.chat

import com.valvanor.rest.dto.CommentFlagDto
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CommentActionManager @Inject constructor() {

    private val flagSubject = PublishSubject.create<Int>()
    private val editCommentSubject = PublishSubject.create<String>()
    private val newTextCommentSubject = PublishSubject.create<String>()
    /**
     * One abort ends every wait that is currently subscribed, failing each of them.
     */
    private val abortSubject = PublishSubject.create<AbortTrigger>()
    private val flagsSubject = PublishSubject.create<List<CommentFlagDto>>()

    fun observeChoosedFlag(flags: List<CommentFlagDto>): Single<Int> {
        flagsSubject.onNext(flags)
        return Observable.merge(
                 flagSubject,
                abortSubject.concatMap { Observable.error<Int>(it) }
        )
                .firstOrError()
    }

    fun observeFlags(): Observable<List<CommentFlagDto>> = flagsSubject

    /**
     * Completes the pending observeChoosedFlag wait with this id.
     */
    fun chooseFlag(flagId: Int) {
        flagSubject.onNext(flagId)
    }

    fun abort() {
        abortSubject.onNext(AbortTrigger())
    }

    fun observeEditDialog(): Observable<String> = editCommentSubject

    fun changeCommentText(newText: String) {
        newTextCommentSubject.onNext(newText)
    }

    fun showEditCommentDialog(text: String): Single<String> {
        editCommentSubject.onNext(text)
        return Observable.merge(
                newTextCommentSubject,
                abortSubject.concatMap { Observable.error<String>(it) }
        )
                .firstOrError()
    }
}
