/*
 * Data holder for device information exchanged with the system service as JSON. importFromJson
 * builds an instance from a reply object and exportToJson writes one back under the same keys.
 * Each key matches its field name except serialNo, which uses "serialNum".
 */
package android.lamy.system;

import android.lamy.utils.LamyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfo {
    public String androidVersion = "";
    public String kernelVersion = null;
    public long memSize = 0;
    public long memUage = 0;
    /**
     * -1 means the capacity is unknown; Magicbox overwrites both capacities with locally measured
     * MiB values.
     */
    public float internalStorageCap = -1.0f;
    public float remainingInternalStorageCap = -1.0f;
    public int cpuUage = 0;
    public String productModel = null;
    public String serialNo = null;

    /**
     * Returns null for null input or when "androidVersion" is absent. Every other key is optional
     * and falls back to the field's default value.
     */
    public static SystemInfo importFromJson(JSONObject json) {
        if (json == null)
            return null;

        // isNull is true both for a missing key and for an explicit JSON null, so only a present,
        // non-null value reaches getString.
        if (json.isNull("androidVersion")) {
            LamyLog.e("SystemInfo", "item 'androidVersion' is not present in SystemInfo json");
            return null;
        }

        try {
            SystemInfo obj = new SystemInfo();
            obj.androidVersion = json.getString("androidVersion");
            // The null fallback keeps absent string fields null instead of turning them into empty
            // strings.
            obj.kernelVersion = json.optString("kernelVersion", null);
            obj.memSize = json.optLong("memSize", 0);
            obj.memUage = json.optLong("memUage", 0);
            obj.cpuUage = json.optInt("cpuUage", 0);
            obj.productModel = json.optString("productModel", null);
            obj.serialNo = json.optString("serialNum", null);
            // optDouble yields a double that is narrowed to float; an absent key leaves -1.
            obj.internalStorageCap = (float) json.optDouble("internalStorageCap", -1.0f);
            obj.remainingInternalStorageCap = (float) json.optDouble("remainingInternalStorageCap", -1.0f);

            return obj;
        } catch (JSONException e) {
            LamyLog.e("SystemInfo", "parse SystemInfo json failed", e);
            return null;
        }
    }

    /**
     * JSONObject.put with a null value removes the key, so null string fields are left out and
     * read back as null by importFromJson.
     */
    public static JSONObject exportToJson(SystemInfo obj) {
        if (obj == null)
            return null;

        try {
            JSONObject json = new JSONObject();
            json.put("androidVersion", obj.androidVersion);
            json.put("kernelVersion", obj.kernelVersion);
            json.put("memSize", obj.memSize);
            json.put("memUage", obj.memUage);
            json.put("productModel", obj.productModel);
            json.put("serialNum", obj.serialNo);
            json.put("cpuUage", obj.cpuUage);
            json.put("internalStorageCap", obj.internalStorageCap);
            json.put("remainingInternalStorageCap", obj.remainingInternalStorageCap);
            return json;
        } catch (JSONException e) {
            LamyLog.e("SystemInfo", "parse SystemInfo json failed", e);
            return null;
        }
    }
}
