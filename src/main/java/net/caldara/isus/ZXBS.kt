package net.caldara.isus

import android.content.Context

/**
 * Starts ZXBS. Nothing in this tree says what ZXBS is (no class, service or package of that name),
 * so there is nothing to start yet.
 */
fun startZXBS(context: Context) {
}
