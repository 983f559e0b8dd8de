package net.caldara.isus.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import java.util.concurrent.CopyOnWriteArrayList
import net.caldara.isus.ISUS
import net.caldara.isus.awaitOnMainLooper
import net.caldara.isus.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.PlatformServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SSEServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = PlatformServer.start(0)

    @Before
    fun setUp() {
        ISUS.init(app, 0, "", certificate = app.assets.open("ischool-ca.cert.pem"))
        PreferenceManager.getInstance().platformApi = server.baseUrl()
        PreferenceManager.getInstance().CMDB = "cmdb-1"
    }

    @After
    fun tearDown() {
        ISUS.getInstance().destroy()
        server.stop()
    }

    @Test
    fun aCommandOnTheStreamIsBroadcastInsideTheApp() {
        val received = CopyOnWriteArrayList<Intent>()
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                received += intent
            }
        }, IntentFilter("net.caldara.isus.command"), ContextCompat.RECEIVER_NOT_EXPORTED)
        val service = Robolectric.buildService(SSEService::class.java).create().startCommand(0, 1)

        server.queueCommand(
            "cmdb-1",
            """{"cmd":"upush","version":1,"args":{"mid":"m1","token":"t1","message":"{\"title\":\"Drill\"}"}}"""
        )
        awaitOnMainLooper { received.isNotEmpty() }
        service.destroy()

        val intent = received.single()
        assertEquals(app.packageName, intent.`package`)
        assertEquals("upush", intent.getStringExtra("cmd"))
        assertEquals(1L, intent.getLongExtra("version", 0))
        val args = intent.getBundleExtra("args")!!
        assertEquals("m1", args.getString("mid"))
        assertEquals("t1", args.getString("token"))
        assertEquals("""{"title":"Drill"}""", args.getString("message"))
    }
}
