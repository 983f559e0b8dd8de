package net.caldara.isus.network.se

import android.app.Application
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import net.caldara.isus.ISUS
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.PlatformServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetCertTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ISUS.init(app, 0, "", certificate = app.assets.open("ischool-ca.cert.pem"))
    }

    @After
    fun tearDown() {
        ISUS.getInstance().destroy()
    }

    private fun get(url: String) =
        OkHttpClient.Builder().setCert().build().newCall(Request.Builder().url(url).build()).execute()

    @Test
    fun trustsAServerCertifiedByTheShippedCa() {
        val server = PlatformServer.start(0)
        try {
            get(server.baseUrl() + "html/index.html").use { assertEquals(200, it.code) }
        } finally {
            server.stop()
        }
    }

    @Test(expected = SSLHandshakeException::class)
    fun refusesASelfSignedServer() {
        val store = File(folder.root, "self-signed.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val exit = ProcessBuilder(
            keytool, "-genkeypair", "-keystore", store.path, "-storetype", "PKCS12",
            "-storepass", "throwaway", "-alias", "server", "-keyalg", "RSA", "-validity", "1",
            "-dname", "CN=localhost", "-ext", "SAN=dns:localhost"
        ).redirectErrorStream(true).start().waitFor()
        assertEquals(0, exit)
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            store.inputStream().use { load(it, "throwaway".toCharArray()) }
        }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, "throwaway".toCharArray()) }.keyManagers
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        server.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        try {
            get("https://localhost:${server.address.port}/").close()
        } finally {
            server.stop(0)
        }
    }
}
