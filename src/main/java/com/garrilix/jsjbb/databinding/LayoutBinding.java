/*
 * Fills ViewDataBinding's abstract methods with no-ops for bindings that only hold views. No
 * variable is accepted, no field is observed and nothing is ever pending, so
 * executePendingBindings has no work to do. Subclasses read their views after this constructor has
 * tagged the root.
 */
package com.garrilix.jsjbb.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Stands for generated code: what each of the app's bindings shares. Their layouts declare no
 * variables, so there is nothing to bind beyond the views.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(DataBindingComponent component, View root) {
        // Zero local fields: nothing observable is tracked.
        super(component, root, 0);
        // The root's plain tag is cleared before setRootTag links the root to this binding.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
