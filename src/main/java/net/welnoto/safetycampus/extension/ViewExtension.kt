/*
 * View helpers that switch a view's visibility with a 500 ms alpha fade, plus one that decodes a
 * Base64 image string into an ImageView.
 */
package net.welnoto.safetycampus.extension

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView

const val ANIMATOR_DURATION = 500L

/**
 * The getter builds a new animation on each access, so views never share one animation instance.
 */
val showAction
        get() = AlphaAnimation(0f, 1f).also {
            it.duration = ANIMATOR_DURATION
        }

val hideAction
        get() = AlphaAnimation(1f, 0f).also {
            it.duration = ANIMATOR_DURATION
        }

/**
 * @param needAnimation 是否需要动画效果
 */
fun View.show(needAnimation: Boolean = true) {
    // A view that is already visible is left untouched, so repeated calls do not restart the fade.
    if (this.visibility != View.VISIBLE) {
        if (needAnimation) {
            startAnimation(showAction)
        }
        this.visibility = View.VISIBLE
    }
}

/**
 * @param hold 是否占用原本的空间
 * @param needAnimation 是否需要动画效果
 */
fun View.hide(hold: Boolean = true, needAnimation: Boolean = true) {
    // Views that are already invisible or gone are left as they are, and no animation starts.
    if (this.visibility == View.VISIBLE) {
        if (needAnimation) {
            startAnimation(hideAction)
        }
        this.visibility = if (hold)
            View.INVISIBLE
        else
            View.GONE
    }
}

/**
 * @param base64 [String] 图片数据
 * @param flag [Int] [Base64] 值
 */
fun ImageView.setBase64(
    base64: String,
    flag: Int = Base64.DEFAULT
) {
    // Only the JPEG data-URL prefix is removed before decoding; the rest of the string is passed
    // to decode unchanged.
    val base64Data = base64.replace("data:image/jpeg;base64,", "")
    val bytes = Base64.decode(base64Data, flag)
    val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    this.setImageBitmap(image)
}
