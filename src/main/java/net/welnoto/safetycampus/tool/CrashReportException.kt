/*
 * Defines a Throwable for reports raised by hand. Every constructor prefixes the message with a
 * marker line and logs the message at debug level as soon as it is created.
 */
package net.welnoto.safetycampus.tool

import android.util.Log

class CrashReportException : Throwable {
    companion object {
        const val TAG = "CrashReportException"
        const val FLAG_NAME = "[Manual Report]\n"
    }

    constructor(detailMessage: String) : super(FLAG_NAME + detailMessage) {
        printLog()
    }

    /**
     * With only a cause, the message is just the marker line.
     */
    constructor(cause: Throwable) : super(FLAG_NAME, cause) {
        printLog()
    }

    constructor(detailMessage: String, cause: Throwable) : super(FLAG_NAME + detailMessage, cause) {
        printLog()
    }

    private fun printLog() = Log.d(TAG, message ?: "")
}
