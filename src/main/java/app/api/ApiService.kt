/*
 * Declares the app's HTTP calls as Retrofit suspend functions, each returning its result wrapped
 * in ApiResponse and grouped as session start, feedback, discover, videos and lists, player, and
 * pay. Most calls send their parameters as a string-keyed map body, while a few use query
 * parameters. fetchParams also passes the Authorization header itself. Results whose shape varies
 * come back as JsonElement, and those with no declared type come back as Any.
 */
package app.api

import app.http.MultipartBody
import com.google.gson.JsonElement
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.AppInitConfig
import com.zenritro.drama.app.lib_common.model.CreateOrderResponse
import com.zenritro.drama.app.lib_common.model.EpisodeCollection
import com.zenritro.drama.app.lib_common.model.FeedbackTypeListResponse
import com.zenritro.drama.app.lib_common.model.ForYouFeed
import com.zenritro.drama.app.lib_common.model.LibraryVideoPage
import com.zenritro.drama.app.lib_common.model.LoginSession
import com.zenritro.drama.app.lib_common.model.OfferGoodsListResponse
import com.zenritro.drama.app.lib_common.model.OrderListPage
import com.zenritro.drama.app.lib_common.model.PayMethod
import com.zenritro.drama.app.lib_common.model.RechargeTemplateListResponse
import com.zenritro.drama.app.lib_common.model.RefreshTokenPayload
import com.zenritro.drama.app.lib_common.model.SearchResponse
import com.zenritro.drama.app.lib_common.model.UnlockEpisodeResponse
import com.zenritro.drama.app.lib_common.model.UserInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's API (Retrofit). Every call but the params request and the image upload goes through
 * GatewayInterceptor, which sends it encrypted to the gateway path with its own path as "action".
 * Map bodies are sent as JSON objects.
 */
interface ApiService {

    // ---- start, session ----

    /** Key exchange and init config; runs before any gateway pattern is known. */
    @Headers("X-Skip-Gateway: true")
    @POST("api/app/params")
    suspend fun fetchParams(
        @Query("key") key: String,
        @Body body: RequestBody,
        @Header("Authorization") token: String
    ): ApiResponse<AppInitConfig>

    /**
     * This login sends only the device id as a query parameter. The overload below sends a
     * free-form map body instead, and both yield a LoginSession.
     */
    @POST("api/auth/login")
    suspend fun login(@Query("deviceId") deviceId: String): ApiResponse<LoginSession>

    @POST("api/auth/login")
    suspend fun login(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<LoginSession>

    @POST("api/auth/refresh")
    suspend fun refreshToken(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RefreshTokenPayload>

    /**
     * postApiCall in the pay group also returns UserInfo, but as a POST to the user refresh path.
     */
    @GET("api/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    /**
     * Both the event name and fp go in the query string, so this POST carries no body.
     */
    @POST("api/event/track")
    suspend fun trackEvent(@Query("event") eventName: String, @Query("fp") fp: String): ApiResponse<Any>

    /** Offer goods (product ids) for Play Billing. */
    @POST("api/goods/offer")
    suspend fun postMap(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<OfferGoodsListResponse>

    @POST("api/device/info")
    suspend fun postDeviceInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("api/device/register")
    suspend fun registerDevice(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @GET("api/app/fetch")
    suspend fun fetch(): ApiResponse<Any>

    @POST("api/user/language")
    suspend fun reportLanguage(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("api/ad/scene")
    suspend fun reportAdScene(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    // ---- feedback ----

    @GET("api/feedback/types")
    suspend fun getFeedbackTypes(): ApiResponse<FeedbackTypeListResponse>

    /** Multipart cannot ride in the gateway's JSON payload, so the upload goes out plain; data is {"url": ...}. */
    @Headers("X-Skip-Gateway: true")
    @POST("api/feedback/upload")
    suspend fun uploadFeedbackImage(@Body image: MultipartBody): ApiResponse<Map<String, @JvmSuppressWildcards Any?>>

    @POST("api/feedback/submit")
    suspend fun postFeedback(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    // ---- discover ----

    @POST("api/classify/tabs")
    suspend fun classifyTabs(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<JsonElement>

    /**
     * The classify calls return raw JsonElement data, leaving the shape of each tab, module,
     * payload, category or banner for the caller to parse.
     */
    @POST("api/classify/module")
    suspend fun classifyModuleData(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<JsonElement>

    @POST("api/classify/payload")
    suspend fun classifyPayload(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<JsonElement>

    @POST("api/classify/category")
    suspend fun classifyCategoryPage(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<JsonElement>

    @POST("api/classify/banner")
    suspend fun classifyBanner(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<JsonElement>

    // ---- videos, search, lists ----

    @POST("api/feed/foryou")
    suspend fun forYouFeed(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ForYouFeed>

    /**
     * Paging goes as query numbers with page_size here and in myList, while historyPage takes it
     * in the map body; all three return LibraryVideoPage.
     */
    @GET("api/video/page")
    suspend fun fetchPage(@Query("page") page: Int, @Query("page_size") pageSize: Int): ApiResponse<LibraryVideoPage>

    /**
     * Unlike the list calls, video info comes back untyped as Any, so the caller reads its fields
     * itself.
     */
    @POST("api/video/info")
    suspend fun fetchVideoInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @GET("api/search/recommend")
    suspend fun searchRecommend(): ApiResponse<JsonElement>

    /**
     * The keyword goes in the query string, so Retrofit URL-encodes it.
     */
    @GET("api/search")
    suspend fun searchVideos(@Query("keyword") keyword: String): ApiResponse<SearchResponse>

    @POST("api/history/page")
    suspend fun historyPage(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<LibraryVideoPage>

    @GET("api/mylist/page")
    suspend fun myList(@Query("page") page: Int, @Query("page_size") pageSize: Int): ApiResponse<LibraryVideoPage>

    /**
     * Removal and follow take a map body; vidsBatch in the player group sends to the matching
     * unfollow path.
     */
    @POST("api/mylist/remove")
    suspend fun removeMyList(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("api/mylist/follow")
    suspend fun followVideo(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    // ---- player ----

    @POST("api/episode/list")
    suspend fun episodeList(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<EpisodeCollection>

    @POST("api/episode/detail")
    suspend fun episodeDetail(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * This call goes to the praise-cancel path, and episodeStats below goes to the praise path,
     * both with untyped replies.
     */
    @POST("api/episode/praise/cancel")
    suspend fun episodeInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("api/episode/praise")
    suspend fun episodeStats(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("api/episode/progress")
    suspend fun episodeProgress(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * Posts to the mylist unfollow path, the counterpart of followVideo.
     */
    @POST("api/mylist/unfollow")
    suspend fun vidsBatch(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("api/episode/record")
    suspend fun recordPlayback(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * Goes to the video progress path, while episodeProgress above goes to the episode one.
     */
    @POST("api/video/progress")
    suspend fun videoProgress(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * Apart from episodeList, this is the only typed result in the player group.
     */
    @POST("api/episode/unlock")
    suspend fun unlockEpisode(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<UnlockEpisodeResponse>

    // ---- pay, orders ----

    @POST("api/user/refresh")
    suspend fun postApiCall(): ApiResponse<UserInfo>

    /**
     * The data is a bare list of PayMethod rather than a wrapper object.
     */
    @POST("api/pay/scene")
    suspend fun postScene(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<PayMethod>>

    @POST("api/pay/templates")
    suspend fun postOfferPosition(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RechargeTemplateListResponse>

    @POST("api/pay/order")
    suspend fun postOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CreateOrderResponse>

    /**
     * Only the page number is sent; unlike the video lists, no page_size is passed, so the server
     * decides the page size.
     */
    @GET("api/order/page")
    suspend fun orderList(@Query("page") page: Int): ApiResponse<OrderListPage>
}
