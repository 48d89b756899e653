/*
 * Reads its three extras once in onCreate, fills the title bar and adds a JLWebView to the webLay
 * frame. Back and close both simply finish the activity. Because the web view is created in code,
 * onDestroy destroys it explicitly.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.jsjbb.R

/**
 * Shows the page of the "Url" extra under a title bar with the "Title" extra; the close control
 * shows only when "isShowClose" is true.
 */
class WebViewActivity : Activity() {

    private lateinit var webView: JLWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("Title")
        findViewById<View>(R.id.tvBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tvClose).apply {
            // isShowClose defaults to false, so the close control stays hidden unless the caller
            // asks for it.
            visibility = if (intent.getBooleanExtra("isShowClose", false)) View.VISIBLE else View.GONE
            setOnClickListener { finish() }
        }
        webView = JLWebView(this, this)
        findViewById<FrameLayout>(R.id.webLay).addView(webView)
        // A missing Url becomes an empty string instead of null.
        webView.loadUrl(intent.getStringExtra("Url") ?: "")
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
