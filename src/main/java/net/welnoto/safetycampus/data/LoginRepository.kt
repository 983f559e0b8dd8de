/*
 * Wraps the login endpoints so callers get a DataResult instead of raw responses or exceptions.
 * Each public method sends its request through runCatching, which treats errorCode 0 as success
 * and turns network or JSON parse failures into messages from app resources.
 */
package net.welnoto.safetycampus.data

import android.content.Context

import com.google.gson.JsonSyntaxException

import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.inject.Singleton

import net.welnoto.safetycampus.R
import net.welnoto.safetycampus.api.LoginService
import net.welnoto.safetycampus.model.Environment
import net.welnoto.safetycampus.model.LoginResult

import okhttp3.internal.http2.StreamResetException

@Singleton
class LoginRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: LoginService
) {
    suspend fun preLogin(): DataResult<Environment> = runCatching {
        val resp = service.preLogin()
        // Any nonzero errorCode marks failure, while the server's message and data pass through
        // unchanged.
        DataResult(resp.errorCode == 0, resp.errorMessage, resp.data)
    }

    suspend fun login(token: String): DataResult<LoginResult> =
        runCatching {
            // The Bearer scheme prefix is added here, so callers pass the bare token.
            val resp = service.login("Bearer $token")
            DataResult(resp.errorCode == 0, resp.errorMessage, resp.data)
        }

    // Turns any exception thrown by the request into a failed result with a readable message.
    private suspend fun <T> runCatching(block: suspend () -> DataResult<T>): DataResult<T> =
        try {
            block()
        } catch (e: Exception) {
            // Resets, unknown hosts and timeouts share one network message; other exceptions use
            // their message or, when it is null, the class's simple name.
            val msg = when (e) {
                is StreamResetException, is UnknownHostException, is SocketTimeoutException -> context.getString(R.string.pr_unable_connect_network_try_later)
                is JsonSyntaxException -> context.getString(R.string.pr_data_analysis_failed)
                else -> e.message ?: e.javaClass.simpleName
            }
            DataResult(false, msg, null)
        }
}
