package net.caldara.isus.preference

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The device's settings, kept in SharedPreferences so that they outlive a restart. initPreference()
 * must run first (ISUS.init does it); getInstance() throws before that.
 */
class PreferenceManager private constructor(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /** Set by the set-up screen once the device has its settings. */
    var initialized by setting(false)
    var deviceType by setting(0)
    var cReaderType by setting(0)
    var entranceGuardType by setting(0)
    var domain by setting("")
    var schoolId by setting("")
    var CMDB by setting("")
    var classId by setting("")
    var minCdnVersion by setting("")
    /** An OAuth config (JSON) that replaces the one the app ships; blank when none is stored. */
    var iamPackage by setting("")
    /** Platform addresses, each ending in '/'. */
    var platformApi by setting("")
    var platformStatic by setting("")
    var platformAtt by setting("")
    /** The client key file and its pass code. */
    var sePemPath by setting("")
    var keyPass by setting("")
    var iBeacon by setting(false)

    @Suppress("UNCHECKED_CAST")
    private fun <T> setting(default: T) = object : ReadWriteProperty<PreferenceManager, T> {
        override fun getValue(thisRef: PreferenceManager, property: KProperty<*>): T = when (default) {
            is Boolean -> preferences.getBoolean(property.name, default)
            is Int -> preferences.getInt(property.name, default)
            else -> preferences.getString(property.name, default as String)
        } as T

        override fun setValue(thisRef: PreferenceManager, property: KProperty<*>, value: T) {
            preferences.edit().apply {
                when (value) {
                    is Boolean -> putBoolean(property.name, value)
                    is Int -> putInt(property.name, value)
                    else -> putString(property.name, value as String)
                }
            }.commit()
        }
    }

    companion object {
        private const val PREFERENCE_NAME = "isus_preference"

        @Volatile
        private var instance: PreferenceManager? = null

        @JvmStatic
        fun getInstance(): PreferenceManager =
            instance ?: throw IllegalStateException("PreferenceManager.initPreference() has not run")

        @JvmStatic
        @Synchronized
        fun initPreference(context: Context, deviceType: Int) {
            instance = PreferenceManager(context).also { it.deviceType = deviceType }
        }
    }
}
