/*
 * Base for a parsed command, holding its name and arguments; execute runs it.
 */
package net.welnoto.safetycampus.scheme

abstract class SchemeExecutor internal constructor(
        val commandName: String,
        val commandArgs: CommandArgument) {

    abstract fun execute()

}
