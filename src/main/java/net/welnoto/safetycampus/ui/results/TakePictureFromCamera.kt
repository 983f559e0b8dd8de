package net.welnoto.safetycampus.ui.results

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a picture with the camera into a file of the app's cache, shared through the app's
 * FileProvider; gives that Uri on RESULT_OK, null otherwise.
 */
class TakePictureFromCamera : ActivityResultContract<Unit, Uri?>() {
    private var pictureUri: Uri? = null

    override fun createIntent(context: Context, input: Unit): Intent {
        val dir = File(context.cacheDir, "pictures").apply { mkdirs() }
        val file = File(dir, "capture_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, "net.welnoto.safetycampus.provider", file)
        pictureUri = uri
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK) pictureUri else null
    }
}
