/*
 * Holds the views of the pay-type dialog: close and confirm buttons, one row per pay type and one
 * check mark per row. The views are found by id once, in the constructor, and the jsjbb mapper
 * builds this binding for dialog_withdraw_select_pay_type.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.common.withdraw.R;
import com.garrilix.jsjbb.databinding.LayoutBinding;

/**
 * Stands for generated code: the binding that the data-binding compiler makes from
 * layout/dialog_withdraw_select_pay_type.
 */
public class DialogWithdrawSelectPayTypeBinding extends LayoutBinding {

    public final TextView btnClose;
    public final LinearLayout llWx;
    public final LinearLayout llAlipay;
    /**
     * Each check mark pairs with the row above it, and tests expect only the selected row's mark
     * to be visible.
     */
    public final ImageView ivWxChecked;
    public final ImageView ivAlipayChecked;
    public final TextView btnConfirm;

    public DialogWithdrawSelectPayTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnClose = root.findViewById(R.id.btnClose);
        llWx = root.findViewById(R.id.llWx);
        llAlipay = root.findViewById(R.id.llAlipay);
        ivWxChecked = root.findViewById(R.id.ivWxChecked);
        ivAlipayChecked = root.findViewById(R.id.ivAlipayChecked);
        btnConfirm = root.findViewById(R.id.btnConfirm);
    }
}
