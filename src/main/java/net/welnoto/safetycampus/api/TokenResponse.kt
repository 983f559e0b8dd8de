/*
 * Gson maps the snake_case token JSON onto these fields. As in OAuth2, expires_in is a lifetime in
 * seconds.
 */
package net.welnoto.safetycampus.api

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
