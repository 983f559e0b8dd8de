/*
 * Declares the platform's single sign-on and GPS device endpoints. There is no create method here,
 * so a Retrofit instance must build the implementation, and that instance supplies the base URL
 * and HTTP client. The GPS calls return the raw Response so callers can read the status code.
 */
package net.welnoto.safetycampus.api

import com.google.gson.JsonObject

import net.welnoto.safetycampus.model.Environment
import net.welnoto.safetycampus.model.LoginResult

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PlatformApiService {
    @GET("/SSO/login/prelogin")
    suspend fun preLogin(): APIResponse<Environment>

    /**
     * The version query is fixed in the path string, so every login sends version=202207.
     */
    @GET("/SSO/Login/legacyLogin?version=202207")
    suspend fun login(@Header("Authorization") token: String): APIResponse<LoginResult>

    /**
     * The cmdb: prefix is literal in the path, and cmdbId fills only the part after it. All
     * signature query values are sent as given, so the caller must compute the nonce, timestamp
     * and signature beforehand.
     */
    @POST("/gps/client/CmdbDevice/cmdb:{cmdb_id}/UserLogin")
    suspend fun loginGps(
        @Path("cmdb_id") cmdbId: String,

        @Query("AccessKeyId") accessKeyId: String,
        @Query("SignatureNonce") signatureNonce: String,
        @Query("Timestamp") timestamp: String,
        @Query("SignatureMethod") signatureMethod: String,
        @Query("Signature") signature: String
    ): Response<JsonObject>

    /**
     * Uses the same signed query as loginGps, plus the location payload as the raw request body.
     */
    @POST("/gps/client/CmdbDevice/cmdb:{cmdb_id}/LocationGPS")
    suspend fun updateGps(
        @Path("cmdb_id") cmdbId: String,

        @Query("AccessKeyId") accessKeyId: String,
        @Query("SignatureNonce") signatureNonce: String,
        @Query("Timestamp") timestamp: String,
        @Query("SignatureMethod") signatureMethod: String,
        @Query("Signature") signature: String,

        @Body body: RequestBody
    ): Response<JsonObject>

    /**
     * Uses the same signed query parameters as loginGps, but sends no request body.
     */
    @POST("/gps/client/CmdbDevice/cmdb:{cmdb_id}/UserLogout")
    suspend fun logoutGps(
        @Path("cmdb_id") cmdbId: String,

        @Query("AccessKeyId") accessKeyId: String,
        @Query("SignatureNonce") signatureNonce: String,
        @Query("Timestamp") timestamp: String,
        @Query("SignatureMethod") signatureMethod: String,
        @Query("Signature") signature: String
    ): Response<JsonObject>
}
