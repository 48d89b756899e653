/*
 * Robolectric tests of the withdrawal dialogs. Each test builds a dialog on a FragmentActivity,
 * shows it, taps a control by id, and then checks the text shown, the values that reached the
 * callback and that the dialog closed. shown() idles the main looper so queued show work finishes
 * before the check. closed() looks only at the latest dialog, so it must follow a tap on that
 * dialog. reports accumulates within a test, so each assertion lists every value so far.
 */
package com.common.withdraw.dialog

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.common.setting.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.jsjbb.R
import com.lxj.xpopup.core.CenterPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {

    /**
     * JUnit creates a new instance for each test method, so activity and reports start fresh every
     * time.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val reports = mutableListOf<Int>()

    private fun <T : CenterPopupView> T.shown(): T {
        show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        return this
    }

    private fun CenterPopupView.tap(id: Int) = findViewById<View>(id).performClick()

    private fun CenterPopupView.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun closed() = !ShadowDialog.getLatestDialog().isShowing

    /**
     * Cancel reports true and closes the dialog. A second dialog's confirm closes it without
     * reporting, so answers stays [true]. The subtitle must include the app name.
     */
    @Test
    fun privacyDialogCancelReportsTrueAndConfirmOnlyCloses() {
        val answers = mutableListOf<Boolean>()
        val dialog = WithdrawPrivacyDialog(activity) { answers += it }.shown()
        assertTrue(dialog.text(R.id.tv_sub_title).contains(activity.getString(R.string.app_name)))
        dialog.tap(R.id.tvCancel)
        assertEquals(listOf(true), answers)
        assertTrue(closed())

        WithdrawPrivacyDialog(activity) { answers += it }.shown().tap(R.id.tvConfirm)
        assertEquals(listOf(true), answers)
        assertTrue(closed())
    }

    /**
     * Type 2 must show "支付宝打款失败" with withdraw_zfb and report 2 on confirm. Type 1 shows "微信打款失败",
     * a tip containing "还未绑定微信" and withdraw_wx. Its cancel only sets cancelled, so reports stays
     * [2].
     */
    @Test
    fun payBindDialogFollowsPayType() {
        var cancelled = false
        val alipay = PayBindDialog(activity, 2, { reports += it }, { cancelled = true }).shown()
        assertEquals("支付宝打款失败", alipay.text(R.id.tvTitle))
        // createdFromResId checks which drawable resource was set, not just that some drawable is
        // present.
        assertEquals(R.mipmap.withdraw_zfb, shadowOf(alipay.findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId)
        alipay.tap(R.id.btnConfirm)
        assertEquals(listOf(2), reports)
        assertTrue(closed())

        val wechat = PayBindDialog(activity, 1, { reports += it }, { cancelled = true }).shown()
        assertEquals("微信打款失败", wechat.text(R.id.tvTitle))
        assertTrue(wechat.text(R.id.tvTip).contains("还未绑定微信"))
        assertEquals(R.mipmap.withdraw_wx, shadowOf(wechat.findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId)
        wechat.tap(R.id.btnCancel)
        assertTrue(cancelled)
        assertEquals(listOf(2), reports)
        assertTrue(closed())
    }

    /**
     * A new dialog starts with llAlipay selected and its check mark shown, and confirm reports 2.
     * Tapping llWx moves both the selection and the mark, and confirm then reports 1. btnClose
     * reports 0, giving [2, 1, 0].
     */
    @Test
    fun selectPayTypeDialogReportsTheSelectedRow() {
        val first = WithdrawSelectPayTypeDialog(activity, 0.3) { reports += it }.shown()
        assertTrue(first.findViewById<View>(R.id.llAlipay).isSelected)
        assertFalse(first.findViewById<View>(R.id.llWx).isSelected)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ivAlipayChecked).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.ivWxChecked).visibility)
        first.tap(R.id.btnConfirm)
        assertTrue(closed())

        val second = WithdrawSelectPayTypeDialog(activity, 0.3) { reports += it }.shown()
        second.tap(R.id.llWx)
        assertTrue(second.findViewById<View>(R.id.llWx).isSelected)
        assertFalse(second.findViewById<View>(R.id.llAlipay).isSelected)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.ivWxChecked).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.ivAlipayChecked).visibility)
        second.tap(R.id.btnConfirm)

        WithdrawSelectPayTypeDialog(activity, 0.3) { reports += it }.shown().tap(R.id.btnClose)
        assertEquals(listOf(2, 1, 0), reports)
        assertTrue(closed())
    }

    /**
     * With type 2 and 0.3f, tvMoney must read "+0.3", and the detail shows a fixed first line
     * followed by the HTML as plain text, with the tags gone. Cancel on the first dialog reports 0
     * and confirm on the second reports 1, giving [0, 1].
     */
    @Test
    fun successDialogShowsTheWithdrawalAndReportsEachButton() {
        val alipay = WithdrawSuccessNewDialog(activity, 0.3f, 2, "<b>0.3元</b>已到账", "审核通过") { reports += it }.shown()
        assertEquals("+0.3", alipay.text(R.id.tvMoney))
        assertEquals("收到一个新的提现任务\n0.3元已到账", alipay.text(R.id.tvDetail))
        assertEquals("审核通过", alipay.text(R.id.tvStatusText))
        // The icon is read from index 0 of compoundDrawablesRelative, the start drawable.
        val icon = alipay.findViewById<TextView>(R.id.tvStatusIcon).compoundDrawablesRelative[0]
        assertEquals(R.mipmap.icon_success_zfb, shadowOf(icon).createdFromResId)
        alipay.tap(R.id.btnCancel)
        assertTrue(closed())

        // Empty detail and status strings must still display; only the icon and the button report
        // are checked.
        val wechat = WithdrawSuccessNewDialog(activity, 1f, 1, "", "") { reports += it }.shown()
        val wechatIcon = wechat.findViewById<TextView>(R.id.tvStatusIcon).compoundDrawablesRelative[0]
        assertEquals(R.mipmap.icon_success_wx, shadowOf(wechatIcon).createdFromResId)
        wechat.tap(R.id.btnConfirm)
        assertEquals(listOf(0, 1), reports)
        assertTrue(closed())
    }

    /**
     * Tip type 0 shows the balance title and message, and type 1 shows the count title with a line
     * break inside the message. Close and confirm both report 0.
     */
    @Test
    fun tipDialogFollowsTipTypeAndBothButtonsReportZero() {
        val balance = WithdrawTipDialog(activity, 0) { reports += it }.shown()
        assertEquals("账户红包余额不足", balance.text(R.id.tvTitle))
        assertEquals("赚更多红包再来提现吧~", balance.text(R.id.tvMessage))
        balance.tap(R.id.btnClose)
        assertTrue(closed())

        val count = WithdrawTipDialog(activity, 1) { reports += it }.shown()
        assertEquals("可提现次数不足", count.text(R.id.tvTitle))
        assertTrue(count.text(R.id.tvMessage).contains("次数已\n用完"))
        count.tap(R.id.btnConfirm)
        assertEquals(listOf(0, 0), reports)
        assertTrue(closed())
    }
}
