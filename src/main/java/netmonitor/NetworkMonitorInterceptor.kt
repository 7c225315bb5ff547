/*
 * Measures HTTP calls passing through the OkHttp chain and, for a sampled share of them, sends one
 * analytics event named common_network. intercept times the whole chain call. When the call is a
 * RealCall whose event listener is a TimingEventListener, it reads that listener by reflection and
 * copies its phase timestamps, sizes and error details into a Bundle, along with derived
 * durations. The reflected Field is cached in the companion object and shared by all instances.
 * The outcome of proceed is held until reporting is done, and only then is the response returned
 * or its exception rethrown.
 */
package netmonitor

import analytics.AnalyticsHost
import android.os.Bundle
import app.json.LogUtil
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import java.lang.reflect.Field

/*
  sample: 0 - 100
 */
class NetworkMonitorInterceptor(
    private val clientType: String,
    private val sample: Int,
    private val logEnabled: Boolean
) : Interceptor {

    /**
     * sample is a percentage: a random draw in 0..99 is compared against it, so 0 never reports,
     * 100 always reports, and 30 reports about 30 of every 100 calls. Calls outside the sample
     * only pay for proceed and two clock reads.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Start Time
        val startTime = System.currentTimeMillis()

        val request = chain.request()
        // runCatching stops a thrown exception from skipping the report. Failed calls are still
        // sampled and sent with response_code -1, and the exception is rethrown only by the final
        // getOrThrow.
        val response: Result<Response> = chain.runCatching { proceed(request) }

        // sample
        if ((0 until 100).random() < sample) {
            // Get EventListener
            var eventListener: TimingEventListener? = null
            val call = chain.call()
            if (call is RealCall) {
                try {
                    // Any reflection failure, such as the field not existing, lands in the catch
                    // below and leaves eventListener null. The event then carries only the request
                    // and whole-call fields.
                    val field = getEventListenerFieldValue(call)
                    val listener = field.get(call)
                    // Listeners of any other type are ignored, because only a TimingEventListener
                    // exposes the phase fields read below.
                    if (listener is TimingEventListener) {
                        eventListener = listener
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // End Time
            val endTime = System.currentTimeMillis()

            // Build Bundle
            val bundle = Bundle()
            // encodedPath excludes the query string, so calls that differ only in parameters
            // report the same path.
            val url = request.url
            val path = url.encodedPath
            val host = url.host
            bundle.putString("request_type", clientType)
            bundle.putString("host", host)
            bundle.putString("path", path)
            bundle.putLong("whole_start", startTime)
            bundle.putLong("whole_end", endTime)
            // whole_duration is wall-clock milliseconds measured in this interceptor; for example,
            // start 1000 and end 1250 give 250.
            bundle.putLong("whole_duration", endTime - startTime)
            if (eventListener != null) {
                bundle.putLong("call_start_time", eventListener.callStartTime)
                bundle.putLong("dns_start", eventListener.dnsStartTime)
                bundle.putLong("dns_end", eventListener.dnsEndTime)
                bundle.putLong("connect_start", eventListener.connectStartTime)
                bundle.putLong("connect_end", eventListener.connectEndTime)
                bundle.putString("negotiated_protocol", eventListener.negotiatedProtocol)
                bundle.putLong("ssl_start", eventListener.secureConnectStartTime)
                bundle.putLong("ssl_end", eventListener.secureConnectEndTime)
                bundle.putString("ssl_protocol", eventListener.tlsVersion)
                bundle.putLong("request_headers_start", eventListener.requestHeadersStartTime)
                bundle.putLong("request_headers_end", eventListener.requestHeadersEndTime)
                bundle.putLong("request_body_start", eventListener.requestBodyStartTime)
                bundle.putLong("request_body_end", eventListener.requestBodyEndTime)
                bundle.putLong("request_body_size", eventListener.requestBodySize)
                bundle.putLong("response_headers_start", eventListener.responseHeadersStartTime)
                bundle.putLong("response_headers_end", eventListener.responseHeadersEndTime)
                bundle.putInt("response_header_count", eventListener.responseHeaderCount)
                bundle.putLong("first_byte_time", eventListener.firstByteTime)
                bundle.putLong("response_body_start", eventListener.responseBodyStartTime)
                bundle.putLong("response_body_end", eventListener.responseBodyEndTime)
                bundle.putLong("response_body_size", eventListener.responseBodySize)
                bundle.putLong("call_end_time", eventListener.callEndTime)
                bundle.putBoolean("is_success", eventListener.success)
                bundle.putString("error_cause", eventListener.errorMessage)
                bundle.putString("error_type", eventListener.errorType)

                // 派生耗时指标 (当时间戳有效时才计算，默认0)
                val dnsDuration = if (eventListener.dnsStartTime > 0 && eventListener.dnsEndTime > 0) {
                    // Example: dnsStartTime 5000 and dnsEndTime 5042 give 42, while a listener
                    // that never saw a DNS phase keeps both at 0 and reports 0.
                    eventListener.dnsEndTime - eventListener.dnsStartTime
                } else 0L
                bundle.putLong("dns_duration", dnsDuration)

                val tcpConnectDuration = if (eventListener.connectStartTime > 0 && eventListener.connectEndTime > 0) {
                    eventListener.connectEndTime - eventListener.connectStartTime
                } else 0L
                bundle.putLong("tcp_connect_duration", tcpConnectDuration)

                val sslDuration = if (eventListener.secureConnectStartTime > 0 && eventListener.secureConnectEndTime > 0) {
                    eventListener.secureConnectEndTime - eventListener.secureConnectStartTime
                } else 0L
                bundle.putLong("ssl_duration", sslDuration)

                val ttfbDuration = if (eventListener.callStartTime > 0 && eventListener.firstByteTime > 0) {
                    // TTFB runs from the listener's call start to its firstByteTime, which is when
                    // response headers began arriving; for example, 2000 to 2180 gives 180.
                    eventListener.firstByteTime - eventListener.callStartTime
                } else 0L
                bundle.putLong("ttfb_duration", ttfbDuration)

                // total_duration uses the listener's own call start and end, so it can differ from
                // whole_duration, which is timed here. If callEndTime is still 0 when read, 0 is
                // reported.
                val totalDuration = if (eventListener.callStartTime > 0 && eventListener.callEndTime > 0) {
                    eventListener.callEndTime - eventListener.callStartTime
                } else 0L
                bundle.putLong("total_duration", totalDuration)
            }
            val responseResult = response.getOrNull()
            val throwable = response.exceptionOrNull()

            // http response code
            val responseCode = responseResult?.code ?: -1
            // -1 marks a call that produced no response because proceed threw.
            bundle.putInt("response_code", responseCode)

            // response error
            if (throwable != null) {
                // error_msg comes from the exception caught around proceed. It is separate from
                // error_cause, which holds the listener's callFailed message.
                bundle.putString("error_msg", throwable.message)
            }

            // Log Bundle
            if (logEnabled) {
                // Each bundle key becomes a "key: value" line. This log only helps local
                // inspection and has no effect on the analytics event sent afterwards.
                val sb = StringBuilder("monitor log：")
                bundle
                    .keySet()
                    .forEach {
                        sb
                            .append("\n")
                            .append(it)
                            .append(": ")
                            .append(bundle[it].toString())
                    }
                LogUtil.log(2, "common_network", sb.toString())
            }

            // Log Event
            AnalyticsHost.instance.analytics.logEvent("common_network", bundle)
        }

        // Returns the response unchanged or rethrows the exception from proceed, so callers see
        // the same outcome they would get without this interceptor.
        return response.getOrThrow()
    }

    /**
     * Looks up RealCall's declared eventListener field once, makes it accessible and stores it in
     * the companion, so later calls on any instance reuse it. If the field is missing,
     * NoSuchFieldException propagates to the caller's catch.
     */
    private fun getEventListenerFieldValue(obj: RealCall): Field {
        return eventListenerField ?: run {
            val clazz = RealCall::class.java
            // 反射读取 RealCall 的 eventListener 字段
            clazz.getDeclaredField("eventListener").apply {
                isAccessible = true
                eventListenerField = this
            }
        }
    }

    companion object {
        /**
         * Shared by all interceptor instances and null until the first sampled RealCall.
         */
        private var eventListenerField: Field? = null
    }

}
