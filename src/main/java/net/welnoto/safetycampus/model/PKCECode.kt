/*
 * Holds a PKCE verifier and challenge as a pair of strings.
 */
package net.welnoto.safetycampus.model

data class PKCECode(
    val verifier: String,
    val challenge: String
)
