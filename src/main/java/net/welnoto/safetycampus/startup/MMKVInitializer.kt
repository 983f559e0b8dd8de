/*
 * Initializes the MMKV key-value store with the app context during startup.
 */
package net.welnoto.safetycampus.startup

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV

class MMKVInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MMKV.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // It has no dependencies, so it can run ahead of initializers that list it.
        return emptyList()
    }
}
