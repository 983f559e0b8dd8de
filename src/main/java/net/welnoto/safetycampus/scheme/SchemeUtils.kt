package net.welnoto.safetycampus.scheme

import java.net.URLDecoder
import net.welnoto.safetycampus.ISCHOOL_SCHEME

/**
 * True for a web-page function URI such as "ischool://function/open?cmdSeq=1".
 */
fun String.isCustomScheme(): Boolean = startsWith(ISCHOOL_SCHEME)

/**
 * "a=1&b=x%20y" gives {a=1, b=x y}: each name and value URL-decoded; a name without '=' gets "".
 */
fun String.urlParamsToMap(): Map<String, String> = split('&')
    .filter { it.isNotEmpty() }
    .associate {
        val name = it.substringBefore('=')
        val value = it.substringAfter('=', "")
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
