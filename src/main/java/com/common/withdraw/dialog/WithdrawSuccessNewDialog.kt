/*
 * Shows the withdrawal success popup with the amount, a payment channel icon, an HTML detail line
 * and a status text, all taken in through the constructor. It stretches the content view past the
 * screen height and dims the window behind. It reports the user's choice through resultCallback: 0
 * for cancel and 1 for confirm, each after calling ᡏ().
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AdSlot
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtil

/**
 * 提现成功弹框
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog : CenterPopupView {

    private var money: Float = 0f
    private var payType: Int = 0
    private var detail: String? = null
    private var statusText: String? = null

    private var resultCallback: (result: Int) -> Unit

    constructor(
        activity: Activity,
        money: Float,
        payType: Int,
        detail: String?,
        statusText: String?,
        resultCallback: (result: Int) -> Unit
    ) : super(activity) {
        this.money = money
        this.payType = payType
        this.detail = detail
        this.statusText = statusText
        this.resultCallback = resultCallback
    }

    private fun onCancelClick(it: View) {
        ᡏ()
        resultCallback.invoke(0)
    }

    private fun onConfirmClick(it: View) {
        ᡏ()
        resultCallback.invoke(1)
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_success_new


    override fun getMaxWidth(): Int = ScreenUtil.getScreenWidth(AdSlot.context)


    override fun ጀ() {
        super.ጀ()
        // The height is the screen height plus 100 pixels, so a 2340-pixel screen gives 2440 and
        // the content view is taller than the screen.
        popupContentView.layoutParams = popupContentView.layoutParams.apply {
            height = ScreenUtil.getScreenHeight(AdSlot.context) + 100
        }
    }

    @SuppressLint("SetTextI18n")
    override fun ᗶ() {
        super.ᗶ()


        // When ნ is non-null, its window gets a dim amount of 0.70 and FLAG_DIM_BEHIND, so
        // whatever lies behind is darkened to 70 percent.
        ნ?.let { d ->
            d.window?.attributes!!.run {
                dimAmount = 0.70f
                d.window?.attributes = this
            }
            d.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }



        DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(ӿ)?.let { binding ->
            Log.e("zhangsan", "moneyTv:" + binding.tvMoney)
            // money is a Float, so it prints in Kotlin float form: 12.5f shows as +12.5 and 3f
            // shows as +3.0.
            binding.tvMoney.text = "+${money}"

            //2 支付宝，其他 微信
            binding.tvStatusIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx, 0, 0, 0
            )
            // detail is joined into the HTML string without escaping, so any markup it carries is
            // rendered. The payType test above treats 2 as Alipay and every other value as WeChat.
            binding.tvDetail.text = Html.fromHtml("收到一个新的提现任务<br>" + detail)

            binding.tvStatusText.text = statusText

            binding.btnCancel.setOnClickListener {
                onCancelClick(it)
            }

            binding.btnConfirm.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }


}
