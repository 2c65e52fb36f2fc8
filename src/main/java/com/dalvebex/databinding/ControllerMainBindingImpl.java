/*
 * Builds the controller_main binding from three slots and adopts both includes: the root
 * DrawerLayout is at 0, and the include_main_content and include_menu bindings are at 1 and 2.
 * Each lifecycle call fans out. invalidateAll marks this binding and both children dirty,
 * hasPendingBindings asks this binding, then content, then menu, and executeBindings clears its
 * own bit and runs content before menu.
 */
package com.dalvebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;

/**
 * Maps the views of controller_main into slots and binds the included layouts, whose bindings run
 * with this one.
 */
public class ControllerMainBindingImpl extends ControllerMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Entry 0 says both includes sit directly in the root; their bindings go to slots 1 and 2,
        // in the same order as the layout names and ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_main_content", "include_menu"},
            new int[] {1, 2},
            new int[] {R.layout.include_main_content, R.layout.include_menu});
        sViewsWithIds = null;
    }

    public ControllerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ControllerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is content, drawerLayout, menu, so slots 1, 0 and 2 are passed.
        super(bindingComponent, root, 0
            , (com.dalvebex.databinding.IncludeMainContentBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.dalvebex.databinding.IncludeMenuBinding) bindings[2]
            );
        // Adopting the includes routes their rebind requests through this binding.
        setContainedBinding(this.content);
        setContainedBinding(this.menu);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated before the single requestRebind, so one scheduled pass covers
        // all three.
        content.invalidateAll();
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child with pending work.
        if (content.hasPendingBindings()) {
            return true;
        }
        if (menu.hasPendingBindings()) {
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
        executeBindingsOn(content);
        executeBindingsOn(menu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
