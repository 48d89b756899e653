/*
 * Lets the user pick Alipay or WeChat as the withdrawal method and reports one result through
 * payTypeCallback. The mutable payType field holds the current pick and starts at 2 for Alipay.
 * The two row handlers rewrite it and keep the row selection and check icons in step with it.
 * Close reports 0 and confirm reports 2 or 1, and each calls ᡏ() before the callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * @desc: 提现方式选择Dialog
 */
@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity,
    amount: Double,
    private val payTypeCallback: (payType: Int) -> Unit
) :
    CenterPopupView(activity) {

    var payType = 2


    private fun onCloseClick(it: View) {
        ᡏ()
        payTypeCallback(0)
    }

    private fun onConfirmClick(it: View) {
        ᡏ()
        // Any payType other than 2 is reported as 1, so confirm only ever reports 1 or 2. Close's
        // 0 tells the caller that no method was chosen.
        when (payType) {
            2 -> {
                payTypeCallback(2)
            }
            else -> {
                payTypeCallback(1)
            }
        }
    }

    private fun onSelectWxClick(binding: DialogWithdrawSelectPayTypeBinding, it: View) {
        payType = 1
        binding.llWx.isSelected = true
        binding.llAlipay.isSelected = false
        binding.ivWxChecked.visibility = View.VISIBLE
        binding.ivAlipayChecked.visibility = View.GONE

    }

    private fun onSelectAlipayClick(binding: DialogWithdrawSelectPayTypeBinding, it: View) {
        payType = 2
        binding.llAlipay.isSelected = true
        binding.llWx.isSelected = false
        binding.ivAlipayChecked.visibility = View.VISIBLE
        binding.ivWxChecked.visibility = View.GONE

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("zhangsan", "onDestroy---")
    }

    override fun ࡗ() {
        super.ࡗ()
        Log.e("zhangsan", "onDismiss---")

    }


    override fun ᗶ() {
        super.ᗶ()
        DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(ӿ)?.let { binding ->

            binding.btnClose.setOnClickListener {
                onCloseClick(it)
            }

            // Taken together, these lines leave the Alipay row selected, the WeChat row unselected
            // and the Alipay check shown, matching the starting payType of 2. The WeChat check
            // keeps whatever visibility the layout gives it.
            binding.llWx.isSelected = true
            binding.llAlipay.isSelected = true
            binding.llWx.isSelected = false
            binding.ivAlipayChecked.visibility = View.VISIBLE

            binding.llWx.setOnClickListener {
                onSelectWxClick(binding, it)
            }

            binding.llAlipay.setOnClickListener {
                onSelectAlipayClick(binding, it)
            }

            binding.btnConfirm.setOnClickListener {
                onConfirmClick(it)

            }

        }
    }

    fun setChecked(checked: Boolean) {

    }
}
