/*
 * Shows a centered prompt saying a payout failed because the chosen account is not bound yet, with
 * the icon and wording picked from payType. Confirm passes payType back through callback
 * unchanged. Cancel runs the optional onCancel, which may be absent. Each handler calls ᡏ() after
 * its callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AdSlot
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtil

/**
 * @desc: 绑定支付方式提示dialog
 */
@SuppressLint("ViewConstructor")
class PayBindDialog(
    activity: Activity,
    private val payType: Int,
    private val callback: (payType: Int) -> Unit,
    private val onCancel: (() -> Unit)? = null
) : CenterPopupView(activity) {


    private fun onConfirmClick(it: View) {
        callback(payType)
        ᡏ()
    }

    private fun onCancelClick(it: View) {
        onCancel?.invoke()
        ᡏ()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_bind_pay

    override fun getMaxWidth(): Int = ScreenUtil.getScreenWidth(AdSlot.context)

    @SuppressLint("SetTextI18n")
    override fun ᗶ() {
        super.ᗶ()
        // If the root view ӿ has no data binding, bind returns null, and no icon, text or click
        // listener is set.
        DataBindingUtil.bind<DialogWithdrawBindPayBinding>(ӿ)?.let { binding ->

            if (payType == 2) {
                binding.ivIcon.setImageResource(R.mipmap.withdraw_zfb)
            } else {
                binding.ivIcon.setImageResource(R.mipmap.withdraw_wx)

            }
            binding.tvTitle.text = "${if (payType == 2) "支付宝" else "微信"}打款失败"
            binding.tvTip.text = "你的账号当前还未绑定${if (payType == 2) "支付宝" else "微信"} \n绑定成功后方可提现～"

            binding.btnCancel.setOnClickListener {
                onCancelClick(it)
            }
            binding.btnConfirm.setOnClickListener {
                onConfirmClick(it)
            }


        }
    }


}
