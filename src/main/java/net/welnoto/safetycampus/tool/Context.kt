/*
 * Extension helpers on Context for reading and copying bundled assets and for locating an
 * app-specific external folder. copyAssets walks an asset path recursively, creating each
 * directory and streaming each file to the matching target path. It reports success as a Boolean
 * instead of throwing.
 */
package net.welnoto.safetycampus.tool

import android.app.Application
import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

fun Context.readFileFromAssets(filename: String): String {
    // Reads the whole asset into memory as text in the platform default charset; use closes the
    // reader afterwards.
    return InputStreamReader(assets.open(filename), Charset.defaultCharset()).use { it.readText() }
}

fun Context.tbsFileDir(application: Application): File? {
    return getExternalFilesDir("TBSFile")
}

fun Context.copyAssets(oldPath: String, newPath: String): Boolean {
    try {
        val files = assets.list(oldPath)
        // A path that lists children is treated as a directory; a path that lists nothing is
        // opened as a single file.
        if (!files.isNullOrEmpty()) { // directory
            File(newPath).mkdirs()
            for (file in files) {
                copyAssets(
                    "$oldPath/$file",
                    "$newPath/$file"
                )
            }
        } else { // file
            assets.open(oldPath).use { inputStream ->
                FileOutputStream(File(newPath)).use { fileOutputStream ->
                    val buffer = ByteArray(1024)
                    var byteCount: Int
                    // read returns -1 at end of stream; otherwise byteCount holds up to 1024
                    // bytes, and only that many are written.
                    while (inputStream.read(buffer)
                            .also { byteCount = it } != -1
                    ) {
                        fileOutputStream.write(buffer, 0, byteCount)
                    }
                    fileOutputStream.flush()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // An exception at this level is printed and turned into a false result.
        return false
    }
    return true
}
