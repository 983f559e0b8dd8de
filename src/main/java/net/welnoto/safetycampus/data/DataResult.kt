package net.welnoto.safetycampus.data

/**
 * Failures carry null data, so callers use a nullable T.
 */
data class DataResult<T>(
    val isSuccess: Boolean,
    val message: String,
    val data: T
)
