/*
 * Retrofit endpoints that fetch a TestInfo for a product with user, country, app version and day
 * filters, and post a play-referrer body.
 */
package com.fenlazo.abtest.net

import com.fenlazo.abtest.bean.TestInfo
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TestApi {
    @GET("/api/v1/abtest/{product_id}")
    fun adForABTest(@Path("product_id") id: String?,
                    @Query("userId") userId: String?,
                    @Query("country") country: String?,
                    @Query("appVersion") version: String?,
                    @Query("day") day: String?): Observable<TestInfo>

    /**
     * Without a leading slash this path resolves relative to the base URL's path, while the GET
     * above resolves from the host root.
     */
    @POST("api/v1/play-referrer")
    fun postPlayReferrer(@Body body: RequestBody?): Observable<String>
}
