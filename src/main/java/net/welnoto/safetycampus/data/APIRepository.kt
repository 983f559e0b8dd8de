/*
 * Wraps calls to APIService and AttService so callers get a DataResult back. The user-info and
 * upload calls first get a bearer token from iam.repository, while logout sends none. Each call
 * then turns the response into success, message and data, using either the server's errorCode or
 * the HTTP status. The private runCatching wraps every call, so a thrown exception comes back as a
 * failed DataResult.
 */
package net.welnoto.safetycampus.data

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import net.welnoto.safetycampus.IAM
import net.welnoto.safetycampus.R
import net.welnoto.safetycampus.api.APIService
import net.welnoto.safetycampus.api.AttService
import net.welnoto.safetycampus.api.ContentUriRequestBody
import net.welnoto.safetycampus.model.User
import okhttp3.MultipartBody
import okhttp3.internal.http2.StreamResetException
import org.json.JSONObject

class APIRepository @Inject constructor(@ApplicationContext private val context: Context,
                                        private val service: APIService,
                                        private val attService: AttService,
                                        private val iam: IAM) {

    suspend fun getUserInfo(): DataResult<User?> = runCatching {
        val token = iam.repository?.getToken(iam.oauthConfig)

        val loginResp = service.getLoginUserInfo("Bearer $token")
        // Success requires errorCode to be exactly 0, and the server's message is passed on
        // whether the call succeeded or not.
        DataResult(loginResp.errorCode == 0, loginResp.errorMessage, loginResp.data)
    }

    suspend fun logout(): DataResult<Unit?> = runCatching {
        val logoutResp = service.logout()
        DataResult(logoutResp.errorCode == 0, logoutResp.errorMessage, logoutResp.data)
    }

    suspend fun uploadPicture(uid: Long, uris: List<Uri>): DataResult<JSONObject?> = runCatching {
        val token = iam.repository?.getToken(iam.oauthConfig)

        val files = mutableListOf<MultipartBody.Part>()
        for (i in uris.indices) {
            val file = ContentUriRequestBody(context.contentResolver, uris[i])
            // Falls back to jpeg when the body reports no content type; an image/png body gives
            // the file name attach.png.
            val fileExt = file.contentType()?.subtype ?: "jpeg"
            // Parts are named by their index (file0, file1, …), so each picture gets its own form
            // field.
            files.add(MultipartBody.Part.createFormData("file$i", "attach.$fileExt", file))
        }

        val resp = attService.uploadPictures("Bearer $token", "$uid", files)
        // If the body text is not a JSON object, JSONObject throws and runCatching returns a
        // failed result with the exception's message.
        val jsonObject = JSONObject("${resp.body()}")
        // Success here follows the HTTP status, not an errorCode as in the other calls.
        DataResult(resp.isSuccessful, resp.message(), jsonObject)
    }

    // Runs the request and turns any exception into a failed result with a user-facing message
    private suspend fun <T> runCatching(block: suspend () -> DataResult<T>): DataResult<T> {
        return try {
            block.invoke()
        } catch (e: Exception) {
            Log.e("Hollis", "network error: $e")
            val msg: String = when (e) {
                is StreamResetException, is UnknownHostException, is SocketTimeoutException -> {
                    context.getString(R.string.pr_unable_connect_network_try_later)
                }
                is JsonSyntaxException -> context.getString(R.string.pr_data_analysis_failed)
                else -> e.message ?: e.javaClass.simpleName
            }

            DataResult(false, msg,  null)
        }
    }

}
