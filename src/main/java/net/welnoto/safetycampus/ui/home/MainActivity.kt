/*
 * Hosts the home screen: a web view showing a page under the platform's static address, an avatar
 * button and GPS location reporting. On creation it asks for location and notification
 * permissions, collects the view model's login, user, logout and error flows while the screen is
 * at least started, and then asks the view model to log in. Each login result loads the home page
 * with cookies. A RESULT_OK from settings triggers logout, and a successful logout clears web view
 * storage and cookies before opening the authorize screen. Location comes from GPS listener
 * updates and a periodic last-known read, and both go to the view model.
 */
package net.welnoto.safetycampus.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.CookieManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.caldara.isus.preference.PreferenceManager
import net.welnoto.safetycampus.App
import net.welnoto.safetycampus.TAG_LOCATION
import net.welnoto.safetycampus.TAG_WEB
import net.welnoto.safetycampus.databinding.MainActivityBinding
import net.welnoto.safetycampus.ui.SettingsActivity
import net.welnoto.safetycampus.ui.login.AuthorizeActivity

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Set in onCreate before any collector or click listener can touch it.
     */
    private lateinit var binding: MainActivityBinding
    private val viewModel by viewModels<MainViewModel>()
    /**
     * Lazy, so the system service is looked up only on first use, after the activity has a
     * context.
     */
    private val locationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    /**
     * A single instance, so removeUpdates in onDestroy detaches the same listener that getLocation
     * registered.
     */
    private val locationListener by lazy {
        object : LocationListener {
            /**
             * Fixes delivered within the time and distance bounds set in getLocation take the same
             * reporting path as the periodic read.
             */
            override fun onLocationChanged(location: Location) {
                reportLocation(location)
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                super.onStatusChanged(provider, status, extras)
            }

            override fun onProviderEnabled(provider: String) {
                super.onProviderEnabled(provider)
            }

            override fun onProviderDisabled(provider: String) {
                super.onProviderDisabled(provider)
            }
        }
    }

    // Location tracking starts only when every requested permission was granted
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.isEmpty() || result.all { it.value || it.key == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU }) {
            // An empty result also starts tracking. POST_NOTIFICATIONS is in the same request, so
            // denying it also stops location tracking; before Android 13 there is no such
            // permission (notifications are allowed) and it always reads denied, so it does not count.
            getLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback above decides whether tracking starts, and this request runs on every
        // onCreate, including after recreation.
        permissionLauncher.launch(arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS,
        ))

        binding.avatarIv.setOnClickListener {
             // The request code lets onActivityResult pick out the settings result, and only
             // RESULT_OK leads to logout.
             startActivityForResult(Intent(this@MainActivity, SettingsActivity::class.java), REQUEST_SETTING)
        }

        lifecycleScope.launch {
            // Collectors are cancelled when the activity drops below STARTED and restarted when it
            // returns. Each launch is a separate child so one suspended collect does not block the
            // others.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loginResultFlow.collect { loginResult ->
                        Log.i("Walker", "login result: $loginResult")
                        // Tags crash reports with the logged-in uid.
                        CrashReport.setUserId("${loginResult.uid}")
                        // Every login result reloads the home page through loadUrlWithCookie.
                        binding.webview.loadUrlWithCookie(H5_URL)
                    }
                }
                launch {
                    viewModel.userInfoFlow.collect { user ->
                        binding.avatarIv.load(user.avatar) { imageConfig(this) }
                    }
                }
                launch {
                    viewModel.logoutFlow.collect { success: Boolean ->
                        if (success) {
                            // Removes the web view databases and all cookies, and flush writes the
                            // cookie removal to storage. Then finish takes this screen off the
                            // back stack behind the authorize screen.
                            deleteDatabase("webview.db")
                            deleteDatabase("webviewCache.db")
                            CookieManager.getInstance().removeAllCookies { }
                            CookieManager.getInstance().flush()
                            startActivity(Intent(this@MainActivity, AuthorizeActivity::class.java))
                            finish()
                        }
                    }
                }
                launch {
                    viewModel.errorFlow.collect { error ->
                        Toast.makeText(App.context, "网络错误：$error", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        // Starts the login whose result the first collector turns into a page load.
        viewModel.login()
    }

    override fun onResume() {
        super.onResume()

        // currentTab is a top-level value in the widget package, and an empty string means there
        // is nothing to refresh. Example: tab "2_1" at time 123 gives REFRESH_URL + "2_1" +
        // "%26ts%3D123", so every refresh URL differs.
        if (net.welnoto.safetycampus.widget.currentTab.isNotEmpty()) {
            (REFRESH_URL + net.welnoto.safetycampus.widget.currentTab+ "%26ts%3D${System.currentTimeMillis()}").apply {
                Log.d(TAG_WEB, "refresh home url: $this")
                binding.webview.loadUrlWithCookie(this)
            }
            // Cleared after use, so each set value causes one reload.
            net.welnoto.safetycampus.widget.currentTab = ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SETTING && resultCode == Activity.RESULT_OK) {
            viewModel.logout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops listener updates. The periodic loop in getLocation belongs to lifecycleScope,
        // which is cancelled when the activity is destroyed.
        locationManager.removeUpdates(locationListener)
    }

    /**
     * The permission lint check is suppressed because this is reached only from the permission
     * callback.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        // If GPS is off at this moment, nothing is registered and nothing retries later.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, GPS_MIN_TS, GPS_MIN_DISTANCE, locationListener)
            // Loops until lifecycleScope is cancelled. Each round reads on Main and then waits, so
            // the first read happens at once.
            lifecycleScope.launch(Dispatchers.IO) {
                while (true) {
                    withContext(Dispatchers.Main) {
                        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        Log.d(TAG_LOCATION, "Last Known Location: (${location?.longitude}, ${location?.latitude})")
                        if (location != null) {
                            reportLocation(location)
                        }
                    }
                    // Suspends without blocking the IO thread between reads.
                    delay(GPS_REPORT_INTERVAL)
                }
            }
        }
    }

    private fun reportLocation(location: Location) {
        Log.d(TAG_LOCATION, "Location: (${location.longitude}, ${location.latitude}, ${location.accuracy})")
        // Longitude comes before latitude, and accuracy is in meters as Location reports it. Every
        // report also shows a short toast.
        viewModel.updateGps(location.longitude, location.latitude, location.accuracy)
        Toast.makeText(this, "Report Location(${location.longitude}, ${location.latitude}, ${location.accuracy})", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shared avatar request settings: fade in, show the default avatar while loading and on
     * failure, and crop to a circle.
     */
    private fun imageConfig(builder: ImageRequest.Builder) {
        builder.apply {
            crossfade(true)
            placeholder(net.welnoto.safetycampus.R.mipmap.default_avatar)
            error(net.welnoto.safetycampus.R.mipmap.default_avatar)
            transformations(CircleCropTransformation())
        }
    }
    companion object {
        private const val REQUEST_SETTING = 100
        /**
         * 10 s and 10 m are the minimum time and distance passed to requestLocationUpdates.
         */
        private const val GPS_MIN_TS = 10_000L
        private const val GPS_MIN_DISTANCE = 10F
        /**
         * 10 × 60 × 1000 = 600000 ms between last-known reads.
         */
        private const val GPS_REPORT_INTERVAL = 10L * 60 *1000L // 10 min
        /**
         * Read from PreferenceManager once, when the companion is initialized, so the URL keeps
         * that platformStatic value.
         */
        internal val H5_URL = PreferenceManager.getInstance().platformStatic +
                "html/chosePageV2/dist/index.html?clientType=teacher&redirect_uri=%2Fhtml%2FsafetySchoolH5%2Fdist%2Findex.html%3FchoseTab%3D1_1"

        /**
         * Ends in an encoded tab parameter with no value, which onResume fills with the tab id and
         * a timestamp.
         */
        private val REFRESH_URL = PreferenceManager.getInstance().platformStatic +
                "html/chosePageV2/dist/index.html?clientType=teacher&redirect_uri=%2Fhtml%2FsafetySchoolH5%2Fdist%2Findex.html%3FchoseTab%3D"
    }
}
