/*
 * Retrofit endpoints for sign-on: a prelogin call returning an Environment, then a login call
 * authorised by a header value the caller supplies.
 */
package net.welnoto.safetycampus.api

import net.welnoto.safetycampus.model.Environment
import net.welnoto.safetycampus.model.LoginResult

import retrofit2.http.GET
import retrofit2.http.Header

interface LoginService {
    @GET("/SSO/login/prelogin")
    suspend fun preLogin(): APIResponse<Environment>

    @GET("/SSO/Login/legacyLogin?version=202207")
    suspend fun login(@Header("Authorization") token: String): APIResponse<LoginResult>
}
