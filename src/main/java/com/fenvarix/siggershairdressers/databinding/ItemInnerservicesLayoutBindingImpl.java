/*
 * Builds an item binding by finding four views by id, one of them a nested RecyclerView, and
 * passing them to ItemInnerservicesLayoutBinding. No variables or observable fields exist, so
 * invalidation, execution and change checks are empty.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.siggershairdressers.R;

public class ItemInnerservicesLayoutBindingImpl extends ItemInnerservicesLayoutBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 to 4 in the order put here: card, background, name, nested list.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.card_view_bg, 2);
        sViewsWithIds.put(R.id.tv_service_name, 3);
        sViewsWithIds.put(R.id.rv_sub_services, 4);
    }

    public ItemInnerservicesLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five entries cover slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemInnerservicesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the nested list, is passed before slot 3, the name, because the superclass lists
        // rvSubServices before tvServiceName.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[3]);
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
