/*
 * Activity result contract that opens the Matisse album picker for JPEG and PNG images and returns
 * the picked URIs. The Int input is the maximum number of images the user may select. The builder
 * chain records the picker settings before the intent to MatisseActivity is returned.
 */
package net.welnoto.safetycampus.ui.results

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.ui.MatisseActivity
import java.util.EnumSet

class TakePictureFromAlbum : ActivityResultContract<Int, List<Uri>?>() {
    override fun createIntent(context: Context, input: Int): Intent {
        // 从相册选择
        Matisse.from(context as? AppCompatActivity)
            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
            .countable(true)
            .capture(false)
            .addFilter(JPEGSizeFilter(1024L*1024*10))
            .captureStrategy(
                CaptureStrategy(
                    false,
                    "net.welnoto.safetycampus.provider"
                )
            )
            .maxSelectable(input)
            .imageEngine(GlideEngine())
            .let {
                // The builder result is discarded: only a plain intent is returned, after the
                // chain above has run.
                return Intent(context, MatisseActivity::class.java)
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
        // A cancelled picker gives null rather than an empty list, so callers must check for null.
        return if (resultCode == Activity.RESULT_OK) Matisse.obtainResult(intent) else null
    }
}
