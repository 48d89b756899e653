/*
 * Drives the withdraw-extra dialog against a local ProgressServer bound to the port of the app's
 * server_url, so the dialog's view model gets real HTTP answers. showWith starts the server, shows
 * the dialog and runs the main looper. It then polls until the view model's withdrawData is set,
 * since the answer arrives asynchronously. rows and buttonImage read the shown list and button
 * image, and the dialog's callback records each (type, finishNum, needNum) report. stopServer
 * frees the port after every test, so each test must call serve exactly once.
 */
package com.garrilix.walk.dialog

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.jsjbb.R
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import server.ProgressServer
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawExtraDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())
    private val reports = mutableListOf<List<Int>>()
    /**
     * This is set by serve. If a test never called serve, stopServer throws on this uninitialised
     * lateinit.
     */
    private lateinit var server: HttpServer

    private fun serve(progress: String) {
        server = ProgressServer.start(URL(activity.getString(R.string.server_url)).port, JSONObject(progress))
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls every 20 ms for up to 10 s and idles the main looper each time, so results posted
        // to it get delivered. The final assert fails the test on timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            looper.idle()
        }
        assertTrue(done())
    }

    private fun showWith(progress: String): WithdrawExtraDialog {
        serve(progress)
        val dialog = WithdrawExtraDialog(activity, WithdrawExtraViewModel()) { type, finishNum, needNum ->
            reports += listOf(type, finishNum, needNum)
        }
        dialog.show()
        looper.idle()
        // Runs tasks posted with a delay of up to 100 ms, which a plain idle would leave queued.
        looper.idleFor(Duration.ofMillis(100))
        waitFor { dialog.viewModel.withdrawData().value != null }
        // Runs work posted after the data arrived, such as laying out the list, before the rows
        // are read.
        looper.idle()
        return dialog
    }

    private fun rows(dialog: WithdrawExtraDialog): List<String> {
        val recycler = dialog.findViewById<RecyclerView>(R.id.recycler)
        return (0 until recycler.adapter!!.itemCount).map {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
            // !! fails if a row is not laid out.
            val row = recycler.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.tvText).text.toString() + ":" + row.findViewById<TextView>(R.id.tvStatus).text
        }
    }

    private fun buttonImage(dialog: WithdrawExtraDialog) =
        shadowOf(dialog.findViewById<ImageView>(R.id.btnConfirm).drawable).createdFromResId

    @Test
    fun listsTheVideosFromTheServerAndConfirmReportsTheProgress() {
        val dialog = showWith("""{"1": {"needNum": 5, "finishNum": 2}}""")
        // needNum 5 with finishNum 2 gives two rows done ("已完成"), the third watchable now ("当前可看")
        // and the last two not started ("未开始").
        assertEquals(
            listOf("看第1个视频:已完成", "看第2个视频:已完成", "看第3个视频:当前可看", "看第4个视频:未开始", "看第5个视频:未开始"),
            rows(dialog)
        )
        // While videos remain, the confirm button is expected to use the _ad variant of the image.
        assertEquals(R.mipmap.icon_withdraw_extra_dialog_btn_second_ad, buttonImage(dialog))
        val ad = dialog.findViewById<FrameLayout>(R.id.adContainer).getChildAt(0) as TextView
        // The ad container holds the FeedAdLoader placeholder, whose text names the slot id.
        assertEquals("AD 102417786", ad.text.toString())
        assertTrue(ShadowLog.getLogsForTag("TrackHelper").any { it.msg == "track ksptx10yuan_view" })

        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirm reports type 1 with the server's finishNum 2 and needNum 5.
        assertEquals(listOf(listOf(1, 2, 5)), reports)
    }

    @Test
    fun allVideosWatchedShowsThePlainButtonAndCloseReportsZeros() {
        val dialog = showWith("""{"1": {"needNum": 3, "finishNum": 3}}""")
        assertEquals(listOf("看第1个视频:已完成", "看第2个视频:已完成", "看第3个视频:已完成"), rows(dialog))
        assertEquals(R.mipmap.icon_withdraw_extra_dialog_btn_second, buttonImage(dialog))

        dialog.findViewById<View>(R.id.btnClose).performClick()
        // Close reports zeros rather than the progress, and the dialog must no longer be showing.
        assertEquals(listOf(listOf(0, 0, 0)), reports)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aTypeTheServerRefusesPostsNothing() {
        // Only type 2 is served, so the request for type 1 gets a 404. The test waits for the view
        // model's log entry and expects no data to be posted.
        serve("""{"2": {"needNum": 3, "finishNum": 1}}""")
        val viewModel = WithdrawExtraViewModel()
        viewModel.loadData("1")
        waitFor { ShadowLog.getLogsForTag("WithdrawExtraViewModel").isNotEmpty() }
        assertNull(viewModel.withdrawData().value)
    }
}
