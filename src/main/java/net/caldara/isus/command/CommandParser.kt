package net.caldara.isus.command

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.caldara.isus.model.Command

object CommandParser {
    const val ACTION_COMMAND = "net.caldara.isus.command"

    @Volatile
    private var commandProcessor: ICommand? = null

    fun init(commandProcessor: ICommand?) {
        this.commandProcessor = commandProcessor
    }

    /**
     * Hands the command to the ICommand given to init; without one, broadcasts it inside the app
     * as ACTION_COMMAND with the extras cmd, version and args (a Bundle of strings).
     */
    fun parse(context: Context, command: Command) {
        val processor = commandProcessor
        if (processor != null) {
            processor.onCommand(command)
            return
        }
        val args = Bundle()
        command.args.forEach { (key, value) -> args.putString(key, value) }
        val intent = Intent(ACTION_COMMAND)
            .setPackage(context.packageName)
            .putExtra("cmd", command.cmd)
            .putExtra("version", command.version)
            .putExtra("args", args)
        context.sendBroadcast(intent)
    }
}
