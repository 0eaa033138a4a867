/*
 * Registers the device anonymously through WendyApi and keeps the result. On success it stores the
 * returned token in SessionContext, marks the user as simple in preferences, and then tells the
 * view on the main thread.
 */
package com.valvanor.mvp.loginscreen;

import com.valvanor.mvp.BasePresenter;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.WendyApi;
import com.valvanor.util.CommonUtils;
import com.valvanor.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginActivittyPresenter extends BasePresenter<LoginActivityView> {

    WendyApi mWendyApi;
    SharedPreferencesHelper mPreferencesHelper;

    @Inject
    public LoginActivittyPresenter(WendyApi wendyApi, SharedPreferencesHelper preferencesHelper){
        this.mWendyApi = wendyApi;
        this.mPreferencesHelper = preferencesHelper;
    }

    public void skipRegistration(){
        mWendyApi
                .simpleRegister(CommonUtils.device())
                .subscribeOn(Schedulers.io())
                .doOnNext(response->validate(response))
                .map(response->response.body())
                .map(result->result.data())
                .doOnNext(data->SessionContext.getInstance().setAccessToken(data.token))
                .doOnComplete(()-> {
                    // This runs only when the stream completes, so the flag is written after the
                    // token is set; an error anywhere earlier skips it.
                    mPreferencesHelper.put("is_simple_user", 1);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {getView().onRegistered();}, error->{error.printStackTrace();});
    }
}
