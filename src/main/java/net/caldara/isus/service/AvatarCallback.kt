/*
 * Caches a downloaded avatar string on the user, saves the user with ObjectBox, then calls the
 * success callback.
 */
package net.caldara.isus.service

import java.io.IOException

import net.caldara.isus.db.ObjectBox
import net.caldara.isus.log.Syslog
import net.caldara.isus.model.User
import net.caldara.isus.network.callback.StringCallback

import okhttp3.Request

class AvatarCallback(private val user: User, private val success: () -> Unit, private val uid: Long) : StringCallback {
    override fun onResponse(response: String) {
        user.cacheAvatar = response
        ObjectBox.updateUser(user)
        success()
    }

    override fun onFailure(request: Request, e: IOException) {
        Syslog.logN("同步头像($uid)下载失败: ${e.message}", tag = "RabbitMQ")
        // On failure the cached value is blanked and saved, and success still runs, so the caller
        // continues either way.
        user.cacheAvatar = ""
        ObjectBox.updateUser(user)
        success()
    }
}
