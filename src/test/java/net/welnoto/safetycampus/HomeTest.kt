package net.welnoto.safetycampus

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import coil.Coil
import coil.ImageLoader
import coil.drawable.CrossfadeDrawable
import com.tencent.mmkv.MMKV
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import net.caldara.isus.network.se.setCert
import net.welnoto.safetycampus.di.CookieModule
import net.welnoto.safetycampus.ui.SettingsActivity
import net.welnoto.safetycampus.ui.TestActivity
import net.welnoto.safetycampus.ui.VideoPlayActivity
import net.welnoto.safetycampus.ui.home.MainActivity
import net.welnoto.safetycampus.ui.home.apiRepository
import net.welnoto.safetycampus.ui.hybrid.H5Activity
import net.welnoto.safetycampus.ui.login.AuthorizeActivity
import net.welnoto.safetycampus.widget.CustomWebView
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = startProviders()

    @After
    fun tearDown() = stopBackgroundWork()

    /** A signed-in device: Splash with stored tokens opens Home, which logs in to the platform. */
    private fun home(): ActivityController<MainActivity> {
        val tokens = platform.issueTokens()
        storeTokens(tokens.access(), tokens.refresh())
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return launchSplash().let { launch(MainActivity::class.java, started(MainActivity::class.java)) }
    }

    @Test
    fun homeLoadsTheH5PageShowsTheAvatarReportsSignedLocationsAndReloadsItsTab() {
        // The device trusts the platform's CA, so its images load too.
        Coil.setImageLoader(ImageLoader.Builder(app).okHttpClient(OkHttpClient.Builder().setCert().build()).build())
        val controller = home()
        val home = controller.get()
        val webview = home.requireViewById<CustomWebView>(R.id.webview)
        waitUntil {
            shadowOf(webview.page).lastLoadedUrl == platform.baseUrl() +
                "html/chosePageV2/dist/index.html?clientType=teacher&redirect_uri=%2Fhtml%2FsafetySchoolH5%2Fdist%2Findex.html%3FchoseTab%3D1_1"
        }
        val avatar = home.requireViewById<ImageView>(R.id.avatar_iv)
        // The user's avatar (solid #3A7BD5 from the platform) fades in over the grey placeholder.
        waitUntil { ((avatar.drawable as? CrossfadeDrawable)?.end as? BitmapDrawable)?.bitmap?.getPixel(24, 24) == 0xFF3A7BD5.toInt() }
        waitUntil { platform.gpsLoggedIn(CMDB) }

        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { longitude = 104.06; latitude = 30.67; accuracy = 5f }
        )
        waitUntil { platform.lastLocation(CMDB)?.contains("\"longitude\":\"104.06\"") == true }

        // The page switches its tab; back on Home, the page reloads on that tab.
        shadowOf(webview.page).webViewClient.shouldOverrideUrlLoading(webview.page, "ischool://function/safetyChangeTab?cmdSeq=7&choseTab=2_1")
        controller.pause().resume()
        assertTrue(shadowOf(webview.page).lastLoadedUrl.contains("choseTab%3D2_1%26ts%3D"))
    }

    @Test
    fun aTokenThePlatformRejectsShowsItsErrorToast() {
        storeTokens("unknown-access", "unknown-refresh")
        launchSplash()
        launch(MainActivity::class.java, started(MainActivity::class.java))
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络错误：invalid or expired token" }
    }

    @Test
    fun settingsLogoutWipesTheTokensAndReturnsToAuthorize() {
        val home = home().get()
        waitUntil { platform.gpsLoggedIn(CMDB) }
        home.requireViewById<View>(R.id.avatar_iv).performClick()
        val toSettings = shadowOf(home).nextStartedActivityForResult
        val settings = launch(SettingsActivity::class.java, toSettings.intent).get()
        settings.requireViewById<View>(R.id.logout_btn).performClick()
        assertTrue(settings.isFinishing)
        shadowOf(home).receiveResult(toSettings.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)

        started(AuthorizeActivity::class.java)
        assertNull(MMKV.defaultMMKV().decodeString("access_token"))
        assertFalse(platform.gpsLoggedIn(CMDB))
        assertTrue(platform.logoutCount() > 0)
    }

    @Test
    fun picturesFromTheAlbumAndTheCameraAreUploadedAndThePageCalledBackWithTheStoredFiles() {
        home()
        waitUntil { apiRepository != null }
        val open = Intent(app, H5Activity::class.java).putExtra(H5Activity.EXTRA_URL, "${platform.baseUrl()}html/report.html")
        val page = launch(H5Activity::class.java, open).get()
        val webview = page.requireViewById<CustomWebView>(R.id.webview)
        fun call(uri: String) = shadowOf(webview.page).webViewClient.shouldOverrideUrlLoading(webview.page, uri)
        fun callback(cmdSeq: Int): String {
            waitUntil { shadowOf(webview.page).lastEvaluatedJavascript?.startsWith("javascript:onShouxinerSchemeCallback($cmdSeq,") == true }
            return shadowOf(webview.page).lastEvaluatedJavascript
        }

        call("ischool://function/selectPic?cmdSeq=5&maxCount=2")
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, pick.intent.component?.className)
        val picture = File(app.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(512) { it.toByte() }) }
        val picked = Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, arrayListOf(Uri.fromFile(picture)))
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        val album = callback(5)
        val stored = platform.uploads().last()
        assertEquals(512, stored.size())
        assertTrue(album, album.contains("\"resultCode\":0") && album.contains("\"list\":") && album.contains("attachment\\/get\\/${stored.id()}"))

        call("ischool://function/capturePic?cmdSeq=6")
        var capture: ShadowActivity.IntentForResult? = null
        waitUntil {
            capture = generateSequence { shadowOf(page).nextStartedActivityForResult }
                .firstOrNull { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
            capture != null
        }
        val output = capture!!.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(ByteArray(256)) }
        shadowOf(page).receiveResult(capture!!.intent, Activity.RESULT_OK, null)
        val camera = callback(6)
        assertEquals(256, platform.uploads().last().size())
        assertTrue(camera, camera.contains("\"attachInfo\":"))
    }

    @Test
    fun anUpushCommandBecomesANotificationThatOpensItsUrl() {
        launchSplash()
        fun upush(message: String) = platform.queueCommand(CMDB, com.google.gson.JsonObject().apply {
            addProperty("cmd", "upush")
            addProperty("version", 1)
            add("args", com.google.gson.JsonObject().apply {
                addProperty("mid", "m1"); addProperty("token", "t1"); addProperty("message", message)
            })
        }.toString())
        platform.queueCommand(CMDB, """{"cmd":"reboot","version":1,"args":{}}""")
        upush("not json")
        upush("""{"title":"消防演练","content":"今天下午三点","pass_through_payload":"${platform.baseUrl()}html/drill.html"}""")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("消防演练", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(H5Activity::class.java.name, tap.component?.className)
        assertEquals("${platform.baseUrl()}html/drill.html", tap.getStringExtra(H5Activity.EXTRA_URL))

        // A later push replaces it and opens its own URL.
        upush("""{"title":"疏散演练","content":"明天上午","pass_through_payload":"${platform.baseUrl()}html/evacuation.html"}""")
        waitUntil { notifications.allNotifications.single().extras.getString(NotificationCompat.EXTRA_TITLE) == "疏散演练" }
        val later = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals("${platform.baseUrl()}html/evacuation.html", later.getStringExtra(H5Activity.EXTRA_URL))
    }

    @Test
    fun cookiesAreKeptAcrossResponsesAndSentOnlyToTheirHostAndPathWhileValid() {
        val jar = CookieModule.provideCookieJar()
        val site = "https://school.example/app/".toHttpUrl()
        jar.saveFromResponse(site, listOf(Cookie.parse(site, "session=s1; Path=/")!!))
        jar.saveFromResponse(site, listOf(Cookie.parse(site, "tab=2; Path=/app")!!, Cookie.parse(site, "gone=1; Max-Age=0")!!))
        fun sent(url: String) = jar.loadForRequest(url.toHttpUrl()).map { it.name }.toSet()
        assertEquals(setOf("session", "tab"), sent("https://school.example/app/index.html"))
        assertEquals(setOf("session"), sent("https://school.example/other"))
        assertEquals(emptySet<String>(), sent("https://myschool.example/app/"))
    }

    @Test
    fun settingsGoesBackAndAsksForIntercomAndSafety() {
        val settings = launch(SettingsActivity::class.java).get()
        settings.requireViewById<View>(R.id.intercom_layout).performClick()
        assertEquals(
            listOf("net.welnoto.safety.launch_safety", "net.welnoto.safety.launch_intercom"),
            shadowOf(app).broadcastIntents.map { it.action }.filter { it!!.startsWith("net.welnoto.safety.") }
        )
        settings.requireViewById<View>(R.id.back_icon).performClick()
        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).resultCode)
    }

    @Test
    fun testScreenButtonsOpenLoginPageAndVideo() {
        val test = launch(TestActivity::class.java).get()
        fun clickOpens(id: Int) = test.requireViewById<View>(id).performClick().let { shadowOf(test).nextStartedActivity.component?.className }
        assertEquals(AuthorizeActivity::class.java.name, clickOpens(R.id.iam_btn))
        assertEquals(H5Activity::class.java.name, clickOpens(R.id.scheme_btn))
        assertEquals(VideoPlayActivity::class.java.name, clickOpens(R.id.ijk_btn))
    }

    @Test
    fun videoScreenHidesLoadingWhenPreparedAndShowsTheErrorOtherwise() {
        fun play(uri: Uri) = launch(VideoPlayActivity::class.java, Intent(app, VideoPlayActivity::class.java).putExtra("extra_url", uri.toString())).get()
        val video = File(app.cacheDir, "drill.mp4").apply { writeBytes(ByteArray(64)) }
        val playing = play(Uri.fromFile(video))
        waitUntil { playing.requireViewById<View>(R.id.loading_layout).visibility == View.GONE }

        val broken = play(Uri.fromFile(File(app.cacheDir, "missing.mp4")))
        waitUntil { broken.requireViewById<TextView>(R.id.loading_text).text == app.getString(R.string.play_error) }
    }
}
