package net.caldara.isus

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; fails after [seconds]. */
fun awaitOnMainLooper(seconds: Int = 10, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        if (System.currentTimeMillis() > deadline) fail("timed out after $seconds s")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
