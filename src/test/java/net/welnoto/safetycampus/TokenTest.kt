/*
 * Both tests store tokens that expired a second ago and then call launchSplash. With tokens issued
 * by the stub platform, the stored access token must become a different one that the platform
 * accepts. With an unknown refresh token, AuthorizeActivity must be started and the access token
 * removed. Name order runs anExpired… before refreshFailure….
 */
package net.welnoto.safetycampus

import com.tencent.mmkv.MMKV
import net.welnoto.safetycampus.ui.login.AuthorizeActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

/** IAM's token updater in the background; the success runs first, in a JVM with no other updater. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TokenTest {
    @Before
    fun setUp() = startProviders()

    @After
    fun tearDown() = stopBackgroundWork()

    private val accessToken get() = MMKV.defaultMMKV().decodeString("access_token")

    @Test
    fun anExpiredTokenIsRefreshedInTheBackground() {
        val tokens = platform.issueTokens()
        storeTokens(tokens.access(), tokens.refresh(), expiresAt = System.currentTimeMillis() - 1_000)
        launchSplash()
        waitUntil { accessToken != tokens.access() && platform.isValidAccessToken(accessToken) }
    }

    @Test
    fun refreshFailureLogsOutAndReturnsToAuthorize() {
        storeTokens("stale", "unknown-refresh-token", expiresAt = System.currentTimeMillis() - 1_000)
        launchSplash()
        started(AuthorizeActivity::class.java)
        assertNull(accessToken)
    }
}
