/*
 * Builds one shared OkHttpClient on first access, with SSL settings, short timeouts, and app and
 * device headers attached through HeaderInterceptor. The headers are collected only once, inside
 * the lazy block, so values such as day, timezone and language stay fixed until the process
 * restarts.
 */
package app.network

import app.config.DeviceConfig
import app.device.AppContext
import app.device.AppInfoUtils
import app.device.DateUtil
import app.device.LocaleUtils
import app.log.LoggingInterceptor
import app.ssl.SslConfig
import com.fenlazo.FenlaZoApp
import kotlin.jvm.internal.m_2
import okhttp3.OkHttpClient
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * HTTP 客户端管理器。
 */
object HttpClientHolder {
    @JvmStatic
    val client: OkHttpClient by lazy {

        // m_2.b 为 false 时添加日志拦截器
        val addLogging = !m_2.b

        val sslParams = SslConfig.sslParams()
        // 配置 SSL 与 5 秒超时
        val clientBuilder = OkHttpClient.Builder()
            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)

        val application = AppContext.application

        // 创建公共请求头
        val headers = HashMap<String, String>()
        val currentTimeMillis = System.currentTimeMillis()
        // With no stored install time, the current time is used, so on first launch the day header
        // is computed from the same instant twice.
        val installedTime = FenlaZoApp.instance.getLong("user_installed_time", currentTimeMillis)
        val userId = FenlaZoApp.instance.getString("uuid")
        headers["packageName"] = application.packageName
        headers["appVersion"] = AppInfoUtils.getAppVersion(application)
        headers["country"] = LocaleUtils.getCountry(application)
        headers["language"] = LocaleUtils.getLanguage()
        headers["timezone"] = TimeZone.getDefault().id
        headers["day"] = DateUtil.daysBetween(installedTime, currentTimeMillis).toString()
        headers["mode"] = "debug"
        headers["deviceType"] = DeviceConfig.deviceType
        headers["userId"] = userId
        headers["performance"] = AppInfoUtils.getPerformance(application)

        // 添加请求头拦截器
        val headerInterceptor = HeaderInterceptor(headers)
        clientBuilder.addInterceptor(headerInterceptor)

        // This is added after HeaderInterceptor, so the logger runs inside its proceed call and
        // sees the headers it added, and any exception it throws becomes the 666 response.
        if (addLogging) {
            clientBuilder.addInterceptor(LoggingInterceptor())
        }

        clientBuilder.build()
    }
}
