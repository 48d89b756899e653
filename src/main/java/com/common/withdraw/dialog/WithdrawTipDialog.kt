/*
 * Shows a withdrawal failure popup whose title and message depend on tipType. A value of 0 means
 * the red-packet balance is too low, and any other value means the daily fast-withdrawal attempts
 * are used up. Its sizing and background dimming follow the same steps as the success popup. Both
 * buttons call ᡏ() and then report 0, so the caller gets the same result either way.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AdSlot
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtil

/**
 * 提现失败Dialog
 */
@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity: Activity,
    private val tipType: Int,//0 金额不足 1 次数满了
    private val resultCallback: (result: Int) -> Unit
) : CenterPopupView(activity) {

    private fun onCloseClick(it: View) {
        ᡏ()
        resultCallback.invoke(0)
    }

    private fun onConfirmClick(it: View) {
        ᡏ()
        resultCallback.invoke(0)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_tip

    override fun getMaxWidth(): Int = ScreenUtil.getScreenWidth(AdSlot.context)

    override fun ጀ() {
        super.ጀ()
        // The content height is the screen height plus 100 pixels, so a 1920-pixel screen gives
        // 2020.
        popupContentView.layoutParams = popupContentView.layoutParams.apply {
            height = ScreenUtil.getScreenHeight(AdSlot.context) + 100
        }
    }

    @SuppressLint("SetTextI18n")
    override fun ᗶ() {
        super.ᗶ()

        ნ?.let { d ->
            d.window?.attributes!!.run {
                dimAmount = 0.70f
                d.window?.attributes = this
            }
            d.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        DataBindingUtil.bind<DialogWithdrawTipBinding>(ӿ)?.let { binding ->

            binding.tvTitle.text = if (tipType == 0) "账户红包余额不足" else "可提现次数不足"

            binding.tvMessage.text =
                if (tipType == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"

            binding.btnClose.setOnClickListener {
                onCloseClick(it)
            }

            binding.btnConfirm.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }


}
