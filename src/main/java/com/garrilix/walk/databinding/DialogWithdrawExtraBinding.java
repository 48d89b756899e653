/*
 * Holds the views of the extra-withdrawal dialog: an ad frame, close and confirm controls, and the
 * progress list. The views are found by id once, through com.garrilix.walk.R, and the jsjbb mapper
 * builds this binding for dialog_withdraw_extra.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.jsjbb.databinding.LayoutBinding;
import com.garrilix.walk.R;

/**
 * Stands for generated code: the binding that the data-binding compiler makes from
 * layout/dialog_withdraw_extra.
 */
public class DialogWithdrawExtraBinding extends LayoutBinding {

    /**
     * A ViewGroup, so it can be passed to BaseCenterPopup.showAd as the ad container.
     */
    public final FrameLayout adContainer;
    public final TextView btnClose;
    public final ImageView btnConfirm;
    public final RecyclerView recycler;

    public DialogWithdrawExtraBinding(DataBindingComponent component, View root) {
        super(component, root);
        adContainer = root.findViewById(R.id.adContainer);
        btnClose = root.findViewById(R.id.btnClose);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        recycler = root.findViewById(R.id.recycler);
    }
}
