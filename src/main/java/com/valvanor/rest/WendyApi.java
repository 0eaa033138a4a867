/*
 * Declares Retrofit 2 endpoints for registration, user storage and shoe moderation. Each one
 * returns an RxJava Flowable that wraps the full Response, so callers can check the HTTP status as
 * well as the Result body. Relative paths resolve against the base URL of the Retrofit instance
 * that creates this interface.
 */
package com.valvanor.rest;

import com.valvanor.rest.dto.shoe.ShoeTypeListDto;
import com.valvanor.rest.request.v2.Decline;
import com.valvanor.rest.request.v2.Device;
import com.valvanor.rest.request.v2.Flag;
import com.valvanor.rest.request.v2.Shoe;
import com.valvanor.rest.request.v2.User;
import com.valvanor.rest.response.v2.FlagData;
import com.valvanor.rest.response.v2.RegisterData;
import com.valvanor.rest.response.v2.Result;
import com.valvanor.rest.response.v2.ShoeData;
import com.valvanor.rest.response.v2.UserData;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WendyApi {

    @POST("api/simple-registration")
    Flowable<Response<Result<RegisterData>>> simpleRegister(@Body Device device);

    @POST("api/user/store")
    Flowable<Response<Result<UserData>>> userAccept(@Body User user);

    @GET("api/shoes/flags")
    Flowable<Response<Result<List<FlagData>>>> flags();

    @GET("api/shoes/fields")
    Flowable<Response<Result<ShoeTypeListDto>>> getShoeTypesAndBrands();

    @POST("api/shoes/{shoeId}/flag")
    Flowable<Response<Result<ShoeData>>> flagShoe(@Path("shoeId") int shoeId, @Body Flag flag);

    @POST("api/shoes/{shoeId}/unflag")
    Flowable<Response<Result<ShoeData>>> unflagShoe(@Path("shoeId") int shoeId);

    @POST("api/shoes/{shoeId}/ban")
    Flowable<Response<Result<ShoeData>>> banShoe(@Path("shoeId") int shoeId);

    @POST("api/shoes/{shoeId}/ban")
    Flowable<Response<Result>> sendModeratorDecline(@Path("shoeId") int shoeId, @Body Decline decline);

    @POST("api/shoes/{shoeId}")
    Flowable<Response<Result>> editShoe(@Path("shoeId") int shoeId, @Body Shoe shoe);
}
