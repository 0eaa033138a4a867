/*
 * Drives the shoe details screen by calling WendyApi to fetch flag options and to flag, unflag and
 * ban a shoe. The API and the view come from LoginBlockPresenter. Each call runs on the IO
 * scheduler, validates the response, and drops any response that is not successful. Surviving
 * results reach ShoeView on the main thread, and errors are only printed.
 */
package com.valvanor.mvp.shoe_details;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.WendyApi;
import com.valvanor.rest.request.v2.Flag;
import com.valvanor.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShoePresenter extends LoginBlockPresenter<ShoeView> {

    public ShoePresenter(WendyApi wendyApi, SharedPreferencesHelper preferencesHelper){
        super(wendyApi, preferencesHelper);
    }

    /**
     * Obtain flags
     */
    public void flags(){
        // A response that passes validate but is not successful is filtered out silently, so the
        // view receives neither flags nor an error; otherwise the body's data list goes to
        // flags().
        this.mWendyApi.flags()
                .subscribeOn(Schedulers.io())
                .doOnNext(response->validate(response))
                .filter(response->response.isSuccessful())
                .map(response->response.body())
                .map(result->result.data())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list->{this.getView().flags(list);}, error->{error.printStackTrace();});
    }

    /**
     * Flag a shoe
     */
    public void flagShoe(Flag flag){

        // Errors are only printed; the view hears of success alone.
        this.mWendyApi.flagShoe(flag.id, flag)
                .subscribeOn(Schedulers.io())
                .doOnNext(response->validate(response))
                .filter(response->response.isSuccessful())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response-> this.getView().onFlagged(), error->{error.printStackTrace();});
    }

    /**
     * Unflag a shoe
     */
    public void unflagShoe(int shoeId){
        this.mWendyApi.unflagShoe(shoeId)
                .subscribeOn(Schedulers.io())
                .doOnNext(response->validate(response))
                .filter(response->response.isSuccessful())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->{this.getView().onUnflagged();}, error->{error.printStackTrace();});
    }

    public void banShoe(int shoeId){
        // A successful ban reports through onUnflagged, the same callback unflagShoe uses, so the
        // view cannot tell the two apart.
        this.mWendyApi.banShoe(shoeId)
                .subscribeOn(Schedulers.io())
                .doOnNext(response->validate(response))
                .filter(response->response.isSuccessful())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->{this.getView().onUnflagged();}, error->{error.printStackTrace();});
    }



}
