/*
 * Wraps a string-to-string argument map and reads values back typed by a default's type. The
 * companion holds the key names that FunctionExecutor looks up.
 */
package net.welnoto.safetycampus.scheme

import java.io.Serializable

class CommandArgument(private val args: Map<String, String> = emptyMap()) : Serializable {
    companion object {
        const val KEY_URL = "url"
        const val KEY_TAB = "choseTab"
        const val KEY_URI = "uri"
        const val KEY_MAX_COUNT = "maxCount"
        const val KEY_ENABLE = "enable"
    }

    /**
     * Falls back to "" when the map has no "cmdSeq".
     */
    val cmdSeq: String
        get() = getArg("cmdSeq", "")

    // Parses the raw value into the type of defVal; falls back to defVal when missing or unparsable
    fun <T : Any> getArg(argName: String, defVal: T) : T {
        val sVal = args[argName] ?: ""

        // An empty stored value counts as missing, so "" never reaches a parser.
        if (sVal.isEmpty()) {
            return defVal
        }

        val retVal: Any? = try {
            when (defVal) {
                is String -> sVal
                is Boolean -> sVal.toBoolean()
                is Int -> sVal.toInt()
                is Long -> sVal.toLong()
                is Float -> sVal.toFloat()
                is Double -> sVal.toDouble()
                else -> defVal
            }
        } catch (e: NumberFormatException) {
            // Only number-format failures fall back. For example, getArg("maxCount", 1) with "abc"
            // gives 1, and with "5" gives 5.
            defVal
        }

        // retVal always has defVal's runtime type, since every branch, the else branch and the
        // catch each produce it.
        @Suppress("UNCHECKED_CAST")
        return retVal as T
    }

}
