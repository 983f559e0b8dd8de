/*
 * Shows a splash screen that waits for two things: the X5 web core being ready and the pre-login
 * environment arriving from SplashViewModel. Then it opens either the authorization screen or the
 * home screen. onCreate asks for the storage permission, and that callback starts loadX5. It also
 * collects the view-model flows, starts the ISUS service and calls preLogin. Each finished path
 * sets its own flag and calls launchHome, which acts only once both flags are true.
 */
package net.welnoto.safetycampus.ui.splash

import android.Manifest
import android.os.Bundle
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.caldara.isus.ISUS
import net.caldara.isus.command.CommandParser
import net.welnoto.safetycampus.App
import net.welnoto.safetycampus.IAM
import net.welnoto.safetycampus.TAG_TBS
import net.welnoto.safetycampus.data.OAuthRepository
import net.welnoto.safetycampus.databinding.SplashActivityBinding
import net.welnoto.safetycampus.receiver.NotifyReceiver
import net.welnoto.safetycampus.tool.copyAssets
import net.welnoto.safetycampus.tool.tbsFileDir
import net.welnoto.safetycampus.ui.home.MainActivity
import net.welnoto.safetycampus.ui.login.AuthorizeActivity
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var binding: SplashActivityBinding

    private val viewModel by viewModels<SplashViewModel>()

    @Inject
    lateinit var iam: IAM

    @Inject
    lateinit var isusReceiver: NotifyReceiver

    /**
     * Set on the first navigation, so later launchHome calls return without starting a second
     * activity.
     */
    private var launchingHome = false
    private var preLoginFinished = false
    private var x5Loaded = false

    // The X5 core goes to the app's own external files folder, which needs no storage
    // permission, so it loads whatever the answer.
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        loadX5()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 检查存储权限
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // 智慧校园服务接口预登录
        lifecycleScope.launch {
            // Collectors stop below STARTED and restart on return, so environmentFlow can emit
            // again and rerun iam.init and launchHome.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.environmentFlow.collect {
                        iam.init()
                        preLoginFinished = true
                        launchHome()
                    }
                }
                launch {
                    viewModel.errorFlow.collect {
                        // An error leaves preLoginFinished false, so the splash stays until a
                        // later environment emission.
                        Toast.makeText(App.context, "网络错误：$it", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        startISUS()

        viewModel.preLogin()
    }

    private fun loadX5() {
        lifecycleScope.launch(Dispatchers.IO) {
            val tbsPath = tbsFileDir(application)?.path + "/${TBS_FILE}"
            // 内核不可用或版本过旧时，从 assets 复制内核安装包
            if (!QbSdk.canLoadX5(application) || QbSdk.getTbsVersion(application) < TBS_VERSION) {
                copyAssets(TBS_FILE, tbsPath)
            }
            // Capacity 2 matches the two settings put below.
            val data = HashMap<String, Any>(2)
            data["use_speedy_classloader"] = true
            data["use_dexloader_service"] = true
            QbSdk.initTbsSettings(data)
            // Checked again after the possible asset copy and the new settings, which decides
            // between installing and finishing now.
            val canLoadX5 = QbSdk.canLoadX5(application)
            Log.d(TAG_TBS, "canLoadX5: $canLoadX5, version: ${QbSdk.getTbsVersion(application)}")
            // When loading is still impossible, the core is installed from tbsPath, and readiness
            // is reported by onInstallFinish rather than by this coroutine.
            if (!canLoadX5) {
                QbSdk.reset(application)
                QbSdk.setTbsListener(object : TbsListener {
                    override fun onDownloadFinish(code: Int) {
                    }

                    override fun onDownloadProgress(percent: Int) {
                    }

                    override fun onInstallFinish(code: Int) {
                        Log.d(TAG_TBS, "TBS onInstallFinish: $code, version: ${QbSdk.getTbsVersion(application)}")
                        // x5Loaded is set whatever the install code is, so navigation never waits
                        // on the install result.
                        x5Loaded = true
                        launchHome()
                    }
                })
                QbSdk.reset(application)
                QbSdk.installLocalTbsCore(application, TBS_VERSION, tbsPath)
            } else {
                // Back on the main thread, the same dispatcher the lifecycleScope collectors use,
                // so the flags and navigation change on one thread here.
                withContext(Dispatchers.Main) {
                    x5Loaded = true
                    launchHome()
                }
            }
        }
    }

    private fun startISUS() {
        ISUS.getInstance().startService()
        // The receiver is registered on the application context, so it outlives this activity
        // after finish, and being not exported it gets no broadcasts from other apps.
        ContextCompat.registerReceiver(applicationContext, isusReceiver, IntentFilter(CommandParser.ACTION_COMMAND), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun launchHome() {
        // For example, if X5 is ready first, x5Loaded is true but preLoginFinished is false, so it
        // returns. The later environment emission finds both true and navigates.
        if (x5Loaded && preLoginFinished) {
            if (launchingHome) return
            launchingHome = true

            // decodeString can give null, and orEmpty treats null and an empty token alike.
            val token = MMKV.defaultMMKV().decodeString(OAuthRepository.ACCESS)
            // 没有 token 时进入授权页
            if (token.orEmpty().isEmpty()) {
                val i = Intent(this, AuthorizeActivity::class.java)
                startActivity(i)
            } else {
                val i = Intent(this, MainActivity::class.java)
                startActivity(i)
            }
            // Removes the splash so Back from the next screen does not return here.
            finish()
        }
    }

    companion object {
        /**
         * The asset name and TBS_VERSION go together: the installed version is compared with
         * TBS_VERSION, and installLocalTbsCore is given both.
         */
        private const val TBS_FILE = "046007_x5.tbs.apk"
        private const val TBS_VERSION = 46007
    }
}
