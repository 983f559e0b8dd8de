/*
 * Static helpers that decode a Base64 string into a Bitmap and read Android system properties
 * through reflection, keeping the caller's default when the lookup fails.
 */
package com.talrarex.sdk3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.lang.reflect.Method;

public class Utils {

    public static Bitmap utilConvertStringToBitmap(String string) {
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            // Malformed Base64 lands here and returns null. Bytes that are not an image also give
            // null, from decodeByteArray.
            return null;
        }
    }

    public static int getIntProperty(String key, int defaultValue) {
        int value = defaultValue;
        try {
            // android.os.SystemProperties is hidden, so it is reached through reflection
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getInt = clazz.getMethod("getInt", String.class, int.class);
            // The receiver is ignored for a static method, so passing clazz works. On any
            // reflection failure, defaultValue is kept.
            value = (int) getInt.invoke(clazz, key, defaultValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public static String getProperty(String key, String defaultValue) {
        // A null default becomes the text "null", so a missing key or failed lookup returns that
        // text rather than null.
        String value = (defaultValue == null) ? "null" : defaultValue;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            value = (String) get.invoke(clazz, key, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }
}
