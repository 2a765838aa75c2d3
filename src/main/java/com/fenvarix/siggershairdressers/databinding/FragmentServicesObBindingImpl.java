/*
 * Finds the list and button of the layout by id at construction and stores them via
 * FragmentServicesObBinding; the remaining overrides are empty because nothing is bound to data.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.siggershairdressers.R;

public class FragmentServicesObBindingImpl extends FragmentServicesObBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rv_services maps to slot 1 and btn_next to slot 2; changing these numbers requires
        // changing the casts below.
        sViewsWithIds.put(R.id.rv_services, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
    }

    public FragmentServicesObBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentServicesObBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is read from slot 2 and the list from slot 1 to fit the superclass parameter
        // order.
        super(bindingComponent, root, 0, (Button) bindings[2], (RecyclerView) bindings[1]);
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
