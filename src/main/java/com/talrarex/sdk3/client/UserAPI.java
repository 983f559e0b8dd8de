/*
 * Lazily created singleton that starts the UNF client API and passes version and support queries
 * through to it. Its init disables the ID check and tries the middleware; if that fails, it still
 * reports success when the XbhManager interface answers a version request.
 */
package com.talrarex.sdk3.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.security.KeyStore;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.client.API;

public class UserAPI {
    private static final String TAG = "UserAPI";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    private static volatile UserAPI instance = null;
    private UserAPI() {
    }
    public static UserAPI getInstance(){
        if(instance==null){
            synchronized (UserAPI.class){
                if(instance==null){
                    instance=new UserAPI();
                }
            }
        }
        return instance;
    }
    public boolean init(Context context){
        API.getInstance().setCheckID(false);
        boolean isMW3 = API.getInstance().init(context);
        if (!isMW3) {
            // 中间件初始化失败时，检查XbhManager接口是否可用
            try{
                // Fallback probe: if getting the manager or its API version throws, the exception
                // is logged and init returns false; if it returns normally, init reports true.
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAPIVersion();
                return true;
            }catch(Exception e){
                Log.d(TAG, "init: XbhManagerInf error");
            }
            return isMW3;
        }else{
            return isMW3;
        }
    }
    public boolean checkApi(){
        return API.getInstance().checkApi();
    }

    public String getMiddleVersion(Context context) throws PackageManager.NameNotFoundException {
        return API.getInstance().getMiddleVersion(context);
    }

    public static boolean isSupportMW3(Context mContext){
        return API.getInstance().isSupprotMW3(mContext);
    }
    public  int getMiddleWareApiLevel(){
        return API.getInstance().UNFGetMiddleWareApiLevel();
    }

    /**
     * Fixed string, not read from the device.
     */
    public String getSdkVersion(){
        return "3.0.0.64-202209261144";
    }
}
