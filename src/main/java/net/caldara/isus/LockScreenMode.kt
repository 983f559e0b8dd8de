/*
 * Integer codes for lock screen modes: none, password or card.
 */
package net.caldara.isus

class LockScreenMode {
    companion object {
        const val NONE = 0
        const val PASSWORD = 1
        const val CARD = 2
    }
}
