package net.caldara.isus.command

import net.caldara.isus.model.Command

/**
 * Handles the platform's commands in place of the in-app broadcast; the library's caller hands one
 * to ISUS.init.
 */
interface ICommand {
    fun onCommand(command: Command)
}
