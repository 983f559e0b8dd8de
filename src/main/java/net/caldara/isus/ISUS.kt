/*
 * Keeps one process-wide ISUS object that the companion's init creates and then wires to command
 * parsing, logging, preferences, ObjectBox, storage permission, UDP and two vendor SDK bindings.
 * startService starts the RabbitMQ or the SSE service depending on se, then the watchdog, a media
 * mount receiver, alarm loading and optional iBeacon advertising. stopService undoes the service
 * and receiver part, and destroy also stops UDP and API calls. init must run first, because
 * getInstance reads a lateinit field and throws if it is unset.
 */
package net.caldara.isus

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.seewo.udsservice.client.core.UDSCallback
import com.seewo.udsservice.client.core.UDSSDK
import com.tbruyelle.rxpermissions3.RxPermissions
import com.walker.anke.framework.getPackageVersionName
import com.ys.rkapi.MyManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.InputStream
import java.util.concurrent.TimeUnit
import net.caldara.isus.broadcast.USBReceiver
import net.caldara.isus.command.CommandParser
import net.caldara.isus.command.ICommand
import net.caldara.isus.db.ObjectBox
import net.caldara.isus.io.IBeaconAdvertiser
import net.caldara.isus.network.APIService
import net.caldara.isus.preference.PreferenceManager
import net.caldara.isus.service.AlarmService
import net.caldara.isus.service.RabbitMQService
import net.caldara.isus.service.SSEService
import net.caldara.isus.service.StatusPostService
import net.caldara.isus.service.UDPService
import net.caldara.isus.service.WatchDogService

/**
 * Holds init's arguments, with se taken from securityEnhance and kept for the life of the
 * instance.
 */
class ISUS(
    val context: Context,
    val se: Boolean,
    val iam: String,
    val certificate: InputStream?,
    val clientCert: InputStream?,
    val clientCertPwd: String?
) {


    fun startService() {
        // se picks the transport here, and stopService tests the same flag, so the service that is
        // stopped is the one that was started.
        if (ISUS.getInstance().se) RabbitMQService.start(context.applicationContext) else SSEService.start(
            context.applicationContext
        )
        WatchDogService.start(context.applicationContext)
        //注册广播，监听U盘插拔
        val filter = IntentFilter()
        filter.addAction("android.intent.action.MEDIA_MOUNTED")//SD卡已插入，具备读/写权限
        filter.addAction("android.intent.action.MEDIA_UNMOUNTED")//SD卡已被移除

        filter.addAction("android.intent.action.MEDIA_EJECT")//物理的拔出 SD 卡

        // Media broadcasts carry file data, so without this scheme the filter would match none of
        // the three actions.
        filter.addDataScheme("file")
        // The receiver is registered on the application context, and stopService unregisters it
        // from the same context.
        context.applicationContext.registerReceiver(
            usbReceiver, filter
        )
        AlarmService.getAlarmInfos()
        IBeaconAdvertiser.init(context)
        if (PreferenceManager.getInstance().iBeacon) {
            // The timer's subscription is not kept, so stopService cannot cancel an advertise that
            // is still pending within the 10 seconds.
            Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    IBeaconAdvertiser.getInstance().startAdvertise(context)
                }
        }
    }

    fun stopService() {
        WatchDogService.stop(context)
        if (ISUS.getInstance().se) RabbitMQService.stop(context) else SSEService
            .stop(context)
        // unregisterReceiver throws if the receiver is not registered, for example when
        // stopService runs twice or before startService, and the catch absorbs that.
        try {
            context.applicationContext.unregisterReceiver(usbReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun destroy() {
        ObjectBox.destroy()
        stopService()
        UDPService.stop()
        APIService.cancel()
        try {
            MyManager.getInstance(context).unBindAIDLService(context)
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    /**
     * Joins space-separated name/value tokens, for example "iSchoolHTTP/1.0 device/3 card/1 gate/0
     * se/false version/2.1 ..." with the values read from preferences at call time.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getUserAgent(): String {
        val device = "device/${PreferenceManager.getInstance().deviceType}"
        val card = "card/${PreferenceManager.getInstance().cReaderType}"
        val gate = "gate/${PreferenceManager.getInstance().entranceGuardType}"
        val version = "version/${ISUS.getInstance().context.applicationContext.getPackageVersionName()}"
        val seValue = "se/${ISUS.getInstance().se}"
        val school = "school/${PreferenceManager.getInstance().schoolId}"
        val cmdb = "cmdb/${PreferenceManager.getInstance().CMDB}"
        val classInfo = "class/${PreferenceManager.getInstance().classId}"
        return "iSchoolHTTP/1.0 $device $card $gate $seValue $version $school $cmdb $classInfo"
    }

    companion object {
        @Volatile
        private lateinit var instance: ISUS
        /**
         * Throws UninitializedPropertyAccessException if init has not been called yet.
         */
        fun getInstance(): ISUS{
            return instance
        }
        /**
         * A single receiver is shared by every instance, so the object that is unregistered is
         * always the one that was registered.
         */
        private val usbReceiver = USBReceiver()

        /**
         * JvmOverloads lets Java callers skip the trailing defaulted parameters, and Synchronized
         * makes concurrent init calls run one at a time. Each call replaces the instance.
         */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun init(
            context: Context,
            deviceType: Int,
            minCdnVersion: String,
            securityEnhance: Boolean = false,
            iam: String = "",
            commandProcessor: ICommand? = null,
            certificate: InputStream? = null,
            clientCert: InputStream? = null,
            clientCertPwd: String? = null
        ) {
            instance = ISUS(
                context,
                securityEnhance,
                iam,
                certificate,
                clientCert,
                clientCertPwd
            )
            CommandParser.init(commandProcessor)
            Logger.addLogAdapter(AndroidLogAdapter())
            PreferenceManager.initPreference(context, deviceType)
            // Set only after initPreference, so the value goes into preferences created for this
            // context.
            PreferenceManager.getInstance().minCdnVersion = minCdnVersion
            ObjectBox.init(context)
            // Permission requests need an activity, so any other context skips them. A denial only
            // shows a toast, and init does not wait for the answer.
            if (context is FragmentActivity) {
                RxPermissions(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        if (!it) {
                            val errorMsg =
                                context.getString(R.string.get_permission_fail)
                            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
            }
            // Status posting starts only when preferences are already initialized and security
            // enhancement is off.
            if (PreferenceManager.getInstance().initialized && !securityEnhance) {
                StatusPostService.startService(context)
            }
            startZXBS(context)
            UDPService.start()
            // Throwable is caught so vendor SDK failures do not abort init. If UDSSDK.init throws,
            // bindAIDLService is skipped.
            try {
                UDSSDK.init(context, object : UDSCallback(true) {
                    override fun onConnectCompleted() {

                    }
                })
                MyManager.getInstance(context).bindAIDLService(context)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
