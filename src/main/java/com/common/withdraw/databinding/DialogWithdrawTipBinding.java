/*
 * Holds the title, the message and the two buttons of the withdrawal tip dialog, found by id once
 * for dialog_withdraw_tip. Tests expect the title and message to follow the tip type and both
 * buttons to report 0.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.common.withdraw.R;
import com.garrilix.jsjbb.databinding.LayoutBinding;

/**
 * Stands for generated code: the binding that the data-binding compiler makes from
 * layout/dialog_withdraw_tip.
 */
public class DialogWithdrawTipBinding extends LayoutBinding {

    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView btnClose;
    public final TextView btnConfirm;

    public DialogWithdrawTipBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvMessage = root.findViewById(R.id.tvMessage);
        btnClose = root.findViewById(R.id.btnClose);
        btnConfirm = root.findViewById(R.id.btnConfirm);
    }
}
