/*
 * Holds the code and state strings taken from a redirect.
 */
package net.welnoto.safetycampus.model

data class RedirectResult(
    val code: String,
    val state: String,
)
