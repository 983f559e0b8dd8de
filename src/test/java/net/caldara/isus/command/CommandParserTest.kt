/*
 * Checks that CommandParser.parse hands a command to the ICommand given to init and then sends no
 * broadcast. tearDown clears the processor, since CommandParser is an object whose processor would
 * otherwise outlive the test.
 */
package net.caldara.isus.command

import android.app.Application
import net.caldara.isus.model.Command
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommandParserTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        CommandParser.init(null)
    }

    @Test
    fun aGivenICommandGetsTheCommandInsteadOfTheBroadcast() {
        val handled = mutableListOf<Command>()
        CommandParser.init(object : ICommand {
            override fun onCommand(command: Command) {
                handled += command
            }
        })
        val command = Command("upush", 1, mapOf("mid" to "m1"))

        CommandParser.parse(app, command)

        assertEquals(listOf(command), handled)
        // Robolectric keeps the broadcasts the app sent, so an empty list shows the in-app
        // ACTION_COMMAND broadcast was skipped.
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())
    }
}
