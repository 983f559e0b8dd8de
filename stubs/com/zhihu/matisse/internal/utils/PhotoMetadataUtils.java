// Stand-in for the Matisse album picker (com.zhihu.matisse): reads an image's size and formats byte counts.
package com.zhihu.matisse.internal.utils;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    /**
     * The image's width and height, read without decoding the pixels; (-1, -1) when the data is not
     * an image, null when the Uri cannot be opened.
     */
    public static Point getBitmapBound(ContentResolver resolver, Uri uri) {
        if (resolver == null || uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
        return new Point(options.outWidth, options.outHeight);
    }

    /** The size in megabytes (1024 * 1024 bytes), rounded to one decimal. */
    public static float getSizeInMB(long sizeInBytes) {
        return Math.round(sizeInBytes * 10f / (1024f * 1024f)) / 10f;
    }
}
