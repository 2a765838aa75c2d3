/*
 * Collects nine views from the inflated layout in one tree walk, keyed by view id, and passes them
 * to FragmentServiceProviderDateBinding. The binding declares no variables and observes no fields,
 * so after construction it serves only as a holder of view references.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.siggershairdressers.R;

public class FragmentServiceProviderDateBindingImpl extends FragmentServiceProviderDateBinding {

    /**
     * Slots 1 to 9 follow the order in which the ids are put here; the private constructor must
     * read the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_services, 1);
        sViewsWithIds.put(R.id.rv_providers, 2);
        sViewsWithIds.put(R.id.iv_previous, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.iv_next, 5);
        sViewsWithIds.put(R.id.gv_calendar, 6);
        sViewsWithIds.put(R.id.tv_no_times, 7);
        sViewsWithIds.put(R.id.gv_times, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
    }

    public FragmentServiceProviderDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten entries give indices 0 to 9; the highest slot used is 9, for the next button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentServiceProviderDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Moves from slot order to parameter order: slot 9, the button, goes first; slots 6 and 8
        // fill the two grids; 5 and 3 the next and previous images; 2 and 1 the provider and
        // service lists; and 4 and 7 the two texts.
        super(bindingComponent, root, 0, (Button) bindings[9], (GridView) bindings[6], (GridView) bindings[8], (ImageView) bindings[5], (ImageView) bindings[3], (RecyclerView) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[4], (TextView) bindings[7]);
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
