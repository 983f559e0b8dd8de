/*
 * Immutable value holding a user's integer id, name and avatar.
 */
package net.welnoto.safetycampus.model

data class User(val userId: Int, val name: String, val avatar: String)
