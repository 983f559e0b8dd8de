package net.caldara.isus.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.orhanobut.logger.Logger

/**
 * Told when a USB drive or SD card is mounted, unmounted or ejected (ISUS.startService registers
 * it); logs the event and the volume's path.
 */
class USBReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        Logger.i("USB: %s %s", intent.action, intent.data?.path)
    }
}
