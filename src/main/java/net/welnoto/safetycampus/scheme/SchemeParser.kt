/*
 * Turns a custom-scheme URI into an executor and runs it. parse strips the scheme prefix and
 * splits the rest into kind, command name and query arguments. Only the function kind yields a
 * FunctionExecutor. execute wraps both parsing and running, so any failure is printed and
 * otherwise ignored.
 */
package net.welnoto.safetycampus.scheme

import java.util.Locale
import net.welnoto.safetycampus.ISCHOOL_SCHEME
import net.welnoto.safetycampus.ISCHOOL_SCHEME_FUNCTION

class SchemeParser(
        private val functionOwner: FunctionOwner) {

    private fun parse(uri: String): SchemeExecutor {
        val ex = UnsupportedOperationException("Unsupported Operation：$uri")
        if (!uri.isCustomScheme()) {
            throw  ex
        }
        // skip the scheme prefix
        val cmd = uri.substring(ISCHOOL_SCHEME.length)
        // The kind must be non-empty, so a URI whose '/' is missing or at index 0 is rejected. For
        // "kind/name?a=1", kind is "kind", cmdName is "name" and the argument string is "a=1".
        val splitorIdx = cmd.indexOf('/')
        if (splitorIdx <= 0) {
            throw ex
        }
        val kind = cmd.substring(0, splitorIdx)
        val hostSplitor = cmd.indexOf('?')
        val cmdName : String
        val cmdArguments: CommandArgument = if (hostSplitor < 0) {
            cmdName = cmd.substring(splitorIdx + 1)
            CommandArgument()
        } else {
            // A '?' placed before the '/' makes this substring throw, and execute then swallows
            // the exception.
            cmdName = cmd.substring(splitorIdx + 1, hostSplitor)
            val argStr = cmd.substring(hostSplitor + 1)
            CommandArgument(argStr.urlParamsToMap())
        }
        return when(kind.lowercase(Locale.getDefault())) {
            ISCHOOL_SCHEME_FUNCTION -> FunctionExecutor(functionOwner, cmdName, cmdArguments)
            else -> throw  ex
        }
    }

    fun execute(uri: String) {
        try {
            val executor = this.parse(uri)
            executor.execute()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
