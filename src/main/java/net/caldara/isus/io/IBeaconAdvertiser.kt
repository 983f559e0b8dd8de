package net.caldara.isus.io

import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import com.orhanobut.logger.Logger
import java.nio.ByteBuffer
import java.util.UUID
import net.caldara.isus.preference.PreferenceManager

/**
 * Advertises the device as an iBeacon over Bluetooth LE: its proximity UUID is derived from the
 * device's CMDB id (a name-based UUID), major and minor are 0.
 */
class IBeaconAdvertiser private constructor() {

    private val callback = object : AdvertiseCallback() {
        override fun onStartFailure(errorCode: Int) {
            Logger.e("iBeacon: advertising failed (%d)", errorCode)
        }
    }

    /**
     * Starts advertising when the device has a Bluetooth adapter that is on and can advertise;
     * otherwise does nothing.
     */
    fun startAdvertise(context: Context) {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val adapter = bluetoothManager?.adapter ?: return
        if (!adapter.isEnabled || !adapter.isMultipleAdvertisementSupported) return
        val advertiser = adapter.bluetoothLeAdvertiser ?: return
        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setConnectable(false)
            .build()
        val data = AdvertiseData.Builder()
            .addManufacturerData(APPLE_ID, frame(PreferenceManager.getInstance().CMDB))
            .build()
        try {
            advertiser.startAdvertising(settings, data, callback)
        } catch (e: SecurityException) {
            // Without the Bluetooth advertise permission the device is not advertised.
            Logger.e(e, "iBeacon: no permission to advertise")
        }
    }

    companion object {
        /** The Bluetooth company id under which iBeacon frames are sent. */
        private const val APPLE_ID = 0x004C
        /** The signal strength at 1 m that the frame announces. */
        private const val MEASURED_POWER: Byte = -59

        @Volatile
        private var instance: IBeaconAdvertiser? = null

        @JvmStatic
        fun init(context: Context) {
            if (instance == null) instance = IBeaconAdvertiser()
        }

        /** Throws before init(). */
        @JvmStatic
        fun getInstance(): IBeaconAdvertiser =
            instance ?: throw IllegalStateException("IBeaconAdvertiser.init() has not run")

        /** The iBeacon frame: type 0x02, length 0x15, UUID, major, minor, measured power. */
        private fun frame(cmdb: String): ByteArray {
            val uuid = UUID.nameUUIDFromBytes(cmdb.toByteArray(Charsets.UTF_8))
            return ByteBuffer.allocate(23)
                .put(0x02)
                .put(0x15)
                .putLong(uuid.mostSignificantBits)
                .putLong(uuid.leastSignificantBits)
                .putShort(0)
                .putShort(0)
                .put(MEASURED_POWER)
                .array()
        }
    }
}
