/*
 * Posts high-priority notifications that open a web page in H5Activity when tapped. On Android O
 * and later, init creates the app's single notification channel. It must run before
 * postNotification on those versions, because posting names that channel through channelId.
 * postNotification does nothing without the notification permission. When the permission is
 * granted, it builds a one-shot PendingIntent that carries the destination URL and posts the
 * notification under the caller's messageId.
 */
package net.welnoto.safetycampus.tool

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import net.welnoto.safetycampus.App
import net.welnoto.safetycampus.R
import net.welnoto.safetycampus.ui.hybrid.H5Activity

object Notifier {
    //初始化通知类
    fun init() {
        //创建通知信道，只要创建一次，后面运行的时候会跳过
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = App.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channel settings cannot change once the channel is created, so an existing channel
            // ends setup here.
            if (notificationManager.getNotificationChannel(channelId) != null) return

            val channelName: CharSequence = App.context.getString(R.string.notification_name)
            val importance = NotificationManager.IMPORTANCE_HIGH

            val mChannel = NotificationChannel(channelId, channelName, importance)

            mChannel.enableLights(true)
            mChannel.lightColor = App.context.getColor(R.color.blue)
            mChannel.setShowBadge(true)
            mChannel.enableVibration(true)

            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * The builder is given the same ID, so each post goes to the channel that init created.
     */
    private const val channelId = "net.welnoto.safetycampus"

    /**
     * 发送通知给用户
     * @param messageId 通知的标识，每条通知都拥有不同Id
     * @param messageTitle 通知的标题
     * @param messageContent 通知的内容
     * @param destUrl 用户点击通知后跳转到的网址
     */
    fun postNotification(messageId: Int, messageTitle: String, messageContent: String, destUrl: String) {
        // Without the grant the call returns silently, and nothing is queued or retried.
        if (ContextCompat.checkSelfPermission(App.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(App.context, H5Activity::class.java).apply {
                // CLEAR_TOP closes activities above an existing H5Activity in the task rather than
                // stacking a new one above them.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(H5Activity.EXTRA_URL, destUrl)
            }

            val pendingIntent = when {
                // FLAG_IMMUTABLE exists only from API 23, so older versions leave it out; ONE_SHOT
                // lets the tap fire once.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.getActivity(App.context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                else -> PendingIntent.getActivity(App.context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            }

            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val mBuilder = NotificationCompat.Builder(App.context, channelId)
                .setSmallIcon(R.mipmap.ic_notification)
                .setColor(App.context.resources.getColor(R.color.blue))
                .setContentTitle(messageTitle)
                .setContentText(messageContent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(pendingIntent)

            val manager = NotificationManagerCompat.from(App.context)

            // Reusing a messageId replaces the earlier notification instead of adding a second
            // one.
            manager.notify(messageId, mBuilder.build()) // id 每个通知的 id 不同。
        }
    }
}
