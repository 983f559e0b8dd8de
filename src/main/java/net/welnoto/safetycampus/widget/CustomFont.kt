/*
 * Holds one icon typeface, loaded from app assets on first access and reused afterward.
 */
package net.welnoto.safetycampus.widget

import android.graphics.Typeface
import net.welnoto.safetycampus.App

/**
 * 自定义字体
 *
 * @see typeface 👉 懒加载字体属性
 */
object CustomFont {

    /**
     * 字体路径
     */
    private const val FONT_URL = "fonts/iconfont.ttf"

    /**
     * 字体
     */
    val typeface: Typeface by lazy {
        // App.context must be ready at first read.
        return@lazy Typeface.createFromAsset(App.context.assets, FONT_URL)
    }

}
