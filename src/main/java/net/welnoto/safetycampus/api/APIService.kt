/*
 * Builds a Retrofit client for user-session endpoints: fetching the logged-in user's info and
 * logging out, both wrapped in APIResponse. The create method builds an OkHttp client with basic
 * request logging, a 30-second read timeout, the caller's cookie jar and setCert. Retrofit then
 * uses Gson to parse each response body.
 */
package net.welnoto.safetycampus.api

import java.util.concurrent.TimeUnit

import net.caldara.isus.network.se.setCert
import net.welnoto.safetycampus.model.User

import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header

interface APIService {
    companion object {
        fun create(baseUrl: String, cookieJar: CookieJar): APIService {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC

            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .setCert()
                .build()

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService::class.java)
        }
    }

    /**
     * The token goes into the Authorization header exactly as passed, and no scheme prefix is
     * added here.
     */
    @GET("/Yuser/Info/LoginData")
    suspend fun getLoginUserInfo(@Header("Authorization") token: String): APIResponse<User>

    /**
     * Sends no Authorization header, so any session this needs must come from cookies in the jar
     * given to create.
     */
    @GET("/mapi/logout")
    suspend fun logout(): APIResponse<Unit>
}
