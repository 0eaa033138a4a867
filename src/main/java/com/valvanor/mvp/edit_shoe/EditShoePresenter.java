/*
 * Drives the shoe-editing screen by loading shoe types and brands for the view, then submitting an
 * edit followed by an unflag request. Both request chains run on the io scheduler and pass each
 * response to validate. Unsuccessful responses are dropped, so the view gets no callback. Results
 * are delivered on the Android main thread, and errors are only printed. The API client comes from
 * LoginBlockPresenter.
 */
package com.valvanor.mvp.edit_shoe;

import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.WendyApi;
import com.valvanor.rest.request.v2.Shoe;
import com.valvanor.rest.response.v2.Result;
import com.valvanor.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

public class EditShoePresenter extends LoginBlockPresenter<EditView> {
    @Inject
    public EditShoePresenter(WendyApi wendyApi, SharedPreferencesHelper preferencesHelper) {
        super(wendyApi, preferencesHelper);
    }

    /**
     * Unwraps the response body and then its Result payload. The view receives only the data part,
     * and only when the request succeeded.
     */
    public void loadBrandsAndTypes() {
        mWendyApi.getShoeTypesAndBrands().subscribeOn(Schedulers.io())
                .doOnNext(this::validate)
                .filter(Response::isSuccessful)
                .map(Response::body)
                .map(Result::data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shoeTypeListDto -> getView().onLoadedBrandsAndTypes(shoeTypeListDto),
                        throwable -> throwable.printStackTrace());
    }

    public void editAndUnflagShoe(final int shoeId,
                                  Shoe simpleShoeRequest) {
        // Unflag starts only after the edit succeeds. Both the edit and the unflag responses are
        // validated and filtered.
        mWendyApi.editShoe(shoeId, simpleShoeRequest)
                .doOnNext(this::validate)
                .filter(Response::isSuccessful)
                .switchMap(responseResponse -> mWendyApi.unflagShoe(shoeId))
                .subscribeOn(Schedulers.io())
                .doOnNext(this::validate)
                .filter(Response::isSuccessful)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> getView().onEdited(), throwable -> throwable.printStackTrace());
    }
}
