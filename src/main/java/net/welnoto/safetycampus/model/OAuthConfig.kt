/*
 * OAuth client settings that Gson reads from snake_case keys: client id and secret, scope, and
 * authorization server URL.
 */
package net.welnoto.safetycampus.model

import com.google.gson.annotations.SerializedName

data class OAuthConfig(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("authorization_server_url")
    val serverUrl: String
)
