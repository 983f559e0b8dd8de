// Stand-in for the Anke Android helpers (com.walker.anke.framework): the package's version name,
// and starting a service with extras.
package com.walker.anke.framework

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** The versionName of this context's installed package ("" if it has none). */
fun Context.getPackageVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""

object AnkeInternals {

    /** Starts [service] with an Intent that carries [params] as extras. */
    fun internalStartService(
        ctx: Context,
        service: Class<out Service>,
        params: Array<out Pair<String, Any?>>
    ): ComponentName? {
        val intent = Intent(ctx, service)
        for ((key, value) in params) {
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Extra $key has an unsupported type: ${value.javaClass.name}")
            }
        }
        return ctx.startService(intent)
    }
}
