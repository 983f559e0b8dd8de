/*
 * Maps a command name, compared case-insensitively, to one FunctionOwner action, reading typed
 * arguments from CommandArgument. Actions that take onComplete report their result back later.
 * Each report runs the page's onShouxinerSchemeCallback through execJs with the command's sequence
 * and the result text. A name that matches no branch does nothing.
 */
package net.welnoto.safetycampus.scheme

import com.google.gson.Gson
import java.util.Locale

class FunctionExecutor(private val functionOwner: FunctionOwner, commandName: String, commandArgs: CommandArgument) : SchemeExecutor(commandName, commandArgs) {

    override fun execute() {
        when {
            commandName.toLowerCase(Locale.getDefault()) == FunctionOwner.FUNCTION_OPEN.toLowerCase(Locale.getDefault()) -> {
                val url = commandArgs.getArg(CommandArgument.KEY_URI, "")

                // A missing or non-http(s) uri is reported straight away as RESULT_ERR_ARG
                // carrying that uri, and the owner is never called.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    reportFunctionResult(commandArgs.cmdSeq, FunctionResult(FunctionResult.RESULT_ERR_ARG, url))
                    return
                }

                functionOwner.open(commandArgs.cmdSeq, url, this::onComplete)
            }
            // close gets no callback, so this executor reports no result for it.
            commandName.toLowerCase(Locale.getDefault()) == FunctionOwner.FUNCTION_CLOSE.toLowerCase(Locale.getDefault()) -> functionOwner.close(commandArgs.cmdSeq)
            commandName.toLowerCase(Locale.getDefault()) == FunctionOwner.FUNCTION_CAPTURE_PIC.toLowerCase(Locale.getDefault()) -> functionOwner.capturePicture(commandArgs.cmdSeq, this::onComplete)
            commandName.toLowerCase(Locale.getDefault()) == FunctionOwner.FUNCTION_SELECT_PIC.toLowerCase(Locale.getDefault()) -> {
                // Defaults to 1 when the value is absent or not an integer.
                val maxCount = commandArgs.getArg(CommandArgument.KEY_MAX_COUNT, 1)
                functionOwner.selectPicture(commandArgs.cmdSeq, maxCount, this::onComplete)
            }
            commandName.toLowerCase(Locale.getDefault()) == FunctionOwner.FUNCTION_SAFETY_VIDEO.toLowerCase(Locale.getDefault()) -> {
                // The url is passed on as given, or as "" when absent. No scheme check is made
                // here.
                val url = commandArgs.getArg(CommandArgument.KEY_URL, "")
                functionOwner.playSafetyVideo(commandArgs.cmdSeq, url, this::onComplete)
            }
            commandName.toLowerCase(Locale.getDefault()) == FunctionOwner.FUNCTION_SAFETY_CHANGE_TAB.toLowerCase(Locale.getDefault()) -> {
                val tab = commandArgs.getArg(CommandArgument.KEY_TAB, "")
                functionOwner.changeTab(commandArgs.cmdSeq, tab, this::onComplete)
            }
            commandName.toLowerCase(Locale.getDefault()) == FunctionOwner.FUNCTION_SCREEN_SHOT.toLowerCase(Locale.getDefault()) -> {
                // Absent gives true, while "false" or any other text gives false.
                val enable = commandArgs.getArg(CommandArgument.KEY_ENABLE, true)

                functionOwner.screenShot(commandArgs.cmdSeq, enable, this::onComplete)
            }
        }
    }

    private fun reportFunctionResult(cmdSeq: String, rs: FunctionResult) {
        functionOwner.execJs("onShouxinerSchemeCallback(${jsCmdSeq(cmdSeq)},${rs.textResults()})")
    }

    private fun jsCmdSeq(cmdSeq: String): String {
        // A numeric sequence goes out as a bare JS number, so "42" becomes 42. Anything else
        // becomes a quoted, escaped JSON string, so abc becomes "abc".
        return cmdSeq.toLongOrNull()?.toString() ?: Gson().toJson(cmdSeq)
    }

    /**
     * Passed to the owner as the completion callback, this reports against the same cmdSeq the
     * command arrived with.
     */
    private fun onComplete(result: FunctionResult) {
        reportFunctionResult(commandArgs.cmdSeq, result)
    }
}
