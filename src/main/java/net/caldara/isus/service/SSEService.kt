/*
 * connect builds the stream request from the platformApi and CMDB settings and opens an
 * EventSource on the shared client, with one listener for every stream. The listener runs on
 * OkHttp's threads: it parses each event into a Command, and on close or failure calls
 * reconnectLater, which clears the current stream and starts a timer that calls connect.
 * eventSource and stopped are shared by these threads and the main thread, so each is read and
 * written under the service's lock.
 */
package net.caldara.isus.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import net.caldara.isus.command.CommandParser
import net.caldara.isus.model.Command
import net.caldara.isus.network.se.setCert
import net.caldara.isus.preference.PreferenceManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * Receives the platform's commands as server-sent events from isus/command/stream?cmdb=<CMDB> and
 * hands each to CommandParser. After a failure or the end of the stream it connects again
 * RECONNECT_SECONDS later, until the service is stopped.
 */
class SSEService : Service() {
    private val disposables = CompositeDisposable()
    private val gson = Gson()
    /**
     * Non-null from connect until reconnectLater or onDestroy clears it; null means no stream is
     * open, so a start connects at once.
     */
    private var eventSource: EventSource? = null
    private var stopped = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start while connected (e.g. from the watch dog) changes nothing.
        synchronized(this) {
            // START_STICKY below has the system recreate the service after killing it, with a null
            // intent, which is not read.
            if (eventSource == null) connect()
        }
        return Service.START_STICKY
    }

    override fun onDestroy() {
        synchronized(this) {
            stopped = true
            eventSource?.cancel()
            eventSource = null
        }
        disposables.dispose()
        super.onDestroy()
    }

    /** Called with the lock held. */
    private fun connect() {
        if (stopped) return
        // platformApi must hold an http or https URL ending in '/'; toHttpUrl throws
        // IllegalArgumentException otherwise.
        val url = "${PreferenceManager.getInstance().platformApi}isus/command/stream".toHttpUrl()
            .newBuilder()
            .addQueryParameter("cmdb", PreferenceManager.getInstance().CMDB)
            .build()
        // The request is started asynchronously; this returns before the stream is open.
        eventSource = EventSources.createFactory(client).newEventSource(
            Request.Builder().url(url).build(), listener
        )
    }

    private fun reconnectLater(source: EventSource) {
        synchronized(this) {
            // Only the current stream schedules a reconnect; a cancelled one is no longer current.
            if (stopped || eventSource !== source) return
            // Example: the stream fails at t=0 and the timer fires at t=5 s; if a start connected
            // in between, eventSource is set and the timer does nothing.
            eventSource = null
            disposables.add(Observable.timer(RECONNECT_SECONDS, TimeUnit.SECONDS).subscribe {
                synchronized(this) {
                    if (eventSource == null) connect()
                }
            })
        }
    }

    private val listener = object : EventSourceListener() {
        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            val command = try {
                gson.fromJson<Command>(data, CommandTypeToken().type)
            } catch (e: JsonParseException) {
                Logger.e(e, "SSE: not a command: %s", data)
                return
            } ?: return
            CommandParser.parse(applicationContext, command)
        }

        // The server ended the stream without an error; it is reopened like a failed one.
        override fun onClosed(eventSource: EventSource) {
            reconnectLater(eventSource)
        }

        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
            // t is null when the failure comes from the HTTP response, so its code is logged
            // instead.
            Logger.e(t ?: Exception("HTTP ${response?.code}"), "SSE: stream failed")
            reconnectLater(eventSource)
        }
    }

    companion object {
        const val RECONNECT_SECONDS = 5L

        /** No read timeout: the stream stays open between events. */
        private val client: OkHttpClient by lazy {
            // Built on first connect and shared by every instance of the service.
            OkHttpClient.Builder().setCert().readTimeout(0, TimeUnit.SECONDS).build()
        }

        fun start(context: Context) {
            context.startService(Intent(context, SSEService::class.java))
        }

        fun stop(context: Context) {
            // onDestroy then cancels the stream and any pending reconnect.
            context.stopService(Intent(context, SSEService::class.java))
        }
    }
}
