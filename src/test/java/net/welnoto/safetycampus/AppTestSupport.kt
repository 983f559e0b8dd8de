package net.welnoto.safetycampus

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import com.tencent.mmkv.MMKV
import net.caldara.isus.preference.PreferenceManager
import net.welnoto.safetycampus.ui.splash.SplashActivity
import net.welnoto.safetycampus.widget.CustomWebView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import stubserver.PlatformServer

/** One stub platform server for the whole run: the app keeps some addresses in static state. */
val platform: PlatformServer by lazy { PlatformServer.start(0) }

const val CMDB = "cmdb-1"

val app: App get() = RuntimeEnvironment.getApplication() as App

/**
 * Creates the content providers of the manifest, as Android does when it starts the app (Robolectric
 * creates them only on first use): androidx.startup's provider runs MMKVInitializer and IAMInitializer.
 */
fun startProviders() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "net.welnoto.safetycampus.androidx-startup")
}

/** What the set-up screen and the stored IAM package would give a device of this platform. */
fun configureDevice() {
    PreferenceManager.getInstance().apply {
        domain = "localhost:${platform.port()}"
        platformApi = platform.baseUrl()
        platformStatic = platform.baseUrl()
        platformAtt = platform.baseUrl()
        schoolId = "12"
        CMDB = net.welnoto.safetycampus.CMDB
        iamPackage = """{"client_id":"106318065","client_secret":"","scope":"Zxedu\\\\Iam\\\\UserAccount",""" +
            """"authorization_server_url":"${platform.baseUrl()}iam/"}"""
        initialized = true
    }
}

/** Stores a signed-in user's tokens as the app's OAuthRepository does. */
fun storeTokens(access: String, refresh: String, expiresAt: Long = System.currentTimeMillis() + 3_600_000) {
    MMKV.defaultMMKV().apply {
        encode("token_type", "Bearer")
        encode("expires", expiresAt)
        encode("access_token", access)
        encode("refresh_token", refresh)
    }
}

/** Runs the main looper until [done] holds; the app's network calls finish on other threads. */
fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Waits until the app starts an activity of [type] and returns that intent. */
fun started(type: Class<out Activity>): Intent {
    var next: Intent? = null
    waitUntil {
        next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
        next != null
    }
    return next!!
}

/** Grants what the screens ask for, as a user would. */
fun grantPermissions() = shadowOf(app).grantPermissions(
    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    android.Manifest.permission.ACCESS_FINE_LOCATION,
    android.Manifest.permission.ACCESS_COARSE_LOCATION,
    android.Manifest.permission.POST_NOTIFICATIONS,
    android.Manifest.permission.CAMERA,
)

/** Splash on a configured device; it signs in to the platform and starts ISUS and IAM's updater. */
fun launchSplash(grant: Boolean = true): SplashActivity {
    configureDevice()
    if (grant) grantPermissions()
    return launch(SplashActivity::class.java).get().also {
        splashes += it
        runStartedServices()
    }
}

private val splashes = mutableListOf<SplashActivity>()
private val services = mutableListOf<ServiceController<*>>()

/** Creates and starts the services that the app asked for, as Android would (Robolectric only records it). */
fun runStartedServices() {
    generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
        val type = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
        services += Robolectric.buildService(type, intent).create().startCommand(0, services.size + 1)
    }
}

/**
 * Stops ISUS's services that a splash started. IAM's token updater runs on (it never ends in the app
 * either), which is why each test class runs in a JVM of its own.
 */
fun stopBackgroundWork() {
    if (splashes.isNotEmpty()) net.caldara.isus.ISUS.getInstance().stopService()
    splashes.clear()
    services.forEach { it.destroy() }
    services.clear()
}

fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup()

/** The platform web view that CustomWebView wraps. */
val CustomWebView.page: android.webkit.WebView get() = getChildAt(0) as android.webkit.WebView
