/*
 * Builds the app's single OkHttpClient with custom SSL parameters, 5-second timeouts and a timing
 * event listener. It also adds three application interceptors, for monitoring, common headers and
 * responses. Header values are computed once here, so they stay fixed for the client's lifetime.
 */
package app.net.base

import app.device.AppContext
import app.device.AppInfoUtils
import app.device.DateUtil
import app.device.DisplayUtils
import app.device.LocaleUtils
import com.fenlazo.FenlaZoApp
import netmonitor.NetworkMonitorInterceptor
import netmonitor.TimingEventListener
import okhttp3.OkHttpClient
import ssl.SslConfig
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        // The value is in seconds and is multiplied by 1000 below, giving 5000 ms for read, write
        // and connect.
        val TIME_OUT = 5L
        val sslParams = SslConfig.getParams()
        val builder = OkHttpClient.Builder()
            .sslSocketFactory(
                sslParams.sSLSocketFactory,
                sslParams.trustManager
            )
        val clientBuilder =
            builder.readTimeout(TIME_OUT * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(TIME_OUT * 1000, TimeUnit.MILLISECONDS)
                .eventListenerFactory(TimingEventListener.TimingListenerFactory())

        // Added first, so OkHttp calls it before HeaderInterceptor and it sees requests without
        // the common headers.
        clientBuilder.addInterceptor(NetworkMonitorInterceptor("api", 10, false))

        //header拦截器
        val application = AppContext.application
        val metrics =
            DisplayUtils.MetricsHelper.getDisplayMetrics(AppContext.application, true)

        // Screen width in dp. For example, 1600 px at density 2.0 gives 800, which is above 480,
        // so "tablet"; 1080 px at 3.0 gives 360, so "mobile".
        val dwDpi = (metrics.widthPixels / metrics.density).toInt()

        val deviceType = if (dwDpi > 480) {
            "tablet"
        } else {
            "mobile"
        }
        val header = hashMapOf<String, String>().also {
            val currentTime = System.currentTimeMillis()
            val userInstalledTime =
                FenlaZoApp.instance.getLong("user_installed_time", currentTime)
            val uuid = FenlaZoApp.instance.getString("uuid")
            it["packageName"] = application.packageName
            it["appVersion"] = AppInfoUtils.getVersionName(application)
            it["country"] = LocaleUtils.getCountryCode(application)
            it["language"] = LocaleUtils.getLanguageTag()
            it["timezone"] = TimeZone.getDefault().id
            it["day"] = DateUtil.daysBetween(userInstalledTime, currentTime).toString()
            it["deviceType"] = deviceType
            it["userId"] = uuid
            it["performance"] = AppInfoUtils.getMemoryLevel(application)
        }
        clientBuilder.addInterceptor(HeaderInterceptor(header))
        //响应拦截器
        clientBuilder.addInterceptor(ResponseInterceptor())

        return clientBuilder.build()
    }
}
