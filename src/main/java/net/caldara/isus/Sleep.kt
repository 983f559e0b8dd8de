package net.caldara.isus

import android.content.Context
import android.os.PowerManager

/**
 * Whether the device sleeps now, that is its screen is off (the power manager says it is not
 * interactive).
 */
fun Context.inSleep(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    return !powerManager.isInteractive
}
