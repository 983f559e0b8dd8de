/*
 * A web view that loads pages with stored cookies and routes each navigation either to an in-app
 * command handler or to a pending sign-in redirect. It also carries out the commands that page
 * content sends through SchemeParser. The init block sets up the view and its clients. Both
 * shouldOverrideUrlLoading overloads pass the URI to parseUri, which either hands custom-scheme
 * URLs to SchemeParser or resumes the continuation stored by oauth. Picture commands store their
 * callback in onComplete until reportAttachesUploadResult answers it. As a lifecycle observer, it
 * forwards resume and pause to the view and tears the view down on destroy.
 */
package net.welnoto.safetycampus.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.franmontiel.persistentcookiejar.persistence.SerializableCookie
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import dagger.hilt.android.AndroidEntryPoint

import java.security.cert.X509Certificate

import javax.inject.Inject

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import net.caldara.isus.network.se.SSLSocketFactoryProvider
import net.welnoto.safetycampus.IAM
import net.welnoto.safetycampus.TAG_TBS
import net.welnoto.safetycampus.TAG_WEB
import net.welnoto.safetycampus.extension.hide
import net.welnoto.safetycampus.model.RedirectResult
import net.welnoto.safetycampus.scheme.FunctionOwner
import net.welnoto.safetycampus.scheme.FunctionResult
import net.welnoto.safetycampus.scheme.SchemeParser
import net.welnoto.safetycampus.scheme.isCustomScheme
import net.welnoto.safetycampus.ssl.getX509Certificate
import net.welnoto.safetycampus.ssl.verifyCertWithClient
import net.welnoto.safetycampus.ssl.verifySavedCerts
import net.welnoto.safetycampus.tool.CrashReportException
import net.welnoto.safetycampus.ui.VideoPlayActivity
import net.welnoto.safetycampus.ui.hybrid.H5Activity

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.json.JSONObject

/**
 * Top-level and mutable, so one value is shared by every instance in the process; it starts empty
 * and is written only by changeTab.
 */
var currentTab = ""

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : Hilt_CustomWebView(context, attributeSet, defStyleAttr), DefaultLifecycleObserver, FunctionOwner {
    /**
     * Injected host activity, used to launch pages, finish the screen and change window flags.
     */
    @Inject
    lateinit var activity: Activity

    init {
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            domStorageEnabled = true
            setAppCacheEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            // An HTTPS page will not load HTTP subresources.
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            allowFileAccess = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            setAppCachePath(context.cacheDir.absolutePath)
            // The agent reads "welnoto-safety-", the app's versionName, then "
            // (android/<release>/<sdk>)", built from Build.VERSION.RELEASE and SDK_INT.
            userAgentString =
                "welnoto-safety-${
                    context.applicationContext.packageManager
                        .getPackageInfo(context.applicationContext.packageName, 0).versionName
                } (android/${android.os.Build.VERSION.RELEASE}/${android.os.Build.VERSION.SDK_INT})"
        }
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        setBackgroundColor(Color.TRANSPARENT)
        // Zeroing the background drawable's alpha along with the transparent color lets the host
        // layout show through wherever the page has no background.
        background?.alpha = 0

        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: com.tencent.smtt.sdk.WebView?,
                url: String?
            ): Boolean {
                // A null or empty URL is left to the default handling.
                if (url.isNullOrEmpty()) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                val uri = Uri.parse(url)
                Log.i(TAG_WEB, "shouldOverrideUrlLoadingLegacy: $uri")
                // clearQuery strips the query before reporting, so parameters such as code and
                // state are not included in the crash report.
                CrashReport.postCatchedException(CrashReportException("shouldOverrideUrlLoadingLegacy: ${uri.buildUpon().clearQuery().build()}"))
                // Returning true stops the view from loading the URL itself, because parseUri has
                // already handled it.
                return if (parseUri(uri)) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: com.tencent.smtt.sdk.WebView?,
                request: com.tencent.smtt.export.external.interfaces.WebResourceRequest?
            ): Boolean {
                // A missing request or URL falls back to the default handling, as the string
                // overload does for empty input.
                val uri = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
                Log.i(TAG_WEB, "shouldOverrideUrlLoading: $uri")
                CrashReport.postCatchedException(CrashReportException("shouldOverrideUrlLoading: ${uri.buildUpon().clearQuery().build()}"))
                return if (parseUri(uri)) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun onReceivedError(
                view: com.tencent.smtt.sdk.WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // Default handling runs first; the report only records the error and changes
                // nothing in the page.
                super.onReceivedError(view, errorCode, description, failingUrl)
                CrashReport.postCatchedException(
                    CrashReportException("onReceivedError: $errorCode, $description, $failingUrl")
                )
            }

            override fun onReceivedError(
                view: com.tencent.smtt.sdk.WebView?,
                request: WebResourceRequest?,
                error: com.tencent.smtt.export.external.interfaces.WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                CrashReport.postCatchedException(
                    CrashReportException(
                        "onReceivedError: ${request?.url}, ${error?.errorCode}, ${error?.description}"
                    )
                )
            }

            override fun onReceivedHttpError(
                view: com.tencent.smtt.sdk.WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                CrashReport.postCatchedException(
                    CrashReportException(
                        "onReceivedHttpError: ${request?.url}, ${errorResponse?.statusCode}, ${errorResponse?.reasonPhrase}, ${errorResponse?.responseHeaders}"
                    )
                )
            }

            // A certificate that passes verifySavedCerts is accepted at once. Otherwise the
            // handler and the current page URL go to verifyCertWithClient, which decides whether
            // to proceed.
            override fun onReceivedSslError(
                view: com.tencent.smtt.sdk.WebView?,
                handler: com.tencent.smtt.export.external.interfaces.SslErrorHandler?,
                error: com.tencent.smtt.export.external.interfaces.SslError?
            ) {
                Log.i(TAG_WEB, "onReceivedSslError: ${handler?.toString()}, ${error?.url}, ${error?.primaryError}")
                val certificate = error!!.certificate
                if (verifySavedCerts(getX509Certificate(certificate) as? X509Certificate, context)) {
                    handler?.proceed()
                } else {
                    //保存的证书验证不通过
                    verifyCertWithClient(handler, view!!.url!!, context)
                }
                CrashReport.postCatchedException(
                    CrashReportException("onReceivedError: ${handler?.toString()}, ${error.url}, ${error.primaryError}")
                )
            }

            // Answers every client-certificate request with the key and chain from
            // SSLSocketFactoryProvider; a null chain is passed on as null.
            override fun onReceivedClientCertRequest(
                view: com.tencent.smtt.sdk.WebView?,
                request: com.tencent.smtt.export.external.interfaces.ClientCertRequest?
            ) {
                Log.i(TAG_WEB, "onReceivedClientCertRequest: ${request?.host}")
                val (key, chain) = SSLSocketFactoryProvider.getClientCert()
                request?.proceed(key, chain?.toTypedArray())
            }
        }
        webChromeClient = object : WebChromeClient() {
            // Each console line is logged and reported. The super result is returned, so the
            // default console handling still decides.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val log =
                    "JS log: ${consoleMessage.message()} -- From line: ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
                Log.i(TAG_WEB, log)
                CrashReport.postCatchedException(CrashReportException("onConsoleMessage: $log"))
                return super.onConsoleMessage(consoleMessage)
            }
        }
        // Turns off remote debugging of page content for every web view in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        // Logs whether x5WebViewExtension is non-null.
        Log.d(TAG_TBS, "Use x5 kernel: ${x5WebViewExtension != null}")
    }

    /**
     * Decodes the string set stored under "cookies" in the default MMKV into cookies; a missing
     * set gives an empty list. Only unexpired cookies that match the URL, by domain, path and
     * secure flag, are kept. If the URL cannot be parsed, toHttpUrlOrNull yields null, the
     * comparison is false and no cookie is set.
     */
    private fun setCookies(url: String) {
        // createInstance must run before the getInstance().sync call at the end.
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        MMKV.defaultMMKV().decodeStringSet("cookies").run {
            this?.map {
                SerializableCookie().decode(it)
            } ?: emptyList<Cookie>()
        }.filter {
            it.expiresAt > System.currentTimeMillis() && url.toHttpUrlOrNull()?.let(it::matches) == true
        }.forEach {
            Log.e(TAG_WEB, "cookie: ${it.domain}: ${it.name}")
            // Each cookie is set under its own domain, using its full header-string form.
            cookieManager.setCookie(it.domain, it.toString())
        }
        CookieSyncManager.getInstance().sync()
    }

    /**
     * Cookies are written before loading so that the first request already carries them.
     */
    fun loadUrlWithCookie(url: String) {
        setCookies(url)
        loadUrl(url)
    }

    /**
     * The order of steps matters. FLAG_SECURE is cleared so that a screenshot block set through
     * screenShot does not stay on the activity. The view is then detached and stopped, and destroy
     * comes last because the view cannot be used after it.
     */
    private fun clean() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        clearHistory()
        hide()
        (parent as ViewGroup).removeView(this)
        stopLoading()
        removeAllViews()
        destroy()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Calls the view's own no-argument onResume, not this override.
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Tears the view down when the observed lifecycle ends.
        clean()
    }

    /**
     * Continuation of the latest oauth call; each call replaces the one before it.
     */
    private lateinit var redirectContinuation: CancellableContinuation<RedirectResult>

    /**
     * Suspends until parseUri sees a navigation to IAM.redirectHost, then returns the code and
     * state found in that URL. If the caller's coroutine is cancelled, the continuation is no
     * longer active and later redirects are ignored.
     */
    suspend fun oauth(url: String): RedirectResult {
        return suspendCancellableCoroutine { continuation ->
            redirectContinuation = continuation
            loadUrl(url)
        }
    }

    /**
     * Decides whether a navigation is handled here. true means the view must not load it; false
     * lets it load.
     */
    private fun parseUri(uri: Uri): Boolean {
        if (uri.host != IAM.redirectHost) {
            uri.toString().run {
                // Custom-scheme URLs are run as commands, with this view as the owner that
                // receives the callbacks.
                if (isCustomScheme()) {
                    SchemeParser(this@CustomWebView).execute(this)
                    return true
                }
            }
            return false
        }
        try {
            // A missing parameter becomes an empty string. A redirect URL with code=abc and no
            // state therefore gives RedirectResult("abc", "").
            val code = uri.getQueryParameter("code") ?: ""
            val state = uri.getQueryParameter("state") ?: ""
            // The isActive check means a second redirect or a cancelled caller does not try to
            // resume the continuation again.
            if (redirectContinuation.isActive) {
                redirectContinuation.resumeWith(
                    Result.success(
                        RedirectResult(
                            code,
                            state
                        )
                    )
                )
            }
        } catch (e: Exception) {
            if (redirectContinuation.isActive) {
                redirectContinuation.resumeWith(Result.failure(e))
            }
        }
        // Every redirect-host URL is consumed, so the redirect page itself never loads.
        return true
    }

    /**
     * Prefixes "javascript:" and passes no result callback, so any return value is discarded.
     */
    override fun execJs(jsStr: String) = evaluateJavascript("javascript:$jsStr", null)

    override fun open(cmdSeq: String, uri: String, function: (FunctionResult) -> Unit) {
        H5Activity.launchPage(activity, uri)
        // Success is reported as soon as the page is launched, not after it has loaded.
        function(FunctionResult(FunctionResult.RESULT_SUCCESS))
    }

    override fun close(cmdSeq: String) {
        // Finishes the host activity without reporting a result.
        activity.finish()
    }

    /**
     * Callback of the latest picture command; it is a no-op by default. Each capture or select
     * overwrites it, so only the most recent request receives the answer.
     */
    private var onComplete: (FunctionResult) -> Unit = {}

    /**
     * If the activity is not an H5Activity, no capture starts and the stored callback waits for
     * reportAttachesUploadResult.
     */
    override fun capturePicture(cmdSeq: String, onComplete: (FunctionResult) -> Unit) {
        this.onComplete = onComplete
        (activity as? H5Activity)?.capturePicture()
    }

    override fun selectPicture(
        cmdSeq: String,
        maxCount: Int,
        onComplete: (FunctionResult) -> Unit
    ) {
        this.onComplete = onComplete
        (activity as? H5Activity)?.apply {
            selectPicture(maxCount)
        }
    }

    override fun playSafetyVideo(cmdSeq: String, url: String, function: (FunctionResult) -> Unit) {
        VideoPlayActivity.launchPage(activity, url)
        // As with open, success is reported once the player is launched.
        function(FunctionResult(FunctionResult.RESULT_SUCCESS))
    }

    override fun changeTab(cmdSeq: String, tab: String, function: (FunctionResult) -> Unit) {
        // Writes the shared top-level currentTab.
        currentTab = tab
        function(FunctionResult(FunctionResult.RESULT_SUCCESS))
    }

    override fun screenShot(cmdSeq: String, enable: Boolean, function: (FunctionResult) -> Unit) {
        // enable=true allows screenshots by clearing FLAG_SECURE; false sets the flag, which
        // blocks screenshots and screen capture of the window.
        if (enable) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        function(FunctionResult(FunctionResult.RESULT_SUCCESS))
    }

    /**
     * Answers the stored onComplete. Cancel is checked first and wins over success.
     */
    fun reportAttachesUploadResult(
        success: Boolean,
        data: JSONObject = JSONObject(),
        error: String = "",
        isCapture: Boolean = false,
        isCancel: Boolean = false
    ) {
        if (isCancel) {
            // Cancel reports RESULT_CANCEL with a fixed message, and data and error are ignored.
            onComplete(
                FunctionResult(
                    FunctionResult.RESULT_CANCEL,
                    "用户取消操作"
                )
            )
            return
        }
        if (success) {
            val result = FunctionResult(FunctionResult.RESULT_SUCCESS)
            // Capture results go under "attachInfo" and selections under "list". For example,
            // success=true with isCapture=false puts data under "list".
            result.setArg(if (isCapture) "attachInfo" else "list", data)
            onComplete(result)
        } else {
            // On failure, the error string is passed with RESULT_ERR_EXC and data is ignored.
            onComplete(
                FunctionResult(
                    FunctionResult.RESULT_ERR_EXC,
                    error
                )
            )
        }
    }
}
