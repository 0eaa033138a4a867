/*
 * Drives the decline screen: it loads the flag list and sends a moderator decline through
 * WendyApi, relying on validate inherited through LoginBlockPresenter. Both calls run on the io
 * scheduler, report error bodies through validate, drop unsuccessful responses and notify the view
 * on the main thread only if one is still attached.
 */
package com.valvanor.mvp.decline_shoe;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.WendyApi;
import com.valvanor.rest.request.v2.Decline;
import com.valvanor.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DeclinePresenter extends LoginBlockPresenter<DeclineView> {

    /**
     * Both dependencies go unchanged to the LoginBlockPresenter constructor.
     */
    @Inject
    public DeclinePresenter(WendyApi wendyApi, SharedPreferencesHelper preferencesHelper) {
        super(wendyApi, preferencesHelper);
    }

    public void flags() {
        // Repeats the steps of BasePresenter.handleFlow inline, ending in the list of flags
        // delivered to the view.
        mWendyApi.flags()
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> validate(response))
                .filter(response -> response.isSuccessful())
                .map(response -> response.body())
                .map(result -> result.data())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flagData -> {
                            // The request can finish after detachView has set the view to null, so
                            // the callback is skipped in that case.
                            if (getView() != null) {
                                getView().onFlagLoaded(flagData);
                            }
                        },
                        throwable -> throwable.printStackTrace());
    }

    /**
     * Sends the moderator decline for the given shoe. onSubmitted fires only for a successful
     * response, whatever data it carries.
     */
    public void submit(int shoeId, Decline decline) {
        mWendyApi.sendModeratorDecline(shoeId, decline)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> validate(response))
                .filter(response -> response.isSuccessful())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Successful responses are not unwrapped here, because the view only
                            // needs to know the decline went through.
                            if (getView() != null) {
                                getView().onSubmitted();
                            }
                        },
                        throwable -> throwable.printStackTrace());
    }
}
