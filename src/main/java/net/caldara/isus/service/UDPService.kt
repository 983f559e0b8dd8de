package net.caldara.isus.service

import com.orhanobut.logger.Logger
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketException

/**
 * A UDP socket on PORT, open from start() to stop(), that receives datagrams on its own thread
 * and logs each one.
 */
object UDPService {
    const val PORT = 9999
    private const val MAX_DATAGRAM = 65507

    private var socket: DatagramSocket? = null

    @Synchronized
    fun start() {
        if (socket != null) return
        val udp = try {
            DatagramSocket(PORT)
        } catch (e: SocketException) {
            Logger.e(e, "UDP: cannot open port %d", PORT)
            return
        }
        socket = udp
        Thread({
            val buffer = ByteArray(MAX_DATAGRAM)
            while (!udp.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                try {
                    udp.receive(packet)
                } catch (e: Exception) {
                    // close() in stop() ends the wait with an exception.
                    break
                }
                Logger.d("UDP from %s: %s", packet.socketAddress, String(packet.data, 0, packet.length, Charsets.UTF_8))
            }
        }, "isus-udp").apply { isDaemon = true }.start()
    }

    @Synchronized
    fun stop() {
        socket?.close()
        socket = null
    }
}
