package app.net.base

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each call returns a new Retrofit builder with a Gson converter and an RxJava3 call adapter, but
 * no base URL or client.
 */
internal object RetrofitBaseBuilderFactory : () -> Retrofit.Builder {

    override fun invoke(): Retrofit.Builder {
        return Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    }
}
