/*
 * Gives subclasses a Retrofit builder bound to the shared OkHttpClient.
 */
package app.net.base

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 网络请求基础配置
 */
open class NetworkBase {

    private val okHttpClient: OkHttpClient = HttpClientHolder.okHttpClientLazy.value

    /**
     * This works only while it stays lazy: made eager, it would read mRetrofitBaseBuilder before
     * that delegate exists.
     */
    protected val mRetrofitBuilder: Retrofit.Builder by lazy {
        mRetrofitBaseBuilder.client(okHttpClient)
    }

    private val mRetrofitBaseBuilder: Retrofit.Builder by lazy(RetrofitBaseBuilderFactory)
}
