/*
 * Declares a startup initializer that the androidx Startup library runs only after
 * MMKVInitializer, which its dependency list names.
 */
package net.welnoto.safetycampus.startup

import android.content.Context
import androidx.startup.Initializer

class IAMInitializer : Initializer<Unit> {
    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(MMKVInitializer::class.java)
    }
}
