package net.welnoto.safetycampus.data

/**
 * Failures carry null data.
 */
data class DataResult<T>(
    val isSuccess: Boolean,
    val message: String,
    val data: T?
)
