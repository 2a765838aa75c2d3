/*
 * Looks up the five views of a cart row by id during construction and hands them to
 * CustCartListBinding in its parameter order. Nothing else is bound, so the rebind, variable and
 * change hooks are empty or return fixed values.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenvarix.siggershairdressers.R;

public class CustCartListBindingImpl extends CustCartListBinding {

    /**
     * Keys are view ids and values are array slots 1 to 5; a view whose id is absent from the tree
     * leaves its slot null, and that null becomes the field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.sp_name, 2);
        sViewsWithIds.put(R.id.change, 3);
        sViewsWithIds.put(R.id.pencil, 4);
        sViewsWithIds.put(R.id.remove, 5);
    }

    public CustCartListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CustCartListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 goes to change
        // and slot 1 to profileImage.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);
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
