/*
 * Turns the platform's network calls into DataResult values. preLogin and login treat a server
 * error code of 0 as success. Each of the three GPS calls builds a fresh nonce and millisecond
 * timestamp, signs them with createSignature (updateGps also signs the request body), and sends
 * them with the CMDB value from PreferenceManager. Every call runs through the private
 * runCatching, which rethrows cancellation and turns any other exception into a failed result with
 * a message.
 */
package net.welnoto.safetycampus.data

import android.content.Context
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import net.caldara.isus.preference.PreferenceManager
import net.welnoto.safetycampus.R
import net.welnoto.safetycampus.api.PlatformApiService
import net.welnoto.safetycampus.model.Environment
import net.welnoto.safetycampus.model.LoginResult
import net.welnoto.safetycampus.tool.createSignature
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http2.StreamResetException
import org.json.JSONObject

@Singleton
class PlatformApiRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: PlatformApiService
) {
    suspend fun preLogin(): DataResult<Environment> = runCatching {
        // Only an errorCode of exactly 0 counts as success; any other code still carries the
        // server's errorMessage and data.
        service.preLogin().let { DataResult(it.errorCode == 0, it.errorMessage, it.data) }
    }

    suspend fun login(token: String): DataResult<LoginResult> = runCatching {
        // The token gets a "Bearer " prefix here, so callers pass the bare token.
        service.login("Bearer $token").let { DataResult(it.errorCode == 0, it.errorMessage, it.data) }
    }

    suspend fun updateGps(longitude: Double, latitude: Double, accuracy: Float): DataResult<JSONObject> {
        val cmdb = PreferenceManager.getInstance().CMDB
        // A new nonce and timestamp on every call make each signature differ, even for repeated
        // identical coordinates.
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis().toString()
        // Each value is quoted, so the server receives strings; for example, longitude 121.5 is
        // sent as "121.5".
        val json = """[{"longitude":"$longitude","latitude":"$latitude","accuracy":"$accuracy"}]"""
        // Signed text: access key id, request body, signature method, nonce and timestamp
        val sign = createSignature("YOUR_ACCESS_KEY_ID" + json + "HMAC-SHA1" + nonce + timestamp, "YOUR_ACCESS_KEY_SECRET")
        // The body sent is the same json text that was signed, so the two must change together.
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return runCatching {
            service.updateGps(cmdb, "YOUR_ACCESS_KEY_ID", nonce, timestamp, "HMAC-SHA1", sign, requestBody).let {
                // Success here reflects only the HTTP status. The body's text form is parsed as a
                // JSONObject, and if that parsing throws, runCatching returns a failed result
                // instead.
                DataResult(it.isSuccessful, it.message(), JSONObject("${it.body()}"))
            }
        }
    }

    suspend fun loginGps(): DataResult<JSONObject> {
        val cmdb = PreferenceManager.getInstance().CMDB
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis().toString()
        // Unlike updateGps, this signed text has no body part.
        val sign = createSignature("YOUR_ACCESS_KEY_ID" + "HMAC-SHA1" + nonce + timestamp, "YOUR_ACCESS_KEY_SECRET")

        return runCatching {
            service.loginGps(cmdb, "YOUR_ACCESS_KEY_ID", nonce, timestamp, "HMAC-SHA1", sign).let {
                DataResult(it.isSuccessful, it.message(), JSONObject("${it.body()}"))
            }
        }
    }

    suspend fun logoutGps(): DataResult<JSONObject> {
        val cmdb = PreferenceManager.getInstance().CMDB
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis().toString()
        val sign = createSignature("YOUR_ACCESS_KEY_ID" + "HMAC-SHA1" + nonce + timestamp, "YOUR_ACCESS_KEY_SECRET")

        return runCatching {
            service.logoutGps(cmdb, "YOUR_ACCESS_KEY_ID", nonce, timestamp, "HMAC-SHA1", sign).let {
                DataResult(it.isSuccessful, it.message(), JSONObject("${it.body()}"))
            }
        }
    }


    /**
     * Exceptions from the request, other than cancellation, are caught here, so callers get a
     * failed result with a message instead.
     */
    private suspend fun <T> runCatching(block: suspend () -> DataResult<T>): DataResult<T> = try {
        block()
    } catch (cancellation: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate, so a cancelled caller stops instead of
        // receiving a failed result.
        throw cancellation
    } catch (throwable: Exception) {
        // Connection resets, unknown hosts and timeouts share one localized message, and JSON
        // syntax errors get another.
        val msg = when (throwable) {
            is StreamResetException, is UnknownHostException, is SocketTimeoutException -> {
                context.getString(R.string.pr_unable_connect_network_try_later)
            }
            is JsonSyntaxException -> {
                context.getString(R.string.pr_data_analysis_failed)
            }
            else -> throwable.message ?: throwable::class.java.simpleName
        }
        // Data is null in every failed result built here.
        DataResult(false, msg, null)
    }
}
