/*
 * Stores OAuth tokens in the default MMKV store and hands out a usable access token.
 * getAccessToken saves the tokens from a code exchange. getToken returns the stored token until
 * its expiry and otherwise refreshes through updateAccessToken, which on any failure logs out and
 * wipes local state. launchTokenUpdater runs a background loop that refreshes at each expiry, and
 * saveToken writes all four keys.
 */
package net.welnoto.safetycampus.data

import android.content.Intent

import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.CookieManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.welnoto.safetycampus.App
import net.welnoto.safetycampus.api.OAuthService
import net.welnoto.safetycampus.api.TokenResponse
import net.welnoto.safetycampus.model.OAuthConfig
import net.welnoto.safetycampus.ui.home.apiRepository
import net.welnoto.safetycampus.ui.login.AuthorizeActivity

class OAuthRepository(
    private val service: OAuthService,
    private val platformApiRepository: PlatformApiRepository
) {
    /**
     * Kept so that repeated launchTokenUpdater calls return the running loop instead of starting
     * another.
     */
    private var tokenUpdateJob: Job? = null

    /**
     * Exchanges an authorization code and its PKCE verifier for tokens, and saves them before
     * returning the response.
     */
    suspend fun getAccessToken(
        clientId: String,
        redirectUri: String,
        code: String,
        codeVerifier: String
    ) = service.getAccessToken(
        clientId = clientId,
        redirectUri = redirectUri,
        code = code,
        codeVerifier = codeVerifier,
    ).also { saveToken(it) }

    /**
     * A missing refresh token throws inside the try, so it takes the same logout path as a failed
     * request.
     */
    private suspend fun updateAccessToken(config: OAuthConfig?) = try {
        service.refreshAccessToken(
            clientId = config?.clientId ?: "",
            clientSecret = config?.clientSecret ?: "",
            scope = "Welnoto\\Iam\\UserAccount",
            refreshToken = MMKV.defaultMMKV().decodeString(REFRESH) ?: throw IllegalStateException("请先登录"),
        ).also { saveToken(it) }
    } catch (e: Exception) {
        // Refresh failed: sign out everywhere, wipe local state and return to the login screen
        apiRepository?.logout()
        platformApiRepository.logoutGps()
        withContext(Dispatchers.Main) {
            MMKV.defaultMMKV().clearAll()
            App.context.deleteDatabase("webview.db")
            App.context.deleteDatabase("webviewCache.db")
            CookieManager.getInstance().removeAllCookies { }
            CookieManager.getInstance().flush()

            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            val intent = Intent(App.context, AuthorizeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            App.context.startActivity(intent)
        }
        // This empty response makes getToken return an empty access token after a logout.
        TokenResponse("", 0L, "", "")
    }

    suspend fun getToken(config: OAuthConfig?) =
        if (System.currentTimeMillis() < MMKV.defaultMMKV().decodeLong(EXPIRES)) {
            MMKV.defaultMMKV().decodeString(ACCESS) ?: throw IllegalStateException("请先登录")
        } else {
            updateAccessToken(config).accessToken
        }

    fun launchTokenUpdater(config: OAuthConfig) = tokenUpdateJob ?: GlobalScope.launch {
        while (true) {
            try {
                if (MMKV.defaultMMKV().decodeString(REFRESH) == null) {
                    delay(DEFAULT_TOKEN_REFRESH_INTERVAL)
                    continue
                }
                // A past expiry gives a negative time, and delay returns at once for non-positive
                // values, so the refresh runs immediately.
                val time = MMKV.defaultMMKV().decodeLong(EXPIRES) - System.currentTimeMillis()
                delay(time)
                updateAccessToken(config)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }.also { tokenUpdateJob = it }

    private fun saveToken(tokenResponse: TokenResponse) {
        MMKV.defaultMMKV().encode(TYPE, tokenResponse.tokenType)
        // expiresIn is in seconds, so 3600 stores now plus 3,600,000 ms.
        MMKV.defaultMMKV().encode(EXPIRES, System.currentTimeMillis() + tokenResponse.expiresIn * 1000)
        MMKV.defaultMMKV().encode(ACCESS, tokenResponse.accessToken)
        MMKV.defaultMMKV().encode(REFRESH, tokenResponse.refreshToken)
    }

    companion object {
        const val ACCESS = "access_token"
        private const val EXPIRES = "expires"
        private const val REFRESH = "refresh_token"
        private const val TYPE = "token_type"

        /**
         * Poll interval in milliseconds (20 seconds), used while no refresh token is stored.
         */
        private const val DEFAULT_TOKEN_REFRESH_INTERVAL = 20 * 1000L
    }
}
