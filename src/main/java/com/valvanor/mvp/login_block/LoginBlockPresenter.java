/*
 * Base presenter for screens that can accept a user account. It holds the API client and
 * preferences for subclasses. accept sends the user to the server, stores the returned token and
 * user in the SessionContext singleton, then updates a stored flag and notifies the view with the
 * email.
 */
package com.valvanor.mvp.login_block;

import com.valvanor.mvp.BasePresenter;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.WendyApi;
import com.valvanor.rest.request.v2.User;
import com.valvanor.rest.response.v2.Result;
import com.valvanor.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class LoginBlockPresenter<T extends LoginBlockView> extends BasePresenter<T> {
    protected WendyApi mWendyApi;
    protected SharedPreferencesHelper mPreferencesHelper;

    public LoginBlockPresenter(WendyApi wendyApi, SharedPreferencesHelper preferencesHelper) {
        mWendyApi = wendyApi;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * The token is saved before the user object, both on the io thread, so the session is
     * populated before the main-thread callback runs. An unsuccessful response produces no
     * callback.
     */
    public void accept(User user) {
        mWendyApi.userAccept(user)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::validate)
                .filter(Response::isSuccessful)
                .map(Response::body)
                .map(Result::data)
                .doOnNext(userDto -> SessionContext.getInstance().setAccessToken(userDto.getToken()))
                .doOnNext(userDto -> SessionContext.getInstance().setUser(userDto))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDto -> {
                    // Records 0 under is_simple_user once the account is accepted.
                    mPreferencesHelper.put("is_simple_user", 0);
                    ((LoginBlockView) getView()).onAcceptedAccount(user.getEmail());
                }, throwable -> throwable.printStackTrace());
    }
}
