/*
 * Login reply model: the user id read from user_id, plus the Deploy hosts.
 */
package net.welnoto.safetycampus.model

import com.google.gson.annotations.SerializedName

data class LoginResult(
    @SerializedName("user_id")
    val uid: Long,
    val deploy: Deploy
)
