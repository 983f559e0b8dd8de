/*
 * Works with a store of certificate files under filesDir/cert. getX509Certificate extracts the
 * X.509 certificate from an SslCertificate. verifySavedCerts accepts that certificate if a stored
 * certificate's public key verifies its signature. verifyCertWithClient fetches a URL, writes the
 * handshake's peer certificates into the store and then answers the pending SslErrorHandler.
 * getCertStream opens the bundled CA file from assets.
 */
package net.welnoto.safetycampus.ssl

import android.content.Context
import android.net.http.SslCertificate
import android.os.Build
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import net.caldara.isus.network.se.setCert
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

const val trustCAFileName = "ischool-ca.cert.pem"
const val trustCacheCAPath = "cert"

fun getX509Certificate(sslCertificate: SslCertificate): Certificate? {
    // From API 29 the certificate is exposed directly. Earlier versions expose it only through the
    // saved-state Bundle, whose bytes are parsed here, giving null when they are absent or
    // unparseable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return sslCertificate.x509Certificate
    } else {
        val bundle = SslCertificate.saveState(sslCertificate)
        val bytes = bundle.getByteArray("x509-certificate")
        return if (bytes == null) {
            null
        } else {
            try {
                CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(bytes))
            } catch (e: CertificateException) {
                null
            }
        }
    }
}

fun verifySavedCerts(certificateInQuestion: Certificate?, context: Context): Boolean {
    certificateInQuestion ?: return false
    val certs = getSavedCerts(context)
    // The first stored key that verifies the signature returns true. Each failed verify is printed
    // before the next one is tried, so an empty store gives false.
    for (cer in certs) {
        try {
            certificateInQuestion.verify(cer.publicKey)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return false
}

fun getSavedCerts(context: Context): Collection<X509Certificate> {
    val certs = mutableSetOf<X509Certificate>()
    try {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val dir = File(context.filesDir.absolutePath, trustCacheCAPath)
        if (!dir.exists()) {
            dir.mkdir()
        }
        // A file that fails to parse throws out of the loop, so later files are skipped while
        // certificates already read are still returned.
        dir.listFiles()?.forEach {
            certs.add(
                    certificateFactory.generateCertificate(FileInputStream(it)) as X509Certificate
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return certs
}

/**
 * 刷证书 到本地缓存
 * */
fun verifyCertWithClient(handler: SslErrorHandler?, url: String, context: Context) {
    // The call runs asynchronously, and the handler is answered only from the callback; any
    // IOException cancels it.
    OkHttpClient.Builder().setCert()
            .build().newCall(
                    Request.Builder()
                            .url(url)
                            .build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    handler?.cancel()
                }

                override fun onResponse(call: Call, response: Response) {
                    response.handshake?.peerCertificates?.forEach {
                        file@ run {
                            val dir = File(context.filesDir.absolutePath, trustCacheCAPath)
                            if (!dir.exists()) {
                                dir.mkdir()
                            }
                            val certificate = (it as X509Certificate)
                            // The file name is the text after the last '=' of the subject DN's
                            // first comma-separated part, so "CN=host.example, O=Org" becomes
                            // host.example.cer. Certificates that share a name overwrite each
                            // other.
                            val file = File(dir, "${certificate.subjectDN.name.split(",").first().split("=").last()}.cer")
                            // A certificate whose derived name would put the file outside the cert
                            // directory is skipped.
                            if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                                return@forEach
                            }
                            file.createNewFile()
                            FileOutputStream(file).use { output ->
                                output.write(certificate.encoded)
                            }
                        }
                    }
                    // Proceed is reached even when the response carried no handshake and nothing
                    // was saved.
                    handler?.proceed()
                }
            })
}

fun Context.getCertStream(): InputStream {
    return assets.open(trustCAFileName)
}
