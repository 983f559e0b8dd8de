// Stand-in for the X5 web view SDK (com.tencent.smtt): settings of a WebView, kept in the wrapped android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

    /** Same names as android.webkit.WebSettings.LayoutAlgorithm. */
    public enum LayoutAlgorithm {
        NORMAL,
        SINGLE_COLUMN,
        NARROW_COLUMNS,
        TEXT_AUTOSIZING
    }

    private final android.webkit.WebSettings settings;

    // The platform dropped the application cache: these values are only kept.
    private boolean appCacheEnabled;
    private String appCachePath;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public boolean getJavaScriptEnabled() {
        return settings.getJavaScriptEnabled();
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public boolean getUseWideViewPort() {
        return settings.getUseWideViewPort();
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public boolean getDomStorageEnabled() {
        return settings.getDomStorageEnabled();
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setAppCacheEnabled(boolean enabled) {
        appCacheEnabled = enabled;
    }

    public void setAppCachePath(String path) {
        appCachePath = path;
    }

    public int getCacheMode() {
        return settings.getCacheMode();
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public boolean getDatabaseEnabled() {
        return settings.getDatabaseEnabled();
    }

    public void setDatabaseEnabled(boolean enabled) {
        settings.setDatabaseEnabled(enabled);
    }

    public int getMixedContentMode() {
        return settings.getMixedContentMode();
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public boolean getAllowFileAccess() {
        return settings.getAllowFileAccess();
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public boolean getLoadWithOverviewMode() {
        return settings.getLoadWithOverviewMode();
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public LayoutAlgorithm getLayoutAlgorithm() {
        return LayoutAlgorithm.valueOf(settings.getLayoutAlgorithm().name());
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public String getUserAgentString() {
        return settings.getUserAgentString();
    }

    public void setUserAgentString(String userAgent) {
        settings.setUserAgentString(userAgent);
    }
}
