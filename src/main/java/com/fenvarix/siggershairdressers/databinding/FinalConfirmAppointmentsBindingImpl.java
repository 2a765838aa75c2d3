/*
 * Resolves the message text, confirmation list and done button by id at construction and passes
 * them to FinalConfirmAppointmentsBinding. With zero local fields and no variables, the binding
 * never has pending work and its update hooks are empty.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.siggershairdressers.R;

public class FinalConfirmAppointmentsBindingImpl extends FinalConfirmAppointmentsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.rv_confirm, 2);
        sViewsWithIds.put(R.id.btn_done, 3);
    }

    public FinalConfirmAppointmentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FinalConfirmAppointmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects btnDone first, so the slots are read in reverse: 3, then 2, then
        // 1.
        super(bindingComponent, root, 0, (Button) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has nothing to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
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
