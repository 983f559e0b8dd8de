/*
 * Application class set up once per process before any other component. It installs multidex,
 * publishes the application context through a static property, then initialises the ISUS library,
 * forces the light theme and starts notifications and crash reporting.
 */
package net.welnoto.safetycampus

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.tencent.bugly.crashreport.CrashReport
import dagger.hilt.android.HiltAndroidApp
import net.caldara.isus.ISUS
import net.welnoto.safetycampus.ssl.getCertStream
import net.welnoto.safetycampus.tool.Notifier

@HiltAndroidApp
class App : Hilt_App() {

    companion object {
        /**
         * Assigned in onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
            private set
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        ISUS.init(
            context = this,
            deviceType = 0,
            minCdnVersion = "",
            iam = IAM.config,
            certificate = getCertStream()
        )
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Notifier.init()
        CrashReport.initCrashReport(applicationContext)
    }
}
