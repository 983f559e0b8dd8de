package net.caldara.isus.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import net.caldara.isus.ISUS

/**
 * Watches the command service that ISUS.startService started: every WATCH_MINUTES it starts it
 * again (RabbitMQ or SSE, by ISUS's se flag), which brings it back if the system stopped it and
 * changes nothing if it runs. ISUS.stopService stops this service before the command service.
 */
class WatchDogService : Service() {
    private var watch: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (watch == null) {
            watch = Observable.interval(WATCH_MINUTES, WATCH_MINUTES, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (ISUS.getInstance().se) RabbitMQService.start(applicationContext)
                    else SSEService.start(applicationContext)
                }
        }
        return Service.START_STICKY
    }

    override fun onDestroy() {
        watch?.dispose()
        super.onDestroy()
    }

    companion object {
        const val WATCH_MINUTES = 1L

        fun start(context: Context) {
            context.startService(Intent(context, WatchDogService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, WatchDogService::class.java))
        }
    }
}
