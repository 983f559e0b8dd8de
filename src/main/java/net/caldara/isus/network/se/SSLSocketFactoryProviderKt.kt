@file:JvmName("SSLSocketFactoryProviderKt")

package net.caldara.isus.network.se

import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.setCert(): OkHttpClient.Builder{
    val sslSocketFactory = SSLSocketFactoryProvider.getSSLSocketFactory()
    // This is the same trust manager given to the SSL context. OkHttp requires it as an
    // X509TrustManager.
    val trustManager = SSLSocketFactoryProvider.getTrustManagers().first() as X509TrustManager
    sslSocketFactory(sslSocketFactory, trustManager)
    return this
}
