/*
 * Declares the Retrofit endpoints for streams, reactions, votes and comments, each returning an
 * RxJava Single of WendyResponse. Listing calls page through results with the count and shift
 * query parameters, and lookup calls place the id in the path.
 */
package com.valvanor.wendylive.player.data.rest

import com.valvanor.rest.dto.CommentFlagDto
import com.valvanor.rest.dto.VoteResultDto
import com.valvanor.rest.request.RequestType
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveStreamApi {
    // Future Streams
    @GET("$API/stream/future")
    fun futureStreams(@Query("count") count: Int,
                          @Query("shift") page: Int): Single<WendyResponse<StreamResponse>>

    @GET("$API/stream/future/{id}")
    fun futureStreamById(@Path("id") streamId: Int): Single<WendyResponse<StreamEntity>>

    /**
     * Takes no parameters and returns the reaction list inside the wrapper.
     */
    @GET("$API/stream/reactions")
    fun getReactions(): Single<WendyResponse<List<ReactionEntity>>>

    // Past Favourite Streams
    @GET("$API/stream/past/favorite")
    fun pastFavoriteStreams(@Query("count") count: Int,
                          @Query("shift") page: Int): Single<WendyResponse<StreamResponse>>

    /**
     * Sends the vote in the request body, unlike vote below, which passes its target through the
     * path and the id query.
     */
    @POST("$API/stream/past/vote")
    fun voteStream(@Body voteBody: VoteBody): Single<WendyResponse<VoteResultDto>>

    // Past Streams
    @GET("$API/stream/past")
    fun pastStreams(@Query("count") count: Int,
                          @Query("shift") page: Int): Single<WendyResponse<StreamResponse>>

    /**
     * Same response type as futureStreamById, but the request goes to stream/past.
     */
    @GET("$API/stream/past/{id}")
    fun pastStreamById(@Path("id") streamId: Int): Single<WendyResponse<StreamEntity>>

    //Common stream methods
    @POST("$API/{requestType}/vote")
    fun vote(@Path("requestType") voteRequestType: RequestType, @Query("id") id: Int):Single<WendyResponse<VoteResultDto>>

    //Stream Comments
    @POST("$API/stream/past/{id}/addcomment")
    fun postComment(@Path("id") id:Int,@Body commentBody: CommentBody) :Single<WendyResponse<CommentEntity>>

    /**
     * Lists the flag types whose ids flagComment expects inside CommentFlagParamEntity.
     */
    @GET("$API/comment/get_flags")
    fun getFlags(): Single<WendyResponse<List<CommentFlagDto>>>

    @POST("$API/comment/flag_comment")
    fun flagComment(@Body commentFlag: CommentFlagParamEntity): Single<WendyResponse<Any>>

    /**
     * Edit comment, {comment:  'text'}
     */
    @POST("$API/comment/{id}")
    fun editComment(@Path("id") id:Int,@Body commentBody: CommentBody) :Single<WendyResponse<Any>>

    companion object {
        const val PROTOCOL = "25"
        // Every path is built from API by string templates inside annotations, so it must stay a
        // compile-time const.
        const val API = "/api"
    }
}
