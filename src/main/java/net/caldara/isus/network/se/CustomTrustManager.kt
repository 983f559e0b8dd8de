package net.caldara.isus.network.se

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import net.caldara.isus.ISUS

/**
 * Trusts what the system's default trust store trusts and, beside it, the platform's CA: the
 * certificates in ISUS's certificate stream, read once, on first use.
 */
object CustomTrustManager : X509TrustManager {
    private val systemTrustManager: X509TrustManager by lazy { trustManagerOf(null) }

    /** Null when ISUS was given no certificate. */
    private val platformTrustManager: X509TrustManager? by lazy {
        ISUS.getInstance().certificate?.use { stream ->
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            CertificateFactory.getInstance("X.509").generateCertificates(stream)
                .forEachIndexed { i, cert -> keyStore.setCertificateEntry("platform-$i", cert) }
            trustManagerOf(keyStore)
        }
    }

    /** A null key store gives the system's default trust manager. */
    private fun trustManagerOf(keyStore: KeyStore?): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    /** Accepts a chain that either trust manager accepts; otherwise throws the system's refusal. */
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            systemTrustManager.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            val platform = platformTrustManager ?: throw e
            try {
                platform.checkServerTrusted(chain, authType)
            } catch (_: CertificateException) {
                throw e
            }
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> =
        systemTrustManager.acceptedIssuers + (platformTrustManager?.acceptedIssuers ?: arrayOf())
}
