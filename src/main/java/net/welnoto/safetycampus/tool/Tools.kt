/*
 * Signs data with HMAC-SHA1 under key and returns URL-safe Base64 without line breaks; the 20-byte
 * MAC becomes 28 characters, the last being '=' padding.
 */
package net.welnoto.safetycampus.tool

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun createSignature(data: String, key: String): String {
    val signingKey = SecretKeySpec(key.toByteArray(), "HmacSHA1")
    val mac = Mac.getInstance("HmacSHA1")
    mac.init(signingKey)
    val rawHmac = mac.doFinal(data.toByteArray())
    return Base64.encodeToString(rawHmac, Base64.NO_WRAP or Base64.URL_SAFE)
}
