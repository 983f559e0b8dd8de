package net.caldara.isus

import android.content.Context

/**
 * Starts ZXBS. The library holds nothing of ZXBS to start, so this does nothing.
 */
fun startZXBS(context: Context) {
}
