/*
 * Shared string constants: log tags and a custom URL scheme prefix with a related keyword.
 */
package net.welnoto.safetycampus

const val TAG_TBS = "tbs"
const val TAG_NOTIFY = "Notify"
const val TAG_WEB = "Webview"
const val TAG_LOCATION = "Location"
const val ISCHOOL_SCHEME = "ischool://"
const val ISCHOOL_SCHEME_FUNCTION = "function"
