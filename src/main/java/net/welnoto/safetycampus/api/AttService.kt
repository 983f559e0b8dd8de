/*
 * Uploads pictures as a multipart POST to an attachment endpoint keyed by uid. The create method
 * reads its base URL from PreferenceManager's platformAtt each time it is called. A changed
 * preference therefore affects only services built afterwards. Unlike APIService, create takes no
 * base URL argument.
 */
package net.welnoto.safetycampus.api

import com.google.gson.JsonObject

import java.util.concurrent.TimeUnit

import net.caldara.isus.network.se.setCert
import net.caldara.isus.preference.PreferenceManager

import okhttp3.CookieJar
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface AttService {
    companion object {
        fun create(cookieJar: CookieJar): AttService {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC

            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .setCert()
                .build()

            // Retrofit throws here if platformAtt is not a valid HTTP URL, or if it does not end
            // with a slash.
            return Retrofit.Builder()
                .baseUrl(PreferenceManager.getInstance().platformAtt)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AttService::class.java)
        }
    }

    /**
     * Each Part in pictures becomes one section of the multipart body. The raw Response is
     * returned, so callers can check the HTTP status before reading the JsonObject body.
     */
    @Multipart
    @POST("/attachment/put/open/project/{uid}")
    suspend fun uploadPictures(
        @Header("Authorization") token: String,
        @Path("uid") uid: String,
        @Part pictures: MutableList<MultipartBody.Part>
    ): Response<JsonObject>
}
