package android.lamy.log;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LamyLogManager {

    private static final String TAG = "LamyLogManager";
    private static final String AUTHORITY = "DHLogs";
    private static final String DEFAULT_USER = "System";
    private static final String DEFAULT_IP = "local";
    private static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/log");

    /**
     * Uses "local" as the IP, the same default the five-argument form applies to an empty ipAddr.
     */
    public static void makeLog(Context context, String user, String content, int category_id) {

        makeLog(context, user, content, DEFAULT_IP, category_id);
    }

    public static void makeLog(Context context, String user, String content, String ipAddr, int category_id) {
        ContentResolver cr = context.getContentResolver();
        ContentValues cv = new ContentValues();
        // TextUtils.isEmpty is true for both null and "", so either becomes "System". The content
        // is stored as given, even when it is null.
        user = TextUtils.isEmpty(user) ? DEFAULT_USER : user;
        cv.put("user", user);
        cv.put("content", content);
        ipAddr = TextUtils.isEmpty(ipAddr) ? DEFAULT_IP : ipAddr;
        cv.put("ip", ipAddr);
        // Stored as text in the form yyyy-MM-dd HH:mm:ss in the device's default time zone, with
        // no zone in the string.
        cv.put("record_time", date2String(new Date()));
        cv.put("category_id", category_id);
        cr.insert(CONTENT_URI, cv);
    }

    public static List<LamyLogBean> findLogs(Context context) {
        // A null context yields null, while a null cursor or a query with no rows yields an empty
        // list.
        if (context == null) {
            return null;
        }
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        List<LamyLogBean> list = new ArrayList<LamyLogBean>();
        try {
            cursor = cr.query(CONTENT_URI, null, null, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    list.add(fetchLamyLogBean(cursor));
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return list;
    }

    public static List<LamyLogBean> findLogsByCategory(Context context, int category_id) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        List<LamyLogBean> list = new ArrayList<LamyLogBean>();
        try {
            // The category number is bound as a string selection argument, so 5 becomes "5" in
            // category_id=?.
            cursor = cr.query(CONTENT_URI, null, "category_id=?", new String[] { String.valueOf(category_id) },
                    null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    list.add(fetchLamyLogBean(cursor));
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Columns are looked up by name, so the provider's column order does not matter.
     */
    private static LamyLogBean fetchLamyLogBean(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        LamyLogBean lamyLogBean = new LamyLogBean();
        lamyLogBean.setUser(cursor.getString(cursor.getColumnIndex("user")));
        lamyLogBean.setContent(cursor.getString(cursor.getColumnIndex("content")));
        lamyLogBean.setIp(cursor.getString(cursor.getColumnIndex("ip")));
        lamyLogBean.setRecord_time(cursor.getString(cursor.getColumnIndex("record_time")));
        lamyLogBean.setCategory_id(cursor.getInt(cursor.getColumnIndex("category_id")));

        return lamyLogBean;
    }

    private static String date2String(Date date) {
        // A new formatter is made on each call because SimpleDateFormat instances are not safe to
        // share across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
}
