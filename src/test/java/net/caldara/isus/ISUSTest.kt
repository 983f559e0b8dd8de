/*
 * Robolectric tests of the ISUS singleton: each test starts from ISUS.init with device type 3 and
 * minimum CDN version "2.0" and ends with destroy. They check that init fills the preferences and
 * readies the user store, that the user agent lists the settings in a fixed order, and that
 * stopService stops SSEService and unregisters the USB receiver.
 */
package net.caldara.isus

import android.app.Application
import net.caldara.isus.broadcast.USBReceiver
import net.caldara.isus.db.ObjectBox
import net.caldara.isus.model.User
import net.caldara.isus.preference.PreferenceManager
import net.caldara.isus.service.SSEService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ISUSTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ISUS.init(app, 3, "2.0")
    }

    @After
    fun tearDown() {
        // Paired with init in setUp, so each test runs inside its own init and destroy cycle.
        ISUS.getInstance().destroy()
    }

    @Test
    fun initLeavesTheSettingsAndTheUserStoreReady() {
        assertEquals(3, PreferenceManager.getInstance().deviceType)
        assertEquals("2.0", PreferenceManager.getInstance().minCdnVersion)

        ObjectBox.updateUser(User(uid = 42, username = "Ann", cardNum = "0012345"))

        val found = ObjectBox.findUser("0012345")
        // The card number is stored and looked up as a string, so its leading zeros are part of
        // the key.
        assertEquals(42L, found?.uid)
        assertEquals("Ann", found?.username)
    }

    @Test
    fun userAgentGivesTheSettingsInItsDocumentedOrder() {
        PreferenceManager.getInstance().apply {
            cReaderType = 1
            entranceGuardType = 2
            schoolId = "12"
            CMDB = "cmdb-7"
            classId = "5"
        }

        // Traced: device/3 comes from init, card/1 from cReaderType, gate/2 from
        // entranceGuardType, then school/12, cmdb/cmdb-7 and class/5; se/false and version/1.0.7
        // are not set by this test.
        assertEquals(
            "iSchoolHTTP/1.0 device/3 card/1 gate/2 se/false version/1.0.7 school/12 cmdb/cmdb-7 class/5",
            ISUS.getInstance().getUserAgent()
        )
    }

    @Test
    fun stopServiceStopsTheCommandServiceAndUnregistersTheUsbReceiver() {
        val shadowApp = shadowOf(app)
        ISUS.getInstance().startService()
        assertTrue(shadowApp.registeredReceivers.any { it.broadcastReceiver is USBReceiver })

        ISUS.getInstance().stopService()

        // Each nextStoppedService call removes one stopped-service intent and gives null when none
        // remain, which ends the sequence, so every stopped service's class name is collected.
        val stopped = generateSequence { shadowApp.nextStoppedService }.map { it.component?.className }.toList()
        assertTrue(SSEService::class.java.name in stopped)
        assertFalse(shadowApp.registeredReceivers.any { it.broadcastReceiver is USBReceiver })
    }
}
