/*
 * Holds the five views of the bind-pay dialog, each found by id once when the binding is built.
 * The jsjbb DataBinderMapperImpl builds it for dialog_withdraw_bind_pay, and an id absent from the
 * layout leaves its field null.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.common.withdraw.R;
import com.garrilix.jsjbb.databinding.LayoutBinding;

/**
 * Stands for generated code: the binding that the data-binding compiler makes from
 * layout/dialog_withdraw_bind_pay.
 */
public class DialogWithdrawBindPayBinding extends LayoutBinding {

    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvTip;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    public DialogWithdrawBindPayBinding(DataBindingComponent component, View root) {
        // The base constructor re-tags the root before any view here is looked up.
        super(component, root);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvTip = root.findViewById(R.id.tvTip);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnConfirm = root.findViewById(R.id.btnConfirm);
    }
}
