/*
 * Shows a web page and connects it to native picture capture and album selection. capturePicture
 * asks for camera permission and then opens the camera, while selectPicture opens the album
 * picker. Picked pictures go to the view model for upload, and an empty pick is reported to the
 * web view as a cancel. Upload outcomes come back through three view-model flows, which are
 * collected only while the activity is started and then passed to the web view.
 */
package net.welnoto.safetycampus.ui.hybrid

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.welnoto.safetycampus.databinding.H5ActivityBinding
import net.welnoto.safetycampus.ui.results.TakePictureFromAlbum
import net.welnoto.safetycampus.ui.results.TakePictureFromCamera

@AndroidEntryPoint
class H5Activity : Hilt_H5Activity() {
    lateinit var binding: H5ActivityBinding

    private val viewModel: H5ViewModel by viewModels()

    companion object {
        const val EXTRA_URL = "extra_url"
        
        fun launchPage(context: Context, url: String) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily because the intent is only ready once the activity exists; if the extra is
     * absent this is null, and onCreate then loads an empty string.
     */
    private val url by lazy { intent.getStringExtra(EXTRA_URL) }

    /**
     * If permission is denied, the camera is not opened and nothing is reported.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) cameraLauncher.launch(Unit)
    }

    /**
     * The single captured picture is wrapped in a one-item list and uploaded with the capture flag
     * set to true.
     */
    private val cameraLauncher = registerForActivityResult(TakePictureFromCamera()) {
        if (it != null) viewModel.uploadAttaches(listOf(it), true)
        else binding.webview.reportAttachesUploadResult(false, isCancel = true)
    }

    private val albumLauncher = registerForActivityResult(TakePictureFromAlbum()) {
        if (it != null) viewModel.uploadAttaches(it, false)
        else binding.webview.reportAttachesUploadResult(false, isCancel = true)
    }

    fun capturePicture() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    fun selectPicture(maxCount: Int) {
        albumLauncher.launch(maxCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = H5ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is registered before loading, so the web view receives the activity's
        // lifecycle events.
        lifecycle.addObserver(binding.webview)
        binding.webview.loadUrlWithCookie(url.orEmpty())

        lifecycleScope.launch {
            // The three collectors restart on each start and are cancelled below STARTED, so
            // results are not pushed to the web view while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.selectResultFlow.collect {
                        binding.webview.reportAttachesUploadResult(true, it, isCapture = false)
                    }
                }
                launch {
                    viewModel.captureResultFlow.collect {
                        binding.webview.reportAttachesUploadResult(true, it, isCapture = true)
                    }
                }
                launch {
                    viewModel.errorFlow.collect {
                        binding.webview.reportAttachesUploadResult(false, error = it)
                    }
                }
            }
        }
    }
}
