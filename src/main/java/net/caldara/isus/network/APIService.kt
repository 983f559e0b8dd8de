package net.caldara.isus.network

import io.reactivex.rxjava3.core.Completable
import java.io.IOException
import net.caldara.isus.ISUS
import net.caldara.isus.network.se.setCert
import net.caldara.isus.preference.PreferenceManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * ISUS's calls to the platform (PreferenceManager.platformApi), each sent with ISUS's User-Agent.
 */
object APIService {
    private val clientHolder = lazy { OkHttpClient.Builder().setCert().build() }
    private val client: OkHttpClient by clientHolder

    /**
     * Posts the device's sleep state to isus/status; completes on a 2xx answer, fails otherwise.
     * The call runs when subscribed, on the subscribing thread; a failure after disposal is dropped.
     */
    fun postStatus(inSleep: Boolean): Completable = Completable.create { emitter ->
        try {
            val body = JSONObject().put("inSleep", inSleep).toString()
            val request = Request.Builder()
                .url("${PreferenceManager.getInstance().platformApi}isus/status")
                .header("User-Agent", ISUS.getInstance().getUserAgent())
                .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("isus/status answered ${response.code}")
                }
            }
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }

    /**
     * Cancels every call in flight or queued.
     */
    fun cancel() {
        if (clientHolder.isInitialized()) {
            client.dispatcher.cancelAll()
        }
    }
}
