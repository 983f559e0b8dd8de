/*
 * Generic envelope that Gson fills from JSON: a timestamp, an error number and message, and a
 * typed payload.
 */
package net.welnoto.safetycampus.api

import com.google.gson.annotations.SerializedName

data class APIResponse<T>(
    val ts: Long,
    @SerializedName("errno")
    val errorCode: Int,
    @SerializedName("error")
    val errorMessage: String,
    val data: T
)
