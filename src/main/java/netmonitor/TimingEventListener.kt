/*
 * Records wall-clock timestamps, byte counts and the outcome of one OkHttp call's phases as the
 * client fires EventListener callbacks, so NetworkMonitorInterceptor can read them. Each callback
 * simply overwrites its fields, so when a phase happens more than once in a call only the last
 * occurrence remains. Numeric fields start at 0 and text fields at never_updated; the interceptor
 * treats a zero timestamp as a phase that never fired. The nested factory returns a new listener
 * for every call, so calls never share these fields.
 */
package netmonitor

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Http details
 *
 */
class TimingEventListener : EventListener() {

    /**
     * Stays 0 until callStart fires; the interceptor's ttfb and total durations count from this
     * value.
     */
    var callStartTime: Long = 0

    /**
     * DNS
     */
    var dnsStartTime: Long = 0
    var dnsEndTime: Long = 0

    /**
     * Connect
     */
    var connectStartTime: Long = 0
    var connectEndTime: Long = 0

    /**
     * HTTPS ssl
     */
    var secureConnectStartTime: Long = 0
    var secureConnectEndTime: Long = 0

    /**
     * 协商的协议
     */
    var negotiatedProtocol: String = "never_updated"

    /**
     * HTTPS TLS
     */
    var tlsVersion: String = "never_updated"

    /**
     * Request header
     */
    var requestHeadersStartTime: Long = 0
    var requestHeadersEndTime: Long = 0

    /**
     * Request Body
     */
    var requestBodyStartTime: Long = 0
    var requestBodyEndTime: Long = 0
    var requestBodySize: Long = 0

    /**
     * Response header
     */
    var responseHeadersStartTime: Long = 0
    var responseHeadersEndTime: Long = 0
    var responseHeaderCount: Int = 0

    /**
     * TTFB
     */
    var firstByteTime: Long = 0

    /**
     * Response body
     */
    var responseBodyStartTime: Long = 0
    var responseBodyEndTime: Long = 0
    var responseBodySize: Long = 0

    /**
     * Result
     */
    var success: Boolean = false
    var errorType: String = "never_updated"
    /**
     * Only callFailed overwrites errorType and errorMessage, so a successful call keeps
     * never_updated for both.
     */
    var errorMessage: String = "never_updated"
    /**
     * Set by whichever of callEnd or callFailed fires, and stays 0 if neither has happened when it
     * is read.
     */
    var callEndTime: Long = 0

    // ==================== 生命周期 ====================
    override fun callStart(call: Call) {
        callStartTime = System.currentTimeMillis()
    }

    // ==================== DNS ====================
    override fun dnsStart(call: Call, domainName: String) {
        dnsStartTime = System.currentTimeMillis()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddresses: List<InetAddress>) {
        dnsEndTime = System.currentTimeMillis()
    }

    // ==================== TCP Connect / TLS ====================
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        connectStartTime = System.currentTimeMillis()
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        connectEndTime = System.currentTimeMillis()
        // 协商协议的枚举名（如 HTTP_2、HTTP_1_1）
        negotiatedProtocol = protocol?.name ?: "unknown"
    }

    // ==================== HTTPS SSL/TLS ====================
    override fun secureConnectStart(call: Call) {
        secureConnectStartTime = System.currentTimeMillis()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        secureConnectEndTime = System.currentTimeMillis()
        // javaName is the standard protocol name, such as TLSv1.3; a null handshake records
        // unknown.
        tlsVersion = handshake?.tlsVersion?.javaName ?: "unknown"
    }

    // ==================== 请求发送 ====================
    override fun requestHeadersStart(call: Call) {
        requestHeadersStartTime = System.currentTimeMillis()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        requestHeadersEndTime = System.currentTimeMillis()
    }

    override fun requestBodyStart(call: Call) {
        requestBodyStartTime = System.currentTimeMillis()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        requestBodyEndTime = System.currentTimeMillis()
        // byteCount is the number of request body bytes written. The field stays 0 when this
        // callback never fires.
        requestBodySize = byteCount
    }

    // ==================== 响应接收 ====================
    override fun responseHeadersStart(call: Call) {
        responseHeadersStartTime = System.currentTimeMillis()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        responseHeadersEndTime = System.currentTimeMillis()
        // Headers.size counts name/value pairs, so a header name sent twice counts twice.
        responseHeaderCount = response.headers.size

        // 首字节时间 (TTFB) 取开始接收响应头的时间
        firstByteTime = responseHeadersStartTime
    }

    override fun responseBodyStart(call: Call) {
        responseBodyStartTime = System.currentTimeMillis()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        responseBodyEndTime = System.currentTimeMillis()
        responseBodySize = byteCount
    }

    // ==================== 结束/失败 ====================
    override fun callEnd(call: Call) {
        callEndTime = System.currentTimeMillis()
        // Only callEnd sets success to true; a call that has neither ended nor failed keeps the
        // false default.
        success = true
    }

    override fun callFailed(call: Call, e: IOException) {
        callEndTime = System.currentTimeMillis()
        success = false
        // Falls back to a fixed text when the exception carries no message.
        errorMessage = e.message ?: "Unknown error"

        // Classifies the failure by exception type: SocketTimeoutException gives TIMEOUT,
        // ConnectException gives CONNECT_FAILED, UnknownHostException gives DNS_FAILED, and any
        // other IOException gives UNKNOWN.
        errorType = when (e) {
            is SocketTimeoutException -> "TIMEOUT"
            is ConnectException -> "CONNECT_FAILED"
            is UnknownHostException -> "DNS_FAILED"
            else -> "UNKNOWN"
        }
    }

    /**
     * Installing this factory on the OkHttp client is what lets the interceptor find a
     * TimingEventListener on each RealCall. create builds a fresh listener for every call.
     */
    class TimingListenerFactory : EventListener.Factory {
        override fun create(call: Call): EventListener {
            return TimingEventListener()
        }
    }

}
