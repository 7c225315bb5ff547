/*
 * Retrofit service for the app's backend: suspend GET and POST calls that return HttpResult
 * wrappers around the app's data beans, plus one plain Call used for streaming file downloads.
 * Endpoints carrying the fixed Cache:true header also take a per-call CacheControl header value,
 * which the caller supplies for every cached endpoint except getCategory, where it defaults to
 * normal.
 */
package com.welmero.newcolor.net

import com.welmero.newcolor.bean.AchData
import com.welmero.newcolor.bean.ActivityData
import com.welmero.newcolor.bean.CategoryData
import com.welmero.newcolor.bean.ChallengeData
import com.welmero.newcolor.bean.CollectionData
import com.welmero.newcolor.bean.CollectionDetailData
import com.welmero.newcolor.bean.HttpResult
import com.welmero.newcolor.bean.LibraryData
import com.welmero.newcolor.bean.StoreData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MainApi {

    /**
     * The relative path "api/v1/..." resolves under the base URL's own path, while paths starting
     * with a slash, such as the ones below, resolve from the host root and drop any base path.
     */
    @GET("api/v1/category")
    @Headers("Cache:true")
    suspend fun getCategory(
        @Header("CacheControl") cacheMode: String = "normal",
        @Query("includeCollection") includeCollection: Boolean = true
    ): HttpResult<CategoryData>

    @GET("api/v1/achievement")
    @Headers("Cache:true")
    suspend fun getAchievementData(
        @Header("CacheControl") cacheMode: String
    ): HttpResult<List<AchData>>

    /**
     * Not marked for caching, so it takes no CacheControl header.
     */
    @GET("/api/v1/activity")
    suspend fun getActivity(): HttpResult<ActivityData>

    @POST("api/v1/recommend")
    suspend fun getRecommend(
        @Body requestBody: RequestBody,
        @Query("newSkeleton") newSkeleton: Boolean
    ): HttpResult<LibraryData>

    @GET("/api/v1/collection")
    @Headers("Cache:true")
    suspend fun getCollectionList(
        @Header("CacheControl") cacheMode: String
    ): HttpResult<CollectionData>

    @GET("/api/v1/collection/{id}")
    @Headers("Cache:true")
    suspend fun getCollectionDetails(
        @Header("CacheControl") cacheMode: String,
        @Path("id") id: String,
        @Query("newSkeleton") newSkeleton: Boolean
    ): HttpResult<CollectionDetailData>

    @GET("/api/v1/daily")
    @Headers("Cache:true")
    suspend fun getDailyList(
        @Header("CacheControl") cacheMode: String,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): HttpResult<LibraryData>

    @GET("/api/v1/image")
    @Headers("Cache:true")
    suspend fun getImageList(
        @Header("CacheControl") cacheMode: String,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): HttpResult<LibraryData>

    @GET("/api/v1/iap")
    @Headers("Cache:true")
    suspend fun getIap(
        @Header("CacheControl") cacheMode: String
    ): HttpResult<StoreData>

    @GET("/api/v1/daily-challenge")
    @Headers("Cache:true")
    suspend fun getDailyChallenge(
        @Header("CacheControl") cacheMode: String,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): HttpResult<ChallengeData>

    @GET
    @Streaming
    fun download(@Url url: String): Call<ResponseBody>
}
