/*
 * Integer peripheral flags: NONE 0, RF 1, FACE_ID 2.
 */
package net.caldara.isus

/**
 * @Description: 外设标志
 */
class PeripheralFlag {
    companion object {
        const val NONE = 0
        const val RF = 1
        const val FACE_ID = 2
    }
}
