/*
 * A started Android service that keeps posting a status with the current inSleep value to the API.
 * The posting flag lets the first start begin the loop. postStatus reads inSleep on the main
 * dispatcher, sends the request on the IO scheduler and, once the request completes or fails,
 * schedules itself again one minute later. Every subscription goes into one CompositeDisposable,
 * which onDestroy disposes, cancelling any pending timer.
 */
package net.caldara.isus.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.walker.anke.framework.AnkeInternals

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.caldara.isus.inSleep
import net.caldara.isus.network.APIService

class StatusPostService : Service() {
    private val disposables = CompositeDisposable()
    private var posting = false

    /**
     * Binding is not offered, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start while the post loop runs adds no second loop.
        if (!posting) {
            posting = true
            postStatus()
        }
        // If the system kills the process, the service is not recreated until it is started again.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        fun startService(context: Context) {
            AnkeInternals.internalStartService(context, StatusPostService::class.java, arrayOf())
        }
    }

    fun postStatus() {
        CoroutineScope(Dispatchers.Main).launch {
            val inSleep = this@StatusPostService.inSleep()
            val observable = APIService.postStatus(
                    inSleep = inSleep).subscribeOn(Schedulers.io())

            // Post again one minute after each attempt, whether it failed or completed
            disposables.add(observable.subscribeBy(onError = { _ ->
                disposables.add(Observable.timer(1, TimeUnit.MINUTES).subscribe { postStatus() })
            }, onComplete = {
                disposables.add(Observable.timer(1, TimeUnit.MINUTES).subscribe { postStatus() })
            }))
        }
    }
}
