/*
 * Holds one boolean, release, inside an Environment value.
 */
package net.welnoto.safetycampus.model

data class Environment(
    val release: Boolean
)
