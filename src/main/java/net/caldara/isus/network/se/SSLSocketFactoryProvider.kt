/*
 * Builds TLS contexts and socket factories for outgoing connections, taking client key material
 * from one of two sources. getSSLContext pairs the key managers from getKeyManagers with the
 * single trust manager from getTrustManagers. The setCert extension installs the resulting
 * factory, together with that same trust manager, on an OkHttp builder. Key material comes either
 * from the file at sePemPath, read as PKCS12 or as X.509 certificates plus a private key, or from
 * the clientCert stream held by ISUS. getClientCert reads the same file on its own and returns the
 * key and chain as a pair instead of key managers.
 */
package net.caldara.isus.network.se

import java.io.File
import java.io.FileInputStream
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlin.jvm.JvmStatic
import net.caldara.isus.ISUS
import net.caldara.isus.preference.PreferenceManager
import okhttp3.OkHttpClient

class SSLSocketFactoryProvider {

    companion object {
        private const val P12 = "PKCS12"
        private const val X509 = "X.509"

        @JvmStatic
        fun getSSLContext(type: String = P12): SSLContext {
            val context = SSLContext.getInstance("TLS")
            // Passing null for the SecureRandom lets the provider choose its default; an empty key
            // manager array leaves the context with no client key to present.
            context.init(getKeyManagers(type), getTrustManagers(), null)
            return context
        }

        @JvmStatic
        fun getSSLSocketFactory(): SSLSocketFactory {
            // Each call builds a fresh context with the PKCS12 default, so a changed file or
            // preference takes effect on the next call.
            return getSSLContext().socketFactory
        }

        private fun emptyKeyStore(password: String): KeyStore {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with a null stream is what initializes a keystore as empty; without any load
            // call, the entry setters used below throw KeyStoreException.
            keyStore.load(null, password.toCharArray())
            return keyStore
        }

        fun getTrustManagers(): Array<TrustManager> {
            return arrayOf(CustomTrustManager)
        }

        fun getKeyManagers(type: String = P12): Array<KeyManager> {
            // The file path is used only when the se flag is set and a path is stored; otherwise a
            // client certificate held by ISUS is used if one is present.
            if (ISUS.getInstance().se && PreferenceManager.getInstance().sePemPath.isNotEmpty()) {//if its a se app
                val password = PreferenceManager.getInstance().keyPass
                try {
                    val keyFile = File(PreferenceManager.getInstance().sePemPath)
                    val keyStore = when (type) {
                        X509 -> {
                            emptyKeyStore(password).apply {
                                // The stream is consumed by this read, so the file is opened a
                                // second time below to read the key.
                                val certs = FileInputStream(keyFile).use { fis ->
                                    CertificateFactory.getInstance(type).generateCertificates(fis)
                                }

                                // Certificate aliases are their indexes, so a file with three
                                // certificates yields the aliases 0, 1 and 2.
                                certs.forEachIndexed { i, cert ->
                                    setCertificateEntry(i.toString(), cert)
                                }

                                // The chain keeps the file's certificate order. Protecting the key
                                // with the same keyPass given to KeyManagerFactory.init below is
                                // what lets the factory recover it.
                                setKeyEntry(
                                    "",
                                    FileInputStream(keyFile).use { fis ->
                                        KeyImport.readPrivateKey(fis, password)
                                    },
                                    password.toCharArray(),
                                    certs.toTypedArray()
                                )
                            }
                        }

                        P12 -> {
                            KeyStore.getInstance(type).apply {
                                FileInputStream(keyFile).use { fis ->
                                    load(fis, password.toCharArray())
                                }
                            }
                        }

                        else -> {
                            // An unknown type yields an empty store, so the factory ends up with
                            // no usable key.
                            emptyKeyStore(password)
                        }
                    }

                    val keyManagerFactory =
                        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                    keyManagerFactory.init(keyStore, password.toCharArray())
                    return keyManagerFactory.keyManagers
                } catch (e: Exception) {
                    // Any failure, such as a missing file, a wrong password or an unreadable key,
                    // yields an empty array, and the connection proceeds without a client
                    // certificate.
                    return arrayOf()
                }
            } else {
                if (ISUS.getInstance().clientCert != null) {
                    // A missing password becomes an empty one. Unlike the file branch, exceptions
                    // here are not caught and reach getSSLContext's caller.
                    val pwd = ISUS.getInstance().clientCertPwd ?: ""
                    val p12 = KeyStore.getInstance(P12) // client certificate format
                    p12.load(ISUS.getInstance().clientCert, pwd.toCharArray())
                    val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                    kmf.init(p12, pwd.toCharArray())
                    return kmf.keyManagers
                } else {
                    return arrayOf()
                }
            }
        }

        /**
         * Unlike getKeyManagers, this does not check the se flag. On any failure the key stays
         * null, and the list keeps whatever was added before the failure.
         */
        fun getClientCert(type: String = P12): Pair<PrivateKey?, List<X509Certificate>?> {
            var privateKey: PrivateKey? = null
            val certChain = mutableListOf<X509Certificate>()
            val password = PreferenceManager.getInstance().keyPass
            try {
                val keyFile = File(PreferenceManager.getInstance().sePemPath)

                when (type) {
                    X509 -> {
                        privateKey = FileInputStream(keyFile).use { fis ->
                            KeyImport.readPrivateKey(fis, password)
                        }
                        // The certificate read has its own catch, so a key that was already read
                        // is still returned when no certificates parse.
                        try {
                            FileInputStream(keyFile).use { fis ->
                                CertificateFactory.getInstance(type)
                                    .generateCertificates(fis)
                                    .forEach {
                                        certChain.add(it as X509Certificate)
                                    }
                            }
                        } catch (_: Exception) {
                        }
                    }

                    P12 -> {
                        val keyStore = KeyStore.getInstance(type).apply {
                            FileInputStream(keyFile).use { fis ->
                                load(fis, password.toCharArray())
                            }
                        }
                        // Only the first alias is used. An empty store makes nextElement throw,
                        // and the outer catch turns that into a null key.
                        val alias = keyStore.aliases().nextElement()
                        val key = keyStore.getKey(alias, password.toCharArray())
                        if (key is PrivateKey) {
                            privateKey = key

                            try {
                                // A missing chain fails here and is caught, leaving the key paired
                                // with an empty list.
                                keyStore.getCertificateChain(alias)
                                    .forEach {
                                        certChain.add(it as X509Certificate)
                                    }
                            } catch (_: Exception) {
                            }

                        }
                    }
                }
            } catch (_: Exception) {
            }

            return Pair(privateKey, certChain)
        }

    }
}

fun OkHttpClient.Builder.setCert(): OkHttpClient.Builder{
    val sslSocketFactory = SSLSocketFactoryProvider.getSSLSocketFactory()
    // The cast throws if the first trust manager is not an X509TrustManager. Passing the same
    // object the context was built with keeps OkHttp's view of trust consistent with the factory.
    val trustManager = SSLSocketFactoryProvider.getTrustManagers().first() as X509TrustManager
    sslSocketFactory(sslSocketFactory, trustManager)
    return this
}
