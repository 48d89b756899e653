/*
 * Passes page actions to a JsCallback that can be set or replaced; while no callback is set,
 * actions are dropped.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import unnamed.JsCallback

/**
 * The object a page reaches as window.android. Its calls come on the WebView's bridge thread.
 */
class JsBridge(activity: Activity) {

    private var callback: JsCallback? = null

    fun setCallback(callback: JsCallback?) {
        this.callback = callback
    }

    /** The page asks for an action, such as "pagePrivacy". */
    @JavascriptInterface
    fun pageAction(action: String?) {
        // This runs on the bridge thread, not the main thread, so a callback that changes views
        // has to post to the main thread, for example with UiHandler.post.
        callback?.onPageAction(action)
    }
}
