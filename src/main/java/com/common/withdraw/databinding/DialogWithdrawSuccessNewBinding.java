/*
 * Holds the six views of the withdrawal-success dialog, found by id once when the binding is built
 * for dialog_withdraw_success_new. Tests expect tvMoney to carry the signed amount, tvStatusIcon
 * the pay-type icon and tvStatusText the status.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.common.withdraw.R;
import com.garrilix.jsjbb.databinding.LayoutBinding;

/**
 * Stands for generated code: the binding that the data-binding compiler makes from
 * layout/dialog_withdraw_success_new.
 */
public class DialogWithdrawSuccessNewBinding extends LayoutBinding {

    public final TextView tvMoney;
    /**
     * This is a TextView, so its icon lives in its compound drawables rather than in an image
     * source.
     */
    public final TextView tvStatusIcon;
    public final TextView tvDetail;
    public final TextView tvStatusText;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    public DialogWithdrawSuccessNewBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvMoney = root.findViewById(R.id.tvMoney);
        tvStatusIcon = root.findViewById(R.id.tvStatusIcon);
        tvDetail = root.findViewById(R.id.tvDetail);
        tvStatusText = root.findViewById(R.id.tvStatusText);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnConfirm = root.findViewById(R.id.btnConfirm);
    }
}
