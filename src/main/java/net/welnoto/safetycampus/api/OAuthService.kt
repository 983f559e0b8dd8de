/*
 * Exchanges OAuth2 authorization codes and refresh tokens for a TokenResponse at the
 * OAuth2/access_token endpoint. Both calls post form-encoded fields, and the default grant_type
 * selects which flow the server applies. Unlike the other services, this client has no cookie jar,
 * so no cookies are stored or sent.
 */
package net.welnoto.safetycampus.api

import java.util.concurrent.TimeUnit

import net.caldara.isus.network.se.setCert

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuthService {
    companion object {
        /**
         * The path OAuth2/access_token has no leading slash, so it resolves under the base URL's
         * path. Retrofit requires baseUrl to end with a slash.
         */
        fun create(baseUrl: String): OAuthService {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC

            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .setCert()
                .build()

            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OAuthService::class.java)
        }
    }

    /**
     * The code_verifier field carries the PKCE verifier that matches the challenge sent with the
     * authorization request.
     */
    @FormUrlEncoded
    @POST("OAuth2/access_token")
    suspend fun getAccessToken(
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("grant_type") grantType: String = "authorization_code"
    ): TokenResponse

    /**
     * This refresh call sends client_secret and scope, which the code exchange above leaves out.
     */
    @FormUrlEncoded
    @POST("OAuth2/access_token")
    suspend fun refreshAccessToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): TokenResponse
}
