/*
 * Describes a push message as JSON that is read with Gson, where @SerializedName maps the
 * snake_case keys, title and content are required strings, and every other field is nullable and
 * may be absent.
 */
package net.welnoto.safetycampus.model

import com.google.gson.annotations.SerializedName

data class UPushMessage(
    val title: String,
    val content: String,
    val icon: String?,
    val sound: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("intent_url")
    val intentUrl: String?,
    @SerializedName("pass_through")
    val passThrough: Boolean?,
    @SerializedName("pass_through_payload")
    val passThroughPayload: String?,
    val notify: Boolean?
)
