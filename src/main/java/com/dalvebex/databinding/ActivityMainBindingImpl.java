/*
 * Builds the binding for activity_main by letting mapBindings fill three slots: the root drawer at
 * 0, container at 1 and the included settings binding at 2. Then it marks itself dirty. A single
 * flag bit, guarded by this object's lock, drives each pass, and the pass cascades into the
 * included binding, since invalidateAll, hasPendingBindings and executeBindings each act on both.
 */
package com.dalvebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;

/**
 * Maps the views of activity_main into slots and binds the included layouts, whose bindings run
 * with this one.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the three binding slots; entry 0 says the root view holds the include whose
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_developer_settings"},
            new int[] {2},
            new int[] {R.layout.include_developer_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order (container, devDebug, drawer), not
        // slot order, hence indexes 1, 2, 0; the zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.dalvebex.databinding.IncludeDeveloperSettingsBinding) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            );
        // Makes devDebug send its rebind requests through this binding, so both are refreshed in
        // one pass.
        setContainedBinding(this.devDebug);
        this.drawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        devDebug.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (devDebug.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared before the included binding runs, so an invalidation arriving
        // meanwhile sets it again and schedules another pass instead of being lost.
        executeBindingsOn(devDebug);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
