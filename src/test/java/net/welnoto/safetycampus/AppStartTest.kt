package net.welnoto.safetycampus

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import net.caldara.isus.ISUS
import net.caldara.isus.activity.InitActivity
import net.welnoto.safetycampus.ui.home.MainActivity
import net.welnoto.safetycampus.ui.home.MainViewModel
import net.welnoto.safetycampus.ui.hybrid.H5Activity
import net.welnoto.safetycampus.ui.hybrid.H5ViewModel
import net.welnoto.safetycampus.ui.splash.PreSplashActivity
import net.welnoto.safetycampus.ui.splash.SplashActivity
import net.welnoto.safetycampus.ui.splash.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() = startProviders()


    @Test
    fun appStartInitialisesIsusNotificationsAndStartupInitializers() {
        assertTrue(ISUS.getInstance().context === app)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel("net.welnoto.safetycampus"))
        assertTrue(MMKV.defaultMMKV().encode("k", "v"))
    }

    @Test
    fun freshDeviceOpensTheSetUpScreen() {
        val launcher = launch(PreSplashActivity::class.java).get()
        assertEquals(InitActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
    }

    @Test
    fun initialisedDeviceGoesStraightToSplash() {
        configureDevice()
        val launcher = launch(PreSplashActivity::class.java).get()
        assertEquals(SplashActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun eachScreensViewModelComesFromHilt() {
        configureDevice()
        ViewModelProvider(launch(SplashActivity::class.java).get())[SplashViewModel::class.java]
        ViewModelProvider(launch(MainActivity::class.java).get())[MainViewModel::class.java]
        val page = Intent(app, H5Activity::class.java).putExtra(H5Activity.EXTRA_URL, "${platform.baseUrl()}html/a.html")
        ViewModelProvider(launch(H5Activity::class.java, page).get())[H5ViewModel::class.java]
    }
}
