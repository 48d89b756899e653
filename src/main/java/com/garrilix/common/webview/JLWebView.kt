/*
 * Creates a WebView with JavaScript and DOM storage on, and forwards its page events to a single
 * replaceable WebLoadingListener. The two clients are set once, in init, and read the listener
 * field on every event. A listener set later therefore still gets later events, and a null
 * listener silences them.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: JavaScript on, page events handed to the WebLoadingListener.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class JLWebView(context: Context, activity: Activity) : WebView(context) {

    private var listener: WebLoadingListener? = null

    init {
        settings.javaScriptEnabled = true
        // DOM storage gives pages localStorage and sessionStorage.
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.onPageFinished(view, url)
            }

            // Failures of subresources such as images or scripts are dropped. A null request also
            // produces no callback.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true) listener?.onLoadError()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }

            // Only the title is passed on; the WebView argument is dropped.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                listener?.onReceivedTitle(title)
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener?) {
        this.listener = listener
    }
}
