package base

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Base of the config-service holders: a Retrofit builder that reads JSON into RxJava types. */
abstract class AbTestBase {
    /**
     * Built on first access, then the same builder is returned every time; lazy's default mode
     * synchronizes that first build.
     */
    val retrofitBuilder: Lazy<Retrofit.Builder> = lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    }
}
