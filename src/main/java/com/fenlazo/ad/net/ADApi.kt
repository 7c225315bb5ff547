package com.fenlazo.ad.net

import com.fenlazo.ad.bean.ADData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the ad config. Retrofit leaves a null query argument out of the request
 * URL.
 */
interface ADApi {
    /** The ad configuration for this product, user, country, app version and day since install. */
    @GET("/api/v1/adconfig/{product_id}")
    fun getADConfig(@Path("product_id") id: String?,
                    @Query("userId") userId: String?,
                    @Query("country") country: String?,
                    @Query("appVersion") version: String?,
                    @Query("day") day: String?): Single<ADData>
}
