/*
 * Holds one GPIO pin's settings and converts them to and from JSON with the keys func, pull,
 * driverStrong and enable. importFromJson needs func and pull and keeps the field defaults for the
 * other two keys when they are absent, while exportToJson always writes all four.
 */
package android.lamy.misc;

import android.lamy.utils.LamyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GPIOConf {
    /**
     * These defaults remain when importFromJson sees no driverStrong or enable key. func and pull
     * always come from the JSON.
     */
    int func = 0;
    int pull = 1;
    int driverStrong = 10;
    boolean enable = true;

    @Override
    public String toString() {
        return String.format("func=%d, pull=%d, driverstring=%d, enable=%s", func, pull, driverStrong, enable ? "true" : "false");
    }

    public static GPIOConf importFromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }

        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // returns null.
        if (jo.isNull("func")) {
            LamyLog.e("GPIOConf", "item 'func' is not present in gpioconf json");
            return null;
        }

        if (jo.isNull("pull")) {
            LamyLog.e("GPIOConf", "item 'pull' is not present in gpioconf json");
            return null;
        }

        try {
            GPIOConf conf = new GPIOConf();
            conf.func = jo.getInt("func");
            conf.pull = jo.getInt("pull");

            // has() is true even for an explicit null, and getInt then throws, so the method
            // returns null. For example, {"func":1,"pull":0} gives func 1, pull 0, driverStrong 10
            // and enable true.
            if (jo.has("driverStrong")) {
                conf.driverStrong = jo.getInt("driverStrong");
            }
            if (jo.has("enable")) {
                conf.enable = jo.getBoolean("enable");
            }
            return conf;
        } catch (JSONException e) {
            LamyLog.e("GPIOConf","parse GPIOConf json failed", e);
        }

        return null;
    }

    public static JSONObject exportToJson(GPIOConf conf) {
        if (conf == null) {
            return null;
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put("func", conf.func);
            jo.put("pull", conf.pull);
            jo.put("driverStrong", conf.driverStrong);
            jo.put("enable", conf.enable);
            return jo;
        } catch (JSONException e) {
            LamyLog.e("GPIOConf","GPIOConf exportToJson failed", e);
        }
        return null;
    }
}
