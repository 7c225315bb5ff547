package ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** TLS setup of the API client: a socket factory and the trust manager it checks servers with. */
object SslConfig {
    class SslParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    /** The platform's trusted certificates. */
    @JvmStatic
    fun getParams(): SslParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        /**
         * A null KeyStore makes the factory use the platform's installed CA certificates.
         */
        factory.init(null as KeyStore?)
        /**
         * first() throws when no X509 trust manager exists.
         */
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        /**
         * Null key managers send no client certificate; a null random uses the default
         * SecureRandom.
         */
        context.init(null, arrayOf(trustManager), null)
        return SslParams(context.socketFactory, trustManager)
    }
}
