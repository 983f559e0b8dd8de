package net.caldara.isus.service

import android.app.Application
import android.os.PowerManager
import net.caldara.isus.ISUS
import net.welnoto.safetycampus.waitUntil
import net.caldara.isus.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.PlatformServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatusPostServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = PlatformServer.start(0)

    @Before
    fun setUp() {
        ISUS.init(app, 0, "", certificate = app.assets.open("ischool-ca.cert.pem"))
        PreferenceManager.getInstance().platformApi = server.baseUrl()
    }

    @After
    fun tearDown() {
        ISUS.getInstance().destroy()
        server.stop()
    }

    @Test
    fun aStatusPostCarriesTheSleepState() {
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        val service = Robolectric.buildService(StatusPostService::class.java).create().startCommand(0, 1)

        waitUntil { server.statusPosts().isNotEmpty() }
        service.destroy()

        val post = server.statusPosts().first()
        assertEquals("""{"inSleep":true}""", post.body())
        assertEquals(ISUS.getInstance().getUserAgent(), post.userAgent())
    }

    @Test
    fun aSecondStartAddsNoSecondPostLoop() {
        val service = Robolectric.buildService(StatusPostService::class.java).create().startCommand(0, 1).startCommand(0, 2)
        waitUntil { server.statusPosts().isNotEmpty() }
        val settled = System.currentTimeMillis() + 1_000
        waitUntil { System.currentTimeMillis() > settled }
        service.destroy()
        assertEquals(1, server.statusPosts().size)
    }
}
