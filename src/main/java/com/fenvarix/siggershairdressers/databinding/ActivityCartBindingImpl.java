/*
 * Holds typed references to four views of the cart screen: the constructor walks the inflated tree
 * once, finds each view by resource id and passes it to the base class. No variables or observable
 * fields are bound, so the update hooks below do nothing and report no pending work.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvarix.siggershairdressers.R;

public class ActivityCartBindingImpl extends ActivityCartBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; the private constructor
     * reads only slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.no_cart, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }

    public ActivityCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A size of 5 covers slots 0 to 4, one more than the highest index put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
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
