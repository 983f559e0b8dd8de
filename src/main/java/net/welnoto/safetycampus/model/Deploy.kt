/*
 * Gson model for deployment hosts, read from the web, api and att keys.
 */
package net.welnoto.safetycampus.model

import com.google.gson.annotations.SerializedName

data class Deploy(
    @SerializedName("web")
    val webHost: String,
    @SerializedName("api")
    val apiHost: String,
    @SerializedName("att")
    val attachmentHost: String,
)
