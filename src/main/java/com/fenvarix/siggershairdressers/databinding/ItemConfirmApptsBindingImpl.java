/*
 * Attaches a binding with no view fields to a row root: ViewDataBinding is extended directly, no
 * ids are mapped and every update method is empty.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemConfirmApptsBindingImpl extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = null;

    public ItemConfirmApptsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With a null id map and a size of one, mapBindings finds no child views; the private
        // constructor ignores the result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemConfirmApptsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
