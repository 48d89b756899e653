/*
 * Shows a centered popup asking the user to confirm withdrawing privacy consent, with the app name
 * in its subtitle and the two buttons routed to private handlers. The constructor's callback is
 * stored, and only the cancel handler calls it: it passes true and then calls ᡏ(). The confirm
 * handler only calls ᡏ().
 */
package com.common.setting.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.common.setting.R
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 撤回隐私弹框
 */
class WithdrawPrivacyDialog : CenterPopupView {

    
    private var onConfirm:(isConfirm:Boolean)->Unit
    
    constructor(context: Context, onConfirm: (isConfirm: Boolean) -> Unit) : super(context) {
        this.onConfirm = onConfirm
    }
    
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun ᗶ() {
        super.ᗶ()
        findViewById<TextView>(R.id.tv_sub_title).apply {
            // The app name is read from string resources each time ᗶ runs, and the \n breaks the
            // line before it.
            text = "如您撤回隐私协议，将无法体验\n ${this@WithdrawPrivacyDialog.context.getString(R.string.app_name)}的全部功能"
        }
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            onCancelClick(it)
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            onConfirmClick(it)
        }
    }
    

    private fun onConfirmClick(it: View) {
        ᡏ()
    }

    private fun onCancelClick(it: View) {
        onConfirm?.invoke(true)
        ᡏ();
    }

    override fun getPopupWidth(): Int {
        return 0;
    }

    override fun getPopupHeight(): Int {
        return 0;
    }

}
