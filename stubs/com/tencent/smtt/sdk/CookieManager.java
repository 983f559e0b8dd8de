// Stand-in for the X5 web view SDK (com.tencent.smtt): the web view's cookie store, delegating to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

import android.webkit.ValueCallback;

public class CookieManager {

    private static CookieManager instance;

    private CookieManager() {
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) {
            instance = new CookieManager();
        }
        return instance;
    }

    public void setAcceptCookie(boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        android.webkit.CookieManager.getInstance().setCookie(url, value);
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        android.webkit.CookieManager.getInstance().removeAllCookies(callback);
    }

    public void flush() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
