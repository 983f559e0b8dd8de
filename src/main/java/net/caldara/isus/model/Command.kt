package net.caldara.isus.model

/**
 * A command from the platform, e.g. {"cmd":"upush","version":1,"args":{"mid":"..","token":"..",
 * "message":".."}}. Every parameter has a default so that Gson fills a missing field with it.
 */
data class Command(
    val cmd: String = "",
    val version: Long = 0,
    val args: Map<String, String> = emptyMap()
)
