/*
 * Exposes miscellaneous device functions through one shared instance that delegates to
 * BaseService. The GPIO and sensor methods build a JSON request, send it with request() under the
 * service name "misc" and a method name, and read one key from the reply. JSONException and
 * LamyException are caught, logged and turned into false, -1 or null. The shell and svsh-open
 * calls catch only LamyException, and the other svsh calls forward with no handling at all.
 */
package android.lamy.misc;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class Misc {
    private final static String TAG = "LamyMisc";
    
    // misc related
    private static BaseService mService = BaseService.getService();
    private final static String sSrvName = "misc";

    /**
     * Holder idiom: the instance is built on the first getMisc() call, and the private constructor
     * keeps it the only one.
     */
    private static class MiscSingleton {
        public static final Misc inst = new Misc();
    }

    public static Misc getMisc() {
        return MiscSingleton.inst;
    }

    private Misc() {
    }

    /**
     * True means only that no LamyException was thrown. The failure log reads cmd.req and cmd.rsp,
     * so cmd must not be null.
     */
    public boolean runShell(Cmd cmd) {
        try {
            mService.misc_runShell(cmd);
            return true;
        } catch (LamyException e) {
            e.printStackTrace();
            LamyLog.e(TAG, "runShell " + cmd.req + " failed:" + cmd.rsp);
        }
        return false;
    }

    /**
     * Returns true unless the service throws LamyException, and logs the id on failure.
     */
    public boolean svshOpen(int id) {
        try {
            mService.misc_svshOpen(id);
            return true;
        } catch (LamyException e) {
            e.printStackTrace();
            LamyLog.e(TAG, "svsh_open id:" + id);
        }
        return false;
    }
    
    /**
     * These three forward directly, so any result or runtime exception from the service reaches
     * the caller unchanged.
     */
    public String svshGetURL() {
        return mService.misc_svshGetURL();
    }

    public int svshVerify(String code) {
        return mService.misc_svshVerify(code);
    }

    public void svshClose() {
        mService.misc_svshClose();
    }

    /**
     * For example, setGPIOLevel(3, 1) sends {"index":3,"level":1} as setGpioLevel. The reply is
     * ignored, so true means only that the request completed without an exception.
     */
    public boolean setGPIOLevel(int index, int level) {
        try {
            JSONObject req = new JSONObject();
            req.put("index", index);
            req.put("level", level);
            mService.request(sSrvName, "setGpioLevel", req);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, String.format("set GPIO(%d) level as %d failed", index, level));
        return false;
    }

    public int getGPIOLevel(int index) {
        try {
            JSONObject req = new JSONObject();
            req.put("index", index);
            JSONObject rsp = mService.request(sSrvName, "getGpioLevel", req);
            // A reply without an integer "level" makes getInt throw, which leads to the -1 path
            // below.
            return rsp.getInt("level");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, String.format("get GPIO(%d) level failed", index));
        return -1;
    }

    public boolean setGPIOConfig(int index, GPIOConf conf) {
        JSONObject confJson = GPIOConf.exportToJson(conf);

        // A null conf makes exportToJson return null, so the call fails here without contacting
        // the service.
        if (confJson == null) {
            LamyLog.e(TAG, "invalid gpio conf:" + conf);
            LamyLog.e(TAG, String.format("set GPIO(%d) conf failed", index));
            return false;
        }

        try {
            JSONObject req = new JSONObject();
            req.put("index", index);
            // The config is nested as an object, for example
            // {"index":2,"conf":{"func":0,"pull":1,"driverStrong":10,"enable":true}}.
            req.put("conf", confJson);
            mService.request(sSrvName, "setGpioConfig", req);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, String.format("set GPIO(%d) conf failed:%s", index, conf.toString()));
        return false;
    }

    public GPIOConf getGPIOConfig(int index) {
        try {
            JSONObject req = new JSONObject();
            req.put("index", index);
            JSONObject rsp = mService.request(sSrvName, "getGpioConfig", req);
            JSONObject conf = rsp.getJSONObject("conf");
            // importFromJson returns null when func or pull is missing, and that null is returned
            // directly without the failure log below.
            return GPIOConf.importFromJson(conf);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, String.format("get GPIO(%d) conf failed", index));
        return null;
    }
    
    /**
     * Each sensor getter sends getExtSensorVal with only the name changed and returns the reply's
     * "val" as a string. A missing "val" makes getString throw, which gives the logged null.
     */
    public String getTemperature() {
        try {
            JSONObject req = new JSONObject();
            req.put("name", "temperature");
            JSONObject rsp = mService.request(sSrvName, "getExtSensorVal", req);
            return rsp.getString("val");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "get temperature failed");
        return null;
    }

    /**
     * Same request shape as getTemperature, with the name "humidity".
     */
    public String getHumidity() {
        try {
            JSONObject req = new JSONObject();
            req.put("name", "humidity");
            JSONObject rsp = mService.request(sSrvName, "getExtSensorVal", req);
            return rsp.getString("val");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "get humidity failed");
        return null;
    }

    public String getWaterImmersion() {
        try {
            JSONObject req = new JSONObject();
            req.put("name", "water_immersion");
            JSONObject rsp = mService.request(sSrvName, "getExtSensorVal", req);
            return rsp.getString("val");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "get water immersion failed");
        return null;
    }

    public String getVibrate() {
        try {
            JSONObject req = new JSONObject();
            req.put("name", "vibrate");
            JSONObject rsp = mService.request(sSrvName, "getExtSensorVal", req);
            return rsp.getString("val");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "get vibrate failed");
        return null;
    }

    public String getSmokeSensation() {
        try {
            JSONObject req = new JSONObject();
            req.put("name", "smoke_sensation");
            JSONObject rsp = mService.request(sSrvName, "getExtSensorVal", req);
            return rsp.getString("val");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "get smoke sensation failed");
        return null;
    }

    public String getGateMagnetic() {
        try {
            JSONObject req = new JSONObject();
            req.put("name", "gate_magnetic");
            JSONObject rsp = mService.request(sSrvName, "getExtSensorVal", req);
            return rsp.getString("val");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "get gate magnetic failed");
        return null;
    }

    /**
     * Plain holder passed to runShell; both req and rsp are printed when the call fails.
     */
    public static class Cmd {
        public String req;
        public String rsp;
    }

    public static void main(String[] a) {
    }
}
