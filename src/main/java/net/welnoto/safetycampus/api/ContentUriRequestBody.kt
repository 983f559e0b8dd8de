/*
 * Streams a content URI through a ContentResolver as an OkHttp request body, so the upload reads
 * straight from the provider.
 */
package net.welnoto.safetycampus.api

import android.content.ContentResolver
import android.net.Uri

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? {
        // When the resolver reports no type, the body is sent without a Content-Type header.
        val type = contentResolver.getType(contentUri) ?: return null
        return type.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // Each call to writeTo opens a fresh stream. If the provider returns null, the request
        // fails with this exception.
        val stream = contentResolver.openInputStream(contentUri)
            ?: throw IllegalStateException("Couldn't open content URI for reading: $contentUri")

        // Closing the source also closes the underlying stream
        stream.source().use { source ->
            sink.writeAll(source)
        }
    }
}
