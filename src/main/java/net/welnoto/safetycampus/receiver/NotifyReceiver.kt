/*
 * Handles command broadcasts and turns "upush" pushes into local notifications. It checks the
 * intent and action, reads the "cmd" extra, and for "upush" takes mid, token and the message JSON
 * from the "args" bundle. It then parses the JSON into UPushMessage and posts a notification only
 * when passThroughPayload is present.
 */
package net.welnoto.safetycampus.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Singleton
import net.caldara.isus.command.CommandParser
import net.welnoto.safetycampus.TAG_NOTIFY
import net.welnoto.safetycampus.model.UPushMessage
import net.welnoto.safetycampus.tool.Notifier

@Singleton
@AndroidEntryPoint
class NotifyReceiver @Inject constructor() : Hilt_NotifyReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt-generated base class does its injection in onReceive, so this call must come
        // first.
        super.onReceive(context, intent)
        Log.i(TAG_NOTIFY, "收到广播通知")

        if (intent == null) {
            return
        }

        if (intent.action != CommandParser.ACTION_COMMAND) {
            return
        }

        // A missing "cmd" becomes "", which matches no branch, so the broadcast is ignored.
        val cmd = intent.getStringExtra("cmd") ?: ""
        val version = intent.getLongExtra("version", 0)
        when (cmd) {
            "upush" -> {
                var mid = ""
                var token = ""
                var messageJson = ""

                // Without an args bundle messageJson stays "", Gson returns null for it, and the
                // parse below returns early, as it does for a message that is not JSON.
                intent.getBundleExtra("args")?.let { args ->
                    mid = args.getString("mid") ?: ""
                    token = args.getString("token") ?: ""
                    messageJson = args.getString("message") ?: ""
                }

                Log.i(TAG_NOTIFY, "收到推送广播, messageJson: $messageJson")

                // runCatching turns malformed JSON into null, and the method then returns without
                // posting anything.
                val message = runCatching { Gson().fromJson(messageJson, UPushMessage::class.java) }.getOrNull() ?: return
                Log.i(TAG_NOTIFY, "收到推送广播, message: $message")
                // A message without a passThroughPayload is only logged and never produces a
                // notification.
                message.passThroughPayload ?: return
                // This call always passes id 0, with the payload as the last argument.
                Notifier.postNotification(0, message.title, message.content, message.passThroughPayload)
            }
        }
    }
}
