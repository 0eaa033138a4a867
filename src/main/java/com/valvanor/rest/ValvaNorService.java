/*
 * Declares the app's REST API as a Retrofit 1 interface: each method maps one server endpoint to a
 * blocking call, and the adapter's converter turns the JSON reply into a response DTO. Callers get
 * an implementation from a RestAdapter and call its methods directly. Each call runs on the
 * calling thread and reports failure as a RetrofitError. The methods share no state. What ties
 * them together is the count/shift pair sent as query values, enum arguments that fill path
 * segments, and the App-Protocol-Version header that each method declares on its own.
 */
package com.valvanor.rest;

import android.support.annotation.Nullable;

import com.valvanor.rest.dto.BackgroundListResponseDto;
import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.dto.BlogListResponseDto;
import com.valvanor.rest.dto.BlogResponseDto;
import com.valvanor.rest.dto.CityListResponseDto;
import com.valvanor.rest.dto.CommentFlagListResponseDto;
import com.valvanor.rest.dto.CommentFlagParamDto;
import com.valvanor.rest.dto.CommentResponseDto;
import com.valvanor.rest.dto.CommentUpdateDto;
import com.valvanor.rest.dto.ErrorResponseDto;
import com.valvanor.rest.dto.EventListResponseDto;
import com.valvanor.rest.dto.EventResponseDto;
import com.valvanor.rest.dto.ForgotPasswordResultResponseDto;
import com.valvanor.rest.dto.HotTriviaListResponseDto;
import com.valvanor.rest.dto.HotTriviaResponseDto;
import com.valvanor.rest.dto.InterestsResponseDto;
import com.valvanor.rest.dto.InterestsToSaveDto;
import com.valvanor.rest.dto.MessageListResponseDto;
import com.valvanor.rest.dto.MyTriviaResponseDto;
import com.valvanor.rest.dto.MyTriviaResultsDto;
import com.valvanor.rest.dto.MyTriviaResultsResponseDto;
import com.valvanor.rest.dto.PhotoListResponseDto;
import com.valvanor.rest.dto.PostListResponseDto;
import com.valvanor.rest.dto.PostResponseDto;
import com.valvanor.rest.dto.ShopCategoryListResponseDto;
import com.valvanor.rest.dto.ShopListResponseDto;
import com.valvanor.rest.dto.ShopResponseDto;
import com.valvanor.rest.dto.SuddenlyAdResponseDto;
import com.valvanor.rest.dto.SuddenlyCategoryListResponseDto;
import com.valvanor.rest.dto.TokenResponseDto;
import com.valvanor.rest.dto.TrendPostResponseDto;
import com.valvanor.rest.dto.UserResponseDto;
import com.valvanor.rest.dto.VideoListResponseDto;
import com.valvanor.rest.dto.VideoResponseDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.dto.shoe.ShoeListResponseDto;
import com.valvanor.rest.dto.shoe.ShoeResponseDto;
import com.valvanor.rest.dto.shoe.ShoeSort;
import com.valvanor.rest.dto.shoe.ShoeTypeListResponseDto;
import com.valvanor.rest.dto.specialoffer.SpecialOfferListResponseDto;
import com.valvanor.rest.dto.trivia.HotTriviaAnswerSubmitResponseDto;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryListResponseDto;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryResponseDto;
import com.valvanor.rest.dto.trivia.HotTriviaDetailsResponseDto;
import com.valvanor.rest.dto.trivia.HotTriviaResultResponseDto;
import com.valvanor.rest.dto.trivia.LeaderListResponseDto;
import com.valvanor.rest.dto.trivia.LeaderMeResponseDto;
import com.valvanor.rest.dto.trivia.MyTriviaListResponseDto;
import com.valvanor.rest.dto.trivia.TriviaPeriod;
import com.valvanor.rest.request.BlogFilterRequestType;
import com.valvanor.rest.request.EventRequestType;
import com.valvanor.rest.request.HotTriviaRequestType;
import com.valvanor.rest.request.MessageParamDto;
import com.valvanor.rest.request.PhotoRequestType;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VideoFilterRequestType;
import com.valvanor.rest.request.VideoRequestType;
import com.valvanor.rest.request.shoe.MyShoeRequestType;
import com.valvanor.rest.response.v2.ShoeData;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;

public interface ValvaNorService {

    @FormUrlEncoded
    @POST("/api/login")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    TokenResponseDto getToken(@Field("login") String username, @Field("password") String password);

    /**
     * The social argument fills the {social} path segment, URL-encoded. Each map entry becomes its
     * own query parameter, so an empty map sends no query string.
     */
    @GET("/social/cb/{social}")
    @Headers({"Accept:application/json", "Content-Type:application/json", "App-Protocol-Version:25"})
    TokenResponseDto getSocialToken(@Path("social") String social, @QueryMap Map<String, String> params);

    /**
     * The login value travels in the query string of a POST that has no body, even though the
     * headers declare JSON content.
     */
    @POST("/api/forgotpassword")
    @Headers({"Accept:application/json", "Content-Type:application/json", "App-Protocol-Version:25"})
    ForgotPasswordResultResponseDto forgotPassword(@Query("login") String name);

    /**
     * All three values go as form fields exactly as given, and nothing here compares the new
     * password with its confirmation. The reply decodes into a TokenResponseDto, the same type a
     * login returns.
     */
    @POST("/api/user/password")
    @Headers("App-Protocol-Version:25")
    @FormUrlEncoded
    TokenResponseDto changePassword(@Field("current_password") String currentPassword,
                                    @Field("password") String newPassword, @Field("password_confirmation") String newPasswordConfirmation);


    @GET("/api/user/me")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    UserResponseDto getProfile();

    @GET("/api/user/interests")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    InterestsResponseDto getInterests();

    /**
     * Uses the same /api/user/store path as saveProfile, but sends one converter-serialized object
     * body instead of multipart parts, so the server sees a different content type for the two
     * calls.
     */
    @POST("/api/user/store")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BaseResponseDto saveInterests(@Body InterestsToSaveDto dto);

    /**
     * Each argument becomes one multipart part, and in Retrofit 1 a null argument is left out of
     * the request, so null means the part is absent, not empty. Strings become text parts, the
     * photo goes as a file part with the TypedFile's own MIME type, and the Boolean flags are
     * serialized by the converter.
     */
    @Multipart
    @POST("/api/user/store")
    @Headers("App-Protocol-Version:25")
    UserResponseDto saveProfile(@Part("password") @Nullable String password,
                                @Part("password_confirmation") @Nullable String passwordConfirmation,
                                @Part("email") @Nullable String email,
                                @Part("first_name") @Nullable String firstName,
                                @Part("last_name") @Nullable String lastName,
                                @Part("phone") @Nullable String phone,
                                @Part("calling_code") @Nullable String callingCode,
                                @Part("calling_country_code") @Nullable String callingCountryCode,
                                @Part("pic") @Nullable TypedFile photo,
                                @Part("address") @Nullable String address,
                                @Part("county") @Nullable String county,
                                @Part("city") @Nullable String city,
                                @Part("state") @Nullable String state,
                                @Part("zip") @Nullable String zip,
                                @Part("country") @Nullable String country,
                                @Part("gender") @Nullable String gender,
                                @Part("birthday") @Nullable String birthday,
                                @Part("social_status") @Nullable String socialStatus,
                                @Part("sms_notification") @Nullable Boolean smsNotification,
                                @Part("push_notification") @Nullable Boolean pushNotification,
                                @Part("email_notification") @Nullable Boolean emailNotification,
                                @Part("earnings") @Nullable String earnings);

    /**
     * Unlike saveProfile, only the photo is marked nullable here; the five text parts are expected
     * on every registration. A null photo means no pic part is sent.
     */
    @Multipart
    @POST("/api/registration")
    @Headers("App-Protocol-Version:25")
    UserResponseDto registerUser(@Part("password") String password,
                                 @Part("password_confirmation") String passwordConfirmation,
                                 @Part("email") String email,
                                 @Part("first_name") String firstName,
                                 @Part("last_name") String lastName,
                                 @Part("pic") @Nullable TypedFile photo);

    /**
     * The push token rides in the query string of a bodyless POST. Both delete calls further down
     * send the same query name to the delete path.
     */
    @POST("/api/user/storetoken")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    TokenResponseDto saveFirebaseToken(@Query("token") String token);

    /**
     * count and shift are primitives, so they are always sent. The nullable filters are left off
     * the URL when null. The ShoeSort value is written into sort through its toString(), and the
     * query name shortDirection goes out exactly as spelled.
     */
    @GET("/api/shoes")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ShoeListResponseDto getShoes(@Query("count") int count, @Query("shift") int shift, @Query("sort") ShoeSort shoeSort,
                                 @Query("shortDirection") @Nullable String shortDirection, @Query("type_id") @Nullable Integer typeId,
                                 @Query("brand_id") @Nullable Integer brandId, @Query("status") @Nullable String status);

    /**
     * The id fills the path, and count and shift are sent as well, so this single-item call
     * carries the same paging values as the list calls.
     */
    @GET("/api/shoes/{id}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ShoeResponseDto getShoe(@Path("id") int id, @Query("count") int count, @Query("shift") int shift);

    @GET("/api/info/backgrounds")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BackgroundListResponseDto getBackgrounds();

    /**
     * fields and with are plain strings passed through unchanged, so their format is whatever the
     * caller builds; a null for either drops it from the query.
     */
    @GET("/api/blog/show/{id}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    PostResponseDto getPostComments(@Path("id") int postId, @Query("fields") String fields, @Query("with") String with,
                                    @Query("count") int count, @Query("shift") int shift);

    @GET("/api/trendpost")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    TrendPostResponseDto getTrendPost();

    /**
     * The MyShoeRequestType value becomes the last path segment through its toString(), so each
     * enum constant reaches a different endpoint without any change to this interface.
     */
    @GET("/api/shoes/my/{requestType}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ShoeListResponseDto getMyShoes(@Path("requestType") MyShoeRequestType requestType, @Query("count") int count, @Query("shift") int shift);

    @GET("/api/shoes/fields")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ShoeTypeListResponseDto getShoeTypesAndBrands();


    /**
     * title is the only nullable text part. brandId and typeId are primitive ints and are
     * therefore always present.
     */
    @Multipart
    @POST("/api/shoes")
    @Headers("App-Protocol-Version:25")
    BaseResponseDto addShoe(@Part("image") TypedFile file, @Part("title") @Nullable String title,
                            @Part("description") String description, @Part("brand_id") int brandId, @Part("type_id") int typeId);

    /**
     * The rating is a query value on a POST that has no body.
     */
    @POST("/api/shoes/{id}/rate")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BaseResponseDto rateShoe(@Path("id") int id, @Query("rate") int rate);

    @GET("/api/shoes/bookmarks")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ShoeListResponseDto getBookmarkedShoe(@Query("count") int count, @Query("shift") int shift);

    /**
     * Adding a bookmark sends a whole ShoeData object as the body, while deleteShoeBookmark sends
     * only the numeric id in the query, so the two calls do not take the same input.
     */
    @POST("/api/shoes/bookmarks/add")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BaseResponseDto addShoeBookmark(@Body ShoeData data);

    @POST("/api/shoes/bookmarks/delete")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BaseResponseDto deleteShoeBookmark(@Query("shoe_id") int shoeId);

    /**
     * state and city are dropped from the query when null. shift is sent but count is not, so the
     * page size is not set by this call.
     */
    @GET("/api/info/states/cities")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    CityListResponseDto getCities(@Query("state") String state, @Query("city") String city, @Query("shift") int shift);

    /**
     * The filter enum fills the path through its toString(), and count and shift are sent
     * alongside it.
     */
    @GET("/api/ourblog/{requestFilterType}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BlogListResponseDto getBlogs(@Path("requestFilterType") BlogFilterRequestType blogFilterRequestType, @Query("count") int count, @Query("shift") int shift);

    /**
     * Shares the /api/ourblog/ prefix with getBlogs. Retrofit sends whatever path the called
     * method declares, so telling an id apart from a filter name is up to the server.
     */
    @GET("/api/ourblog/{id}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BlogResponseDto getBlogComments(@Path("id") int blogId, @Query("count") int count, @Query("shift") int shift);

    @GET("/api/specialoffer")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    SpecialOfferListResponseDto getSpecialOffers();

    /**
     * Three path segments are filled by name: videoRequestType sets the resource family, id the
     * item, and the filter enum the subset. The parameter order in the Java signature therefore
     * does not affect the URL.
     */
    @GET("/api/{videoRequestType}/{id}/{requestFilterType}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    VideoListResponseDto getVideos(@Path("id") int videoId, @Path("videoRequestType") VideoRequestType videoRequestType,
                                   @Path("requestFilterType") VideoFilterRequestType videoFilterRequestType,
                                   @Query("count") int count, @Query("shift") int shift);

    @GET("/api/video/{id}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    VideoResponseDto getVideoComments(@Path("id") int videoId, @Query("count") int count, @Query("shift") int shift);

    /**
     * Takes no arguments; the reply decodes into the same VideoResponseDto type as
     * getVideoComments.
     */
    @GET("/api/startvideo")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    VideoResponseDto getStartVideo();

    @GET("/api/suddenly")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    SuddenlyCategoryListResponseDto getSuddenlyCategories();

    @GET("/api/suddenly/advvideo")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    SuddenlyAdResponseDto getSuddenlyAd();

    /**
     * Here shift comes before count, the reverse of most other paged calls in this interface, so
     * callers passing them positionally must follow this order.
     */
    @GET("/api/shops")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ShopListResponseDto getShopList(@Query("shift") int shift, @Query("count") int count);

    @GET("/api/shops/{id}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ShopResponseDto getShopComments(@Path("id") int shopId, @Query("count") int count, @Query("shift") int shift);

    /**
     * Same shift-then-count order as getShopList.
     */
    @GET("/api/shops_category")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ShopCategoryListResponseDto getShopCategoryList(@Query("shift") int shift, @Query("count") int count);

    /**
     * The category id fills the path, with shift again before count.
     */
    @GET("/api/shops_category/{categoryId}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ShopListResponseDto getShopListByCategory(@Path("categoryId") int categoryId, @Query("shift") int shift, @Query("count") int count);

    /**
     * YEAR and MONTH are upper-case query names holding nullable Integers, so with both null the
     * request carries no year or month value. fields and with are passed through unchanged, as in
     * getPostComments.
     */
    @GET("/api/event/{requestType}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    EventListResponseDto getEvents(@Path("requestType") EventRequestType requestType, @Query("fields") String fields,
                                   @Query("with") String with, @Query("count") int count, @Query("shift") int shift,
                                   @Query("YEAR") @Nullable Integer year, @Query("MONTH") @Nullable Integer month);

    @GET("/api/event/show/{id}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    EventResponseDto getEventDetails(@Path("id") int eventId, @Query("with") String with, @Query("count") int count,
                                     @Query("shift") int shift);

    /**
     * Both the event id and the PhotoRequestType enum fill path segments; the enum's toString()
     * picks the photo subset segment.
     */
    @GET("/api/event/show/{id}/photo/{requestType}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    PhotoListResponseDto getEventPhotos(@Path("id") int eventId, @Path("requestType") PhotoRequestType requestType,
                                        @Query("count") int count, @Query("shift") int shift);

    /**
     * One method adds comments to several content kinds: the RequestType value's toString()
     * becomes the first path segment. The comment text is URL-encoded into the query string, not
     * sent as a body.
     */
    @POST("/api/{requestType}/{id}/addcomment")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    CommentResponseDto addComment(@Path("requestType") RequestType requestType, @Path("id") int id, @Query("comment") String comment);

    @GET("/api/event/{id}/chat")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    MessageListResponseDto getEventMessages(@Path("id") int eventId, @Query("count") int count, @Query("shift") int shift);

    /**
     * The message is sent as a converter-serialized body, and the reply decodes as a message list,
     * not a single message.
     */
    @POST("/api/event/{id}/chat/store")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    MessageListResponseDto addEventMessages(@Path("id") int eventId, @Body MessageParamDto messageParamDto);

    @GET("/api/event/{id}/posts")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    PostListResponseDto getEventPosts(@Path("id") int eventId, @Query("with") String with, @Query("count") int count,
                                      @Query("shift") int shift);

    /**
     * The hot, all and own post listings send the same four query values (fields, with, shift,
     * count) and differ only in path.
     */
    @GET("/api/blog/hotblogs")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    PostListResponseDto getHotPosts(@Query("fields") String fields, @Query("with") String with,
                                    @Query("shift") int shift, @Query("count") int count);

    @GET("/api/blog/index")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    PostListResponseDto getAllPosts(@Query("fields") String fields, @Query("with") String with,
                                    @Query("shift") int shift, @Query("count") int count);

    @GET("/api/blog/myblogs")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    PostListResponseDto getMyPosts(@Query("fields") String fields, @Query("with") String with,
                                   @Query("shift") int shift, @Query("count") int count);

    /**
     * event_id is a nullable Integer part, so a post without an event simply omits it; a null
     * image likewise sends no image part.
     */
    @Multipart
    @POST("/api/blog/store")
    @Headers("App-Protocol-Version:25")
    PostResponseDto createPost(@Part("event_id") @Nullable Integer eventId, @Part("title") String title,
                               @Part("content") String content, @Part("image") @Nullable TypedFile photo);

    @GET("/api/hottrivia/{requestType}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    HotTriviaListResponseDto getHotTrivias(@Path("requestType") HotTriviaRequestType hotTriviaRequestType,
                                           @Query("count") int count, @Query("shift") int shift);

    /**
     * The numeric {id} and literal segments such as categories or mytrivia share the
     * /api/hottrivia/ prefix. Which endpoint a request reaches depends only on the path the server
     * receives.
     */
    @GET("/api/hottrivia/{id}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    HotTriviaResponseDto getHotTrivia(@Path("id") int triviaId);

    @GET("/api/hottrivia/{id}/next")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    HotTriviaDetailsResponseDto getHotTriviaDetails(@Path("id") int triviaId);

    /**
     * The chosen answer id goes as a query value on a bodyless POST.
     */
    @POST("/api/hottrivia/{id}/submit")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    HotTriviaAnswerSubmitResponseDto hotTriviaSubmitAnswer(@Path("id") int triviaId,
                                                           @Query("answer_id") int answerId);

    @GET("/api/hottrivia/categories")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    HotTriviaCategoryListResponseDto getHotTriviaCategories();

    @GET("/api/hottrivia/categories/{id}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    HotTriviaCategoryResponseDto getHotTriviaCategory(@Path("id") int categoryId);

    @GET("/api/hottrivia/mytrivia")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    MyTriviaListResponseDto getMyTrivias(@Query("count") int count, @Query("shift") int shift);

    /**
     * The reply decodes into MyTriviaResultsDto, while the results/last and results/first calls
     * use response DTO classes.
     */
    @GET("/api/hottrivia/{id}/results")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    MyTriviaResultsDto getTriviaResults(@Path("id") int triviaId);

    /**
     * Calls the same path as getTriviaLastResult but decodes the reply into a different class, so
     * the two methods read the same server data through different field mappings.
     */
    @GET("/api/hottrivia/{id}/results/last")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    MyTriviaResultsResponseDto getTriviaResultsLatest(@Path("id") int triviaId);

    @GET("/api/hottrivia/{id}/results/last")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    HotTriviaResultResponseDto getTriviaLastResult(@Path("id") int triviaId);

    @GET("/api/hottrivia/{id}/results/first")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    HotTriviaResultResponseDto getTriviaFirstResult(@Path("id") int triviaId);

    /**
     * Both filters are optional, and null drops that parameter. The TriviaPeriod enum is written
     * into by_period through its toString().
     */
    @GET("/api/hottrivia/leaderboard")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    LeaderListResponseDto getTriviaLeaderboard(@Query("trivia_id") @Nullable Integer triviaId,
                                               @Query("by_period") @Nullable TriviaPeriod triviaPeriod,
                                               @Query("count") int count, @Query("shift") int shift);

    /**
     * A null triviaId leaves the parameter off, so the request names no trivia.
     */
    @GET("/api/hottrivia/leaderboard/me")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    LeaderMeResponseDto getLeaderboardMe(@Query("trivia_id") @Nullable Integer triviaId);

    /**
     * Only the id in the path is sent; the GET carries no query values.
     */
    @GET("/api/hottrivia/{id}/take")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BaseResponseDto takeHotTrivia(@Path("id") int triviaId);

    /**
     * answers is a single form field holding one string, so the caller must encode every answer
     * into that value before calling. created_at is likewise a preformatted string.
     */
    @FormUrlEncoded
    @POST("/api/hottrivia/store")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    MyTriviaResponseDto saveHotTrivia(@Field("id") int triviaId, @Field("created_at") String createAt,
                                      @Field("answers") String answers);

    @GET("/api/comment/get_flags")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    CommentFlagListResponseDto getCommentFlags();

    /**
     * The comment id goes in the path and the changed content goes in the converter-serialized
     * body.
     */
    @POST("/api/comment/{id}")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BaseResponseDto updateComment(@Path("id") int commentId, @Body CommentUpdateDto commentUpdateDto);

    /**
     * The flag details travel as a body object, not as query values.
     */
    @POST("/api/comment/flag_comment")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BaseResponseDto flagComment(@Body CommentFlagParamDto flagParamDto);

    /**
     * RequestType picks the content kind in the path, as in addComment, while the target id goes
     * in the query string rather than the path.
     */
    @POST("/api/{requestType}/vote")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    VoteResponseDto vote(@Path("requestType") RequestType requestType, @Query("id") int id);

    /**
     * Deletion is a bodyless POST to a path ending in delete.
     */
    @POST("/api/comment/{id}/delete")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    BaseResponseDto deleteComment(@Path("id") int commentId);

    /**
     * The reply decodes as ErrorResponseDto, and this method adds no Authorization header of its
     * own.
     */
    @POST("/api/user/deletetoken")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ErrorResponseDto deleteFirebaseToken(@Query("token") String firebaseToken);

    /**
     * Same endpoint as deleteFirebaseToken, but the Authorization header value comes from the
     * bearer argument, so the caller supplies the full header text. A null bearer leaves the
     * header off.
     */
    @POST("/api/user/deletetoken")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ErrorResponseDto deleteFirebaseTokenAfterLogout(@Header("Authorization") String bearer, @Query("token") String firebaseToken);

    /**
     * All values are form-encoded into the POST body. The int fields (event, seats, cvv2,
     * expiration year) are always sent, while a null String field is left out. The reply decodes
     * as ErrorResponseDto.
     */
    @FormUrlEncoded
    @POST("/api/event/order")
    @Headers({"Accept:application/json", "App-Protocol-Version:25"})
    ErrorResponseDto createOrder(@Field("event_id") int eventId, @Field("seats_amount") int seatsAmount,
                                 @Field("payment_method") String paymentMethod, @Field("payer_firstname") String payerFirstname,
                                 @Field("payer_lastname") String payerLastname, @Field("credit_card_number") String creditCardNumber,
                                 @Field("cvv2") int code, @Field("expiration_month") String expirationMonth,
                                 @Field("expiration_year") int expirationYear, @Field("address") String address,
                                 @Field("city") String city, @Field("state") String state,
                                 @Field("zip") String zip, @Field("country") String country);

}
