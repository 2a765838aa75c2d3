/*
 * Locates the container, image and name text of one item by id once and gives them to
 * ItemSpNamePicBinding; with nothing bound to data, the update overrides return fixed values or do
 * nothing.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenvarix.siggershairdressers.R;

public class ItemSpNamePicBindingImpl extends ItemSpNamePicBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container gets slot 1, the image slot 2 and the name text slot 3.
        sViewsWithIds.put(R.id.main_ly, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.sp_name, 3);
    }

    public ItemSpNamePicBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSpNamePicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slot 2 first for image, then slot 1 for mainLy, then slot 3 for spName, following
        // the superclass parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        root.setTag(null);
        // Records the binding on the root so that it can be recovered from the view.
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
