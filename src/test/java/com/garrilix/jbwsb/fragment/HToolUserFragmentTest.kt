/*
 * Tests the user page through MainActivity: its bar colours, the delayed web view and its
 * JsBridge, and the page each bridge action opens. WebViewActivity is also tested on its own. The
 * shadow main looper's clock only moves when idled, so the timings are exact.
 */
package com.garrilix.jbwsb.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.garrilix.common.webview.JsBridge
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.jbwsb.MainActivity
import com.garrilix.jsjbb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HToolUserFragmentTest {

    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * The web view is webLay's first child. Before it is added, getChildAt(0) gives null, which
     * the nullable cast lets through.
     */
    private fun MainActivity.webView() = findViewById<ViewGroup>(R.id.webLay).getChildAt(0) as WebView?

    @Test
    fun launcherBuildsTheUserPageOneSecondAfterInflationWithWhiteBars() {
        // Both bars must be white as soon as setup returns. The web view must be absent at 900 ms
        // and present at 1100 ms, so it is added about one second in.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        assertEquals(Color.WHITE, activity.window.navigationBarColor)
        looper.idleFor(Duration.ofMillis(900))
        assertNull(activity.webView())

        looper.idleFor(Duration.ofMillis(200))
        val page = shadowOf(activity.webView())
        // The page is a local asset opened on a hash route, and the bridge is registered under
        // "android".
        assertEquals("file:///android_asset/h5/index.html#/pages/navbar/user", page.lastLoadedUrl)
        assertTrue(page.getJavascriptInterface("android") is JsBridge)
    }

    @Test
    fun pageActionsOpenTheirPagesAndAnUnknownOneOpensNothing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tasks due by the one-second mark run, so the web view exists after this.
        looper.idleFor(Duration.ofSeconds(1))
        val bridge = shadowOf(activity.webView()).getJavascriptInterface("android") as JsBridge
        // Each action must open WebViewActivity with the title shown here, an https Url and
        // isShowClose false.
        val titles = mapOf(
            "pagekefu" to "意见反馈", "pageProtocol" to "用户协议", "pagePrivacy" to "隐私政策",
            "pagePermissions" to "应用权限说明", "pageSDKIntroduce" to "第三方SDK"
        )
        for ((action, title) in titles) {
            bridge.pageAction(action)
            // Runs any work the action posted to the main thread before the started intent is
            // read.
            looper.idle()
            // nextStartedActivity removes the intent from the shadow's queue. Each pass therefore
            // sees only its own start, and the final null check finds none left.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra("Title"))
            assertTrue(intent.getStringExtra("Url")!!.startsWith("https://"))
            // The default of true makes this fail if the extra is absent, so the extra must be set
            // to false explicitly.
            assertFalse(intent.getBooleanExtra("isShowClose", true))
        }
        bridge.pageAction("pageUnknown")
        looper.idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun webViewActivityLoadsTheUrlUnderItsTitleAndBackLeaves() {
        // Builds WebViewActivity directly from an Intent carrying the three extras, without going
        // through the user page.
        fun open(showClose: Boolean) = Robolectric.buildActivity(
            WebViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
                .putExtra("Url", "https://agreements.example/privacy").putExtra("Title", "隐私政策")
                .putExtra("isShowClose", showClose)
        ).setup().get()

        val page = open(false)
        assertEquals("隐私政策", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.tvClose).visibility)
        val web = page.findViewById<ViewGroup>(R.id.webLay).getChildAt(0) as WebView
        assertEquals("https://agreements.example/privacy", shadowOf(web).lastLoadedUrl)
        page.findViewById<View>(R.id.tvBack).performClick()
        // finish() only marks the activity as finishing; it is not destroyed during this test.
        assertTrue(page.isFinishing)

        assertEquals(View.VISIBLE, open(true).findViewById<View>(R.id.tvClose).visibility)
    }
}
