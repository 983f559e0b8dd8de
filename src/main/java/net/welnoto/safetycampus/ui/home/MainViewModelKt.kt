@file:JvmName("MainViewModelKt")

package net.welnoto.safetycampus.ui.home

import net.welnoto.safetycampus.data.APIRepository

/**
 * Shared file-level holder that stays null until a login succeeds, so calls made through it before
 * then do nothing.
 */
var apiRepository: APIRepository? = null
