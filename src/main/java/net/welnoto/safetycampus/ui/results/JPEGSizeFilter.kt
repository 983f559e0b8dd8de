/*
 * Rejects JPEG and PNG picks in the Matisse picker that are unreadable or larger than a byte limit
 * set at construction. Matisse calls filter for each item, and a non-null cause blocks the pick
 * and shows a dialog.
 */
package net.welnoto.safetycampus.ui.results

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils

/**
 * 设置图片大小限制
 */
class JPEGSizeFilter(private val mMaxSizeInBytes: Long) : Filter() {

    override fun constraintTypes(): Set<MimeType> {
        return hashSetOf(MimeType.JPEG, MimeType.PNG)
    }

    /**
     * needFiltering checks the item against constraintTypes, so other types pass with no cause.
     */
    override fun filter(context: Context?, item: Item?): IncapableCause? {
        if (!needFiltering(context, item))
            return null

        // The bound is read before item is null-checked, so a null item or context only shows up
        // as a null size here.
        val size = PhotoMetadataUtils.getBitmapBound(context?.contentResolver, item?.getContentUri())
        // A missing bound, zero byte size or negative dimension means the image could not be
        // decoded, so it is reported as invalid.
        if (item == null || size == null || item.size == 0L || size.x < 0 || size.y < 0)
            return IncapableCause(IncapableCause.DIALOG, "无效图片")
        if (item.size > mMaxSizeInBytes) {
            return IncapableCause(IncapableCause.DIALOG, "大小不超过" + PhotoMetadataUtils.getSizeInMB(mMaxSizeInBytes) + "M")
        }
        return null
    }
}
