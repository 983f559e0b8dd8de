/*
 * main starts the platform stub server on the port given as the first argument, or 0 when there is
 * none. It then has JUnit run start under Robolectric, prints each failure's trace, stops the
 * server and exits with 1 if anything failed, else 0. start calls startProviders, takes the
 * launcher activity through its lifecycle with setup(), and reports the screen it ends on.
 */
package net.welnoto.safetycampus

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import net.welnoto.safetycampus.ui.splash.PreSplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.PlatformServer
import kotlin.system.exitProcess

/**
 * The program's start (README): starts the platform's stub server, then the app as Android would
 * under Robolectric (App from the manifest, then the launcher activity), and prints which screen
 * shows and its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        startProviders()
        val launcher = Robolectric.buildActivity(PreSplashActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        // Only one hop is followed. If the launcher started nothing, it is the screen itself;
        // otherwise the started activity is built from that same Intent, so it keeps its extras,
        // and anything it starts in turn is not followed.
        val screen: Activity = if (next == null) launcher else {
            Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
        }
        println("screen: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("  $it") }
    }

    /**
     * Walks the view tree depth-first, and a view that is not VISIBLE hides its whole subtree.
     * EditText is tested before TextView, which it extends, so a field with hint Name and text abc
     * prints as "[Name] abc". TextView texts that are blank are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf("[${view.hint ?: ""}] ${view.text}")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PlatformServer.start(args.firstOrNull()?.toInt() ?: 0)
            println("platform stub server: ${server.baseUrl()} (the set-up screen's domain: localhost:${server.port()})")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
