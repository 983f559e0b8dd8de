package net.welnoto.safetycampus.scheme

/**
 * Holds a command's name and integer version; open for subclassing.
 */
open class CommandInfo(val commandName: String, val commandVersion: Int) {

}
