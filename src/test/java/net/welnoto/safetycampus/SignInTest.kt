package net.welnoto.safetycampus

import android.app.Activity
import android.content.pm.PackageManager
import com.tencent.mmkv.MMKV
import net.caldara.isus.network.se.setCert
import net.welnoto.safetycampus.ui.home.MainActivity
import net.welnoto.safetycampus.ui.login.AuthorizeActivity
import net.welnoto.safetycampus.widget.CustomWebView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun setUp() = startProviders()

    @After
    fun tearDown() = stopBackgroundWork()

    private val accessToken get() = MMKV.defaultMMKV().decodeString("access_token")

    @Test
    fun splashWithAStoredTokenOpensHome() {
        val tokens = platform.issueTokens()
        storeTokens(tokens.access(), tokens.refresh())
        launchSplash()
        started(MainActivity::class.java)
    }

    @Test
    fun splashWithoutATokenOpensAuthorize() {
        launchSplash()
        started(AuthorizeActivity::class.java)
    }

    @Test
    fun splashGoesOnWhenTheStoragePermissionIsDenied() {
        val splash = launchSplash(grant = false)
        val asked = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { splash.isFinishing }
    }

    @Test
    fun aPreLoginErrorShowsItsToast() {
        platform.failPrelogin("平台维护中")
        try {
            launchSplash()
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络错误：平台维护中" }
        } finally {
            platform.failPrelogin(null)
        }
    }

    /** Splash, then Authorize, whose page the platform answers with the redirect to welnoto.oauth2. */
    private fun signIn(state: (String) -> String = { it }): AuthorizeActivity {
        val authorize = launchSplash().let { launch(AuthorizeActivity::class.java, started(AuthorizeActivity::class.java)).get() }
        val webview = authorize.requireViewById<CustomWebView>(R.id.webview)
        val accessUrl = shadowOf(webview.page).lastLoadedUrl
        val redirect = OkHttpClient.Builder().setCert().followRedirects(false).build()
            .newCall(Request.Builder().url(accessUrl).build()).execute()
            .use { it.header("Location")!! }
        assertTrue(redirect.startsWith("https://welnoto.oauth2/"))
        val returned = redirect.replace(Regex("state=([^&]*)")) { "state=" + state(it.groupValues[1]) }
        shadowOf(webview.page).webViewClient.shouldOverrideUrlLoading(webview.page, returned)
        return authorize
    }

    @Test
    fun authorizeWithTheRightStateStoresTheTokensAndOpensHome() {
        val authorize = signIn()
        started(MainActivity::class.java)
        assertTrue(platform.isValidAccessToken(accessToken))
        assertTrue(authorize.isFinishing)
    }

    @Test
    fun authorizeWithAnotherStateShowsTheErrorAndStoresNothing() {
        val authorize = signIn { "forged" }
        val message = app.getString(R.string.auth_error, app.getString(R.string.state_code_not_match))
        waitUntil { ShadowToast.getTextOfLatestToast() == message }
        assertNull(accessToken)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(authorize).resultCode)
    }
}
