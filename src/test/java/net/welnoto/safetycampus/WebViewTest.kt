/*
 * These tests drive H5Activity's web view for the ischool scheme, SSL errors and client
 * certificate requests. page() calls configureDevice and launches the activity on pageUrl, a page
 * of the stub platform server. Each test then calls the web view clients' callbacks directly
 * instead of loading anything, and reads answers from the window, the started activity or the
 * JavaScript that the Robolectric shadow records. The SSL and certificate tests load the stub
 * server's PKCS12 file, stubs/stubserver/server.p12, relative to the working directory.
 */
package net.welnoto.safetycampus

import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.view.WindowManager
import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import java.io.File
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import net.caldara.isus.preference.PreferenceManager
import net.welnoto.safetycampus.ui.hybrid.H5Activity
import net.welnoto.safetycampus.widget.CustomWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @Before
    fun setUp() = startProviders()

    private val pageUrl get() = "${platform.baseUrl()}html/page.html"

    private fun page(): H5Activity {
        configureDevice()
        return launch(H5Activity::class.java, Intent(app, H5Activity::class.java).putExtra(H5Activity.EXTRA_URL, pageUrl)).get()
    }

    private val H5Activity.webview get() = requireViewById<CustomWebView>(R.id.webview)

    /**
     * Asks the client that is set on the platform web view, the way a navigation would, rather
     * than calling the smtt client directly.
     */
    private fun H5Activity.call(uri: String) =
        shadowOf(webview.page).webViewClient.shouldOverrideUrlLoading(webview.page, uri)

    @Test
    fun pageFunctionsOpenAPageSwitchScreenshotsAndClose() {
        val page = page()
        // A secure page loads no plain-HTTP content.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webview.page.settings.mixedContentMode)
        page.call("ischool://function/open?cmdSeq=1&uri=${Uri.encode(pageUrl)}")
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(pageUrl, opened.getStringExtra(H5Activity.EXTRA_URL))
        // cmdSeq 1 is numeric, so it appears unquoted in the callback; resultCode 0 with an empty
        // resultMsg reports success.
        assertEquals("javascript:onShouxinerSchemeCallback(1,{\"resultCode\":0,\"resultMsg\":\"\"})", shadowOf(page.webview.page).lastEvaluatedJavascript)

        page.call("ischool://function/screenShot?cmdSeq=2&enable=false")
        // enable=false must add FLAG_SECURE, which keeps the window out of screenshots.
        assertTrue(page.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        page.call("ischool://function/close?cmdSeq=3")
        assertTrue(page.isFinishing)
    }

    private class Handler : SslErrorHandler {
        var answer: String? = null
        override fun proceed() { answer = "proceed" }
        override fun cancel() { answer = "cancel" }
    }

    @Test
    fun sslErrorsAreCheckedAgainstSavedCertificatesElseFetchedThroughTheAppsClient() {
        val page = page()
        // The stub server's own certificate, taken from the first alias in the key store, is
        // reported as untrusted.
        val serverCert = KeyStore.getInstance("PKCS12").apply {
            File("stubs/stubserver/server.p12").inputStream().use { load(it, "stubserver".toCharArray()) }
        }.let { it.getCertificate(it.aliases().nextElement()) as X509Certificate }
        val error = object : SslError {
            override fun getCertificate() = SslCertificate(serverCert)
            override fun getUrl() = pageUrl
            override fun getPrimaryError() = android.net.http.SslError.SSL_UNTRUSTED
        }
        val client = page.webview.webViewClient
        val first = Handler()
        client.onReceivedSslError(page.webview, first, error)
        // The first answer may come later, once the certificate has been checked through the app's
        // client, so the test waits for it.
        waitUntil { first.answer != null }
        assertEquals("proceed", first.answer)
        // Accepting the certificate must also save it under files/cert; the second call depends on
        // that.
        assertTrue(File(app.filesDir, "cert").list()!!.isNotEmpty())

        // Now saved: accepted at once, without the client.
        val second = Handler()
        client.onReceivedSslError(page.webview, second, error)
        // There is no wait here, because a saved certificate must be answered before
        // onReceivedSslError returns.
        assertEquals("proceed", second.answer)
    }

    @Test
    fun clientCertificateRequestsAreAnsweredFromTheConfiguredKeyFile() {
        val page = page()
        // The client key comes from the file at sePemPath, opened with keyPass; here that is the
        // stub server's PKCS12 file, whose certificate subject is CN=localhost.
        PreferenceManager.getInstance().sePemPath = File("stubs/stubserver/server.p12").absolutePath
        PreferenceManager.getInstance().keyPass = "stubserver"
        var key: PrivateKey? = null
        var chain: Array<X509Certificate>? = null
        page.webview.webViewClient.onReceivedClientCertRequest(page.webview, object : ClientCertRequest {
            override fun getHost() = "localhost"
            override fun proceed(privateKey: PrivateKey?, certificates: Array<X509Certificate>?) { key = privateKey; chain = certificates }
            override fun cancel() {}
        })
        // proceed must already have been called when onReceivedClientCertRequest returns, since
        // nothing here waits.
        assertNotNull(key)
        assertEquals("CN=localhost", chain!!.first().subjectX500Principal.name)
    }
}
