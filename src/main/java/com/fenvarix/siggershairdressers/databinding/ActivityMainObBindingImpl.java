/*
 * Concrete binding for activity_main_ob. The constructor walks the view tree once with
 * mapBindings, using static tables that give each view with an id, and the included step layout, a
 * fixed slot in a 9-element array, then casts those slots into the parent's fields. The layout
 * declares no variables, so the remaining work is managing the nested steps binding: invalidation,
 * pending-binding checks, the lifecycle owner and execution all cascade into it. A dirty-flag long
 * records whether a rebind is due.
 */
package com.fenvarix.siggershairdressers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.siggershairdressers.BR;
import com.fenvarix.siggershairdressers.R;

public class ActivityMainObBindingImpl extends ActivityMainObBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total: 0 and 1 are the two LinearLayouts kept locally, 2 is the included
        // step layout found inside slot 1, and 3 to 8 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"new_step_view"},
            new int[] {2},
            new int[] {com.fenvarix.siggershairdressers.R.layout.new_step_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.cart, 5);
        sViewsWithIds.put(R.id.cart_no, 6);
        sViewsWithIds.put(R.id.action_switch, 7);
        sViewsWithIds.put(R.id.main_fragment, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainObBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, so the views exist by
        // the time the super call reads slots 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainObBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (com.fenvarix.siggershairdressers.databinding.NewStepViewBinding) bindings[2]
            );
        // Clearing the tags on the two bound LinearLayouts removes their lookup markers;
        // setRootTag then tags the root with this binding so a later bind on the same view can
        // find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes steps route its rebind requests through this binding, so both run in the same
        // execution pass.
        setContainedBinding(this.steps);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only flag 1 (0x2) because there is no variable to mark; steps is
                // invalidated separately before the rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        steps.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested steps binding also counts, so a caller that checks before
        // executing pending bindings sees it.
        if (steps.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports every id as handled without storing anything, since this layout has nothing to bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        steps.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the steps binding, the single observer slot the constructor
                // requested.
                return onChangeSteps((com.fenvarix.siggershairdressers.databinding.NewStepViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSteps(com.fenvarix.siggershairdressers.databinding.NewStepViewBinding Steps, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0; any other property id from steps
        // returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags without testing them, since the only bound content lives in steps;
            // executeBindingsOn then runs the child's own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(steps);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): steps
        flag 1 (0x2L): null
    flag mapping end*/
}
