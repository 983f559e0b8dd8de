// Stand-in for the X5 web view SDK (com.tencent.smtt): a plain wrapper over android.webkit. Like the X5
// view it is a FrameLayout holding the real web view as its child; there is never an X5 core.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Map;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private final WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context, boolean privateBrowsing) {
        this(context, null, 0, null, privateBrowsing);
    }

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null, false);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        this(context, attrs, defStyleAttr, null, privateBrowsing);
    }

    /**
     * privateBrowsing is ignored: the platform web view no longer has private browsing. Each entry
     * of javaScriptInterfaces is added as a JavaScript interface under its key.
     */
    public WebView(Context context, AttributeSet attrs, int defStyleAttr, Map<String, Object> javaScriptInterfaces,
            boolean privateBrowsing) {
        super(context, attrs, defStyleAttr);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
        if (javaScriptInterfaces != null) {
            for (Map.Entry<String, Object> entry : javaScriptInterfaces.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
        }
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /** Null: there is no X5 core, pages load in the system web view. */
    public Object getX5WebViewExtension() {
        return null;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
        webView.setWebViewClient(client == null ? new android.webkit.WebViewClient() : new ClientAdapter(client));
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
        webView.setWebChromeClient(client == null ? null : new ChromeAdapter(client));
    }

    /** Also colours the inner web view, so a transparent colour shows what is behind the page. */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (webView != null) {
            webView.setBackgroundColor(color);
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public void destroy() {
        webView.destroy();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    /** Hands the platform's page callbacks to the smtt client, with this view as the view. */
    private final class ClientAdapter extends android.webkit.WebViewClient {
        /**
         * Only the callbacks overridden here reach the smtt client. The library's view also passes
         * on others, such as onPageStarted and onPageFinished, which never arrive in this stub.
         */
        private final WebViewClient client;

        ClientAdapter(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(WebView.this, request(request));
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            client.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                android.webkit.WebResourceError error) {
            client.onReceivedError(WebView.this, request(request), error(error));
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                android.webkit.WebResourceResponse errorResponse) {
            client.onReceivedHttpError(WebView.this, request(request), response(errorResponse));
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler,
                android.net.http.SslError error) {
            client.onReceivedSslError(WebView.this, sslHandler(handler), sslError(error));
        }

        @Override
        public void onReceivedClientCertRequest(android.webkit.WebView view, android.webkit.ClientCertRequest request) {
            client.onReceivedClientCertRequest(WebView.this, certRequest(request));
        }
    }

    /** Hands the platform's console messages to the smtt client. */
    private static final class ChromeAdapter extends android.webkit.WebChromeClient {
        /**
         * Only console messages are passed on. The library's view also gives its chrome client
         * progress, title and file chooser callbacks, which never arrive here.
         */
        private final WebChromeClient client;

        ChromeAdapter(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage message) {
            return client.onConsoleMessage(consoleMessage(message));
        }
    }

    private static WebResourceRequest request(final android.webkit.WebResourceRequest request) {
        // The wrapped request carries only its URL. The library's request also gives the method,
        // the headers and whether it is for the main frame.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }
        };
    }

    private static WebResourceError error(final android.webkit.WebResourceError error) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return error.getErrorCode();
            }

            @Override
            public CharSequence getDescription() {
                return error.getDescription();
            }
        };
    }

    private static WebResourceResponse response(final android.webkit.WebResourceResponse response) {
        return new WebResourceResponse() {
            @Override
            public int getStatusCode() {
                return response.getStatusCode();
            }

            @Override
            public String getReasonPhrase() {
                return response.getReasonPhrase();
            }

            @Override
            public Map<String, String> getResponseHeaders() {
                return response.getResponseHeaders();
            }
        };
    }

    private static SslErrorHandler sslHandler(final android.webkit.SslErrorHandler handler) {
        return new SslErrorHandler() {
            @Override
            public void proceed() {
                handler.proceed();
            }

            @Override
            public void cancel() {
                handler.cancel();
            }
        };
    }

    private static SslError sslError(final android.net.http.SslError error) {
        return new SslError() {
            @Override
            public SslCertificate getCertificate() {
                return error.getCertificate();
            }

            @Override
            public String getUrl() {
                return error.getUrl();
            }

            @Override
            public int getPrimaryError() {
                return error.getPrimaryError();
            }
        };
    }

    private static ClientCertRequest certRequest(final android.webkit.ClientCertRequest request) {
        return new ClientCertRequest() {
            @Override
            public String getHost() {
                return request.getHost();
            }

            @Override
            public void proceed(PrivateKey privateKey, X509Certificate[] chain) {
                request.proceed(privateKey, chain);
            }

            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    private static ConsoleMessage consoleMessage(final android.webkit.ConsoleMessage message) {
        return new ConsoleMessage() {
            @Override
            public String message() {
                return message.message();
            }

            @Override
            public int lineNumber() {
                return message.lineNumber();
            }

            @Override
            public String sourceId() {
                return message.sourceId();
            }
        };
    }
}
