/*
 * Binds a layout with no referenced views: it extends ViewDataBinding directly, keeps no view
 * fields and has no variables, so it only attaches itself to the root view.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTbHomeBindingImpl extends ViewDataBinding {

    /**
     * Null means that no child view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentTbHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The one-slot array returned by mapBindings is passed on but never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FragmentTbHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
