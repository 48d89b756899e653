/*
 * Resolves the app's five binding layouts in two steps. getLayoutId turns a root tag into a layout
 * id, and getDataBinder builds the matching binding for a single root view. The layout ids in the
 * two methods must match, since a tag the switch misses yields 0 and therefore no binding. The
 * view-array overload and convertBrIdToString always return null.
 */
package com.garrilix.jsjbb;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.DialogWithdrawBindPayBinding;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding;
import com.common.withdraw.databinding.DialogWithdrawTipBinding;
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding;

/**
 * Stands for generated code: maps the app's binding layouts, by their root tag
 * "layout/NAME_0", to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_withdraw_bind_pay) {
            return new DialogWithdrawBindPayBinding(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_select_pay_type) {
            return new DialogWithdrawSelectPayTypeBinding(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_success_new) {
            return new DialogWithdrawSuccessNewBinding(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_tip) {
            return new DialogWithdrawTipBinding(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_extra) {
            return new DialogWithdrawExtraBinding(component, view);
        }
        // Any other layout id gives null, which lets the merged mapper try its other mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Example: "layout/dialog_withdraw_extra_0" returns R.layout.dialog_withdraw_extra, and
        // any tag not listed returns 0. A null tag throws NullPointerException, since Java
        // switches on String dereference it.
        switch (tag) {
            case "layout/dialog_withdraw_bind_pay_0":
                return R.layout.dialog_withdraw_bind_pay;
            case "layout/dialog_withdraw_select_pay_type_0":
                return R.layout.dialog_withdraw_select_pay_type;
            case "layout/dialog_withdraw_success_new_0":
                return R.layout.dialog_withdraw_success_new;
            case "layout/dialog_withdraw_tip_0":
                return R.layout.dialog_withdraw_tip;
            case "layout/dialog_withdraw_extra_0":
                return R.layout.dialog_withdraw_extra;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
