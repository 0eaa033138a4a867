/*
 * Loads stream lists per tab and handles favourite votes through StreamRepo. Tabs pushed into
 * observeTabs drive switchMap to the matching repo source, which repeats on refresh() signals from
 * subject. voteVideo fails at once for a simple user and signals observeBlockDrawer; otherwise it
 * sends the vote and writes the result into the item. Nothing loads before a tab is selected.
 */
package com.valvanor.wendylive.player.business.stremalist

import com.github.norvorio.di.PerScreen
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager
import com.github.norvorio.domainlayer.providers.SchedulersProvider
import com.valvanor.Repository.StreamRepo
import com.valvanor.wendylive.player.business.SimpleUserException
import com.valvanor.wendylive.player.business.SimpleUserWrapper

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

@PerScreen
class StreamListInteractorImpl @Inject constructor(
        val streamRepo: StreamRepo,
        val provider: SchedulersProvider,
        val globManager: GlobalSubscriptionManager,
        val isSimpleUser: SimpleUserWrapper
) : StreamListInteractor, FavouriteInteractor {


    /**
     * Emits once per subscription to a vote rejected for a simple user, and is exposed through
     * observeBlockDrawer.
     */
    private val create = PublishSubject.create<Any>()
    /**
     * Refresh trigger; as a PublishSubject it drops refresh() calls made while nothing is
     * subscribed.
     */
    val subject = PublishSubject.create<Any>()
    private val observeTabs = BehaviorSubject.create<StreamTab>()

    override fun observeBlockDrawer(): Observable<Any> = create
    override fun refresh() {
        subject.onNext(Any())
    }

    fun selectTab(tab: StreamTab) {
        observeTabs.onNext(tab)
    }

    /**
     * observeTabs keeps the last selected tab, so a tab selected before subscription still loads.
     */
    override fun observeStreamList(): Observable<StreamListWrapper> {

        // each tab's stream is re-subscribed whenever refresh() fires
        return observeTabs
                .switchMap {
                    // Switching tab disposes the previous tab's source, and a repo error is not
                    // caught here, so it ends the whole stream.
                    when (it) {
                        StreamTab.COMING_UP -> streamRepo.observerFutureStreams()
                        StreamTab.PAST -> streamRepo.observerPastStreams()
                        StreamTab.FAVORITE -> streamRepo.observerFavoriteStreams()
                    }.repeatWhen { subject }
                }
    }

    override fun switchTab(tab: StreamTab): Any = selectTab(tab)



    override fun voteVideo(item: StreamListItem): Single<StreamListItem> {

        if (isSimpleUser.isSimpleUser) {
            return Single
                    .error<StreamListItem>(SimpleUserException())
                    .doOnSubscribe { create.onNext(Any()) }
        }

        val observable = streamRepo.voteVideo(item.id)
                .map {
                    // Mutates and returns the caller's own item: direction 1 gives isFavorite
                    // true, direction 0 gives false, and favorite takes the vote count.
                    item.apply {
                        isFavorite = it.direction>0
                        favorite = it.votes
                    }
                }
                .toObservable()
                .compose(globManager.subscribeWithResult())
                .firstOrError()
                .observeOn(provider.mainThread())
                .toObservable()


        // The cache key is per item, so id 42 gives "voteVideo42", and firstOrError turns the
        // first emission back into a Single.
        return globManager.createCached("voteVideo" + item.id, observable)
                .firstOrError()
    }
}
