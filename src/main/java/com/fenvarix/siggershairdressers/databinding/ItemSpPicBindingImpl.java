/*
 * Resolves eight views of one item by id in a single walk of the inflated tree and passes them to
 * ItemSpPicBinding in its parameter order. The binding has no variables or observable fields, so
 * after construction its update methods have no effect.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenvarix.siggershairdressers.R;

public class ItemSpPicBindingImpl extends ItemSpPicBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The eight ids take slots 1 to 8 in the order put here, starting with sr_name.
        sViewsWithIds.put(R.id.sr_name, 1);
        sViewsWithIds.put(R.id.main_ly, 2);
        sViewsWithIds.put(R.id.sp_s, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.sp_name, 5);
        sViewsWithIds.put(R.id.sp_s_l, 6);
        sViewsWithIds.put(R.id.any_s, 7);
        sViewsWithIds.put(R.id.any_s_l, 8);
    }

    public ItemSpPicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine entries span slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemSpPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter trace: 7 to anyS, 8 to anySL, 4 to image, 2 to mainLy, 5 to spName, 3
        // to spS, 6 to spSL and 1 to srName.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (TextView) bindings[8], (ImageView) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[1]);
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
