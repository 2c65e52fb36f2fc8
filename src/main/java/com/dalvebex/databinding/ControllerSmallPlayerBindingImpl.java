/*
 * Builds the view holder for the small player controller. The public constructor has mapBindings
 * walk the inflated tree into an eight-slot array, placing each view by its id through
 * sViewsWithIds. The private constructor then casts those slots into the base class fields. One
 * dirty flag, guarded by the binding's lock, records whether a pass is pending: invalidateAll sets
 * it and asks for a rebind, and executeBindings clears it without touching any view.
 */
package com.dalvebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;

/**
 * Maps the views of controller_small_player into slots 1 to 7; the root takes slot 0. No variables,
 * so a binding pass only clears the dirty flag.
 */
public class ControllerSmallPlayerBindingImpl extends ControllerSmallPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_group, 1);
        sViewsWithIds.put(R.id.image_station, 2);
        sViewsWithIds.put(R.id.small_player_station_name, 3);
        sViewsWithIds.put(R.id.small_player_track_name, 4);
        sViewsWithIds.put(R.id.small_player_play, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    public ControllerSmallPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the array as slots 0 to 7, and it has to stay above the highest slot in
        // sViewsWithIds, here 7 for loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ControllerSmallPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: the root from slot
        // 0 comes first, then slot 2, then slot 7 ahead of slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (com.dalvebex.main.PlayButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.containerRoot.setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before a pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
