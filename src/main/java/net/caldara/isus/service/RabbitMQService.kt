/*
 * Connection state is shared between the main thread (onStartCommand, onDestroy), the io thread
 * that opens the connection and the timer thread that retries, so connection, connecting and
 * stopped are read and written only under the service's own lock. A start calls connect, which
 * opens and sets up the connection off the main thread; a failed attempt schedules connect again,
 * and onDestroy ends retries and aborts any connection.
 */
package net.caldara.isus.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger
import com.rabbitmq.client.CancelCallback
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DeliverCallback
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.caldara.isus.command.CommandParser
import net.caldara.isus.model.Command
import net.caldara.isus.network.se.SSLSocketFactoryProvider
import net.caldara.isus.preference.PreferenceManager

/**
 * Receives the platform's commands from its RabbitMQ broker (the host of the domain setting, over
 * TLS with ISUS's SSL context), on a queue named by the device's CMDB, and hands each to
 * CommandParser. A connection that cannot be opened is tried again RECONNECT_SECONDS later; one
 * that is lost later is recovered by the client itself. Runs until the service is stopped.
 */
class RabbitMQService : Service() {
    /**
     * Holds the connect attempt and each retry timer, so disposing it in onDestroy drops an
     * attempt or retry still pending.
     */
    private val disposables = CompositeDisposable()
    private val gson = Gson()
    private var connection: Connection? = null
    /**
     * True from connect until the attempt's completion or error handler runs; with connection ==
     * null it keeps a second start or a due retry from opening a parallel connection.
     */
    private var connecting = false
    /**
     * Set once in onDestroy; connect, the retry handler and open check it under the lock, so
     * nothing is opened or kept after the service is gone.
     */
    private var stopped = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        synchronized(this) {
            if (connection == null && !connecting) connect()
        }
        // START_STICKY has the system recreate the service after killing it, with a null intent,
        // which this method does not read.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        synchronized(this) {
            stopped = true
            // Closing talks to the broker, which the main thread must not do.
            connection?.let { Schedulers.io().scheduleDirect { it.abort() } }
            connection = null
        }
        disposables.dispose()
        super.onDestroy()
    }

    /** Called with the lock held. */
    private fun connect() {
        if (stopped) return
        connecting = true
        // newConnection blocks on the network, so the attempt runs on an io thread; tryOnError
        // drops an error that arrives after disposal.
        disposables.add(Completable.create { emitter ->
            try {
                open()
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io()).subscribeBy(onError = { e ->
            Logger.e(e, "RabbitMQ: cannot connect")
            synchronized(this) {
                connecting = false
                if (!stopped) {
                    // Example: an attempt fails at t=0, the retry fires at t=5 s; if a start has
                    // already begun an attempt, the retry finds connecting true and does nothing.
                    disposables.add(Observable.timer(RECONNECT_SECONDS, TimeUnit.SECONDS).subscribe {
                        synchronized(this) {
                            if (connection == null && !connecting) connect()
                        }
                    })
                }
            }
        }, onComplete = {
            synchronized(this) { connecting = false }
        }))
    }

    private fun open() {
        val factory = ConnectionFactory()
        factory.host = PreferenceManager.getInstance().domain
        factory.useSslProtocol(SSLSocketFactoryProvider.getSSLContext())
        factory.enableHostnameVerification()
        val newConnection = factory.newConnection()
        try {
            val channel = newConnection.createChannel()
            val queue = PreferenceManager.getInstance().CMDB
            // Durable, not exclusive, not auto-deleted, so the queue stays on the broker while the
            // device is disconnected.
            channel.queueDeclare(queue, true, false, false, null)
            // Auto-ack: the broker drops each message once delivered, so one that fails to parse
            // or be handled is not sent again.
            channel.basicConsume(queue, true, DeliverCallback { _, delivery ->
                val data = String(delivery.body, Charsets.UTF_8)
                val command = try {
                    gson.fromJson<Command>(data, CommandTypeToken().type)
                } catch (e: JsonParseException) {
                    Logger.e(e, "RabbitMQ: not a command: %s", data)
                    null
                }
                // Gson gives null for an empty body, which is skipped.
                if (command != null) CommandParser.parse(applicationContext, command)
            }, CancelCallback { })
        } catch (e: Exception) {
            // A connection whose channel set-up failed is aborted rather than left open, and the
            // rethrow sends the error to the retry path.
            newConnection.abort()
            throw e
        }
        synchronized(this) {
            // onDestroy may have run while the connection was opening; nothing else would close
            // it, so it is aborted instead of stored.
            if (stopped) newConnection.abort() else connection = newConnection
        }
    }

    companion object {
        const val RECONNECT_SECONDS = 5L

        /**
         * Safe to call while connected: onStartCommand only connects when there is neither a
         * connection nor an attempt in progress.
         */
        fun start(context: Context) {
            context.startService(Intent(context, RabbitMQService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, RabbitMQService::class.java))
        }
    }
}
