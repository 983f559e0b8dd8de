/*
 * Runs an OAuth authorization-code login with PKCE. It builds the sign-in URL from a fresh
 * verifier/challenge pair and state value, exchanges the returned code for a token, and starts
 * background token refresh through OAuthRepository. OAuth settings come from a JSON string in
 * preferences, or from a bundled asset if that is blank; they are parsed once and cached in
 * oauthConfig. init must run before saveToken, because saveToken does nothing while repository is
 * null.
 */
package net.welnoto.safetycampus

import android.util.Base64
import com.google.gson.Gson
import net.caldara.isus.preference.PreferenceManager
import net.welnoto.safetycampus.api.OAuthService
import net.welnoto.safetycampus.data.OAuthRepository
import net.welnoto.safetycampus.data.PlatformApiRepository
import net.welnoto.safetycampus.model.OAuthConfig
import net.welnoto.safetycampus.model.PKCECode
import net.welnoto.safetycampus.tool.readFileFromAssets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random

@Singleton
class IAM @Inject constructor(
    private val platformApiRepository: PlatformApiRepository
) {

    companion object {
        private const val possible =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        /**
         * URL-safe alphabet with no padding or line breaks, so both PKCE values can go into a
         * query string unchanged.
         */
        private const val base64Flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

        private val secureRandom = SecureRandom()

        private const val releaseConfigFile = "authenticate-106318065-10045.json"
        private const val devConfigFile = "authenticate-104198768-34.json"
        private const val redirectUri = "https://welnoto.oauth2"
        const val redirectHost = "welnoto.oauth2"

        const val config = "huixiaoan"

    }

    var oauthConfig: OAuthConfig? = null

    var repository: OAuthRepository? = null

    val pkceCode: PKCECode
        get() {
            // Each read builds a new pair. The 32 to 96 random characters become 43 to 128 Base64
            // characters: 32 bytes encode to 43 and 96 bytes to 128.
            val codeVerify = generateCodeVerifier(Random.nextInt(32, 97))
            val codeChallenge = generateCodeChallenge(codeVerify)
            return PKCECode(codeVerify, codeChallenge)
        }

    val csrfToken
        get() = UUID.randomUUID().toString()

    private val config: OAuthConfig
        get() {
            // Returns the cached value once set, so a later change to the stored JSON is not seen.
            val config = oauthConfig
            if (config != null)
                return config
            var configJson = PreferenceManager.getInstance().iamPackage
            if (configJson.isBlank())
                configJson = App.context.readFileFromAssets(releaseConfigFile)
            // Malformed JSON makes Gson throw here, and nothing is cached.
            return Gson().fromJson(configJson, OAuthConfig::class.java)
                .also { oauthConfig = it }
        }

    fun init() {
        val config = this.config
        // Each call builds a new repository and replaces the previous one.
        OAuthRepository(
            service = OAuthService.create(config.serverUrl),
            platformApiRepository = platformApiRepository
        ).also { repository = it }
            .launchTokenUpdater(config)
    }

    @Suppress("SpellCheckingInspection")
    fun generateAccessUrl(pkceCode: PKCECode, stateCode: String): String {
        val config = this.config

        // The S256 method matches the SHA-256 hash computed in generateCodeChallenge.
        return "${config.serverUrl}../SSO/Login/code?response_type=code" +
                "&client_id=${config.clientId}" +
                "&scope=Zxedu\\Iam\\UserAccount" +
                "&redirect_uri=$redirectUri" +
                "&state=${stateCode}" +
                "&code_challenge=${pkceCode.challenge}" +
                "&code_challenge_method=S256"
    }

    suspend fun saveToken(code: String, codeVerifier: String) {
        val config = this.config
        repository?.getAccessToken(
            clientId = config.clientId,
            redirectUri = redirectUri,
            code = code,
            codeVerifier = codeVerifier
        )
        // Restarts token refresh after the exchange, using the same cached config.
        repository?.launchTokenUpdater(config)
    }

    private fun generateCodeVerifier(length: Int): String {
        val buffer = StringBuffer()

        repeat(length) {
            val index = secureRandom.nextInt(possible.length)
            buffer.append(possible[index])
        }
        // The verifier is this Base64 text of the random characters, not the raw characters, and
        // the challenge is hashed from it.
        return Base64.encodeToString(buffer.toString().toByteArray(Charsets.UTF_8), base64Flags)
    }

    private fun generateCodeChallenge(codeVerifier: String): String {
        return try {
            val digest =
                MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(digest, base64Flags)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

}
