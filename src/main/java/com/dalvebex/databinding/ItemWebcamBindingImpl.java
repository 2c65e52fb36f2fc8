/*
 * Binds the webcam item layout, which has no data variables. Unlike the other item bindings it
 * keeps no private root field: slot 0 from mapBindings becomes the parent's rootContainer, and the
 * constructor clears that view's tag through it. The dirty flag only records whether a pass is
 * due; invalidateAll sets it and executeBindings clears it.
 */
package com.dalvebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;

/**
 * Maps the views of item_webcam into slots 1 to 3; the root takes slot 0. No variables, so a
 * binding pass only clears the dirty flag.
 */
public class ItemWebcamBindingImpl extends ItemWebcamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_webcam, 1);
        sViewsWithIds.put(R.id.image_offline, 2);
        sViewsWithIds.put(R.id.webcam_name, 3);
    }

    public ItemWebcamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids, up to slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWebcamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent's parameters: slot 2 is imageOffline, slot 1 is
        // imageWebcam and slot 0 is rootContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.rootContainer.setTag(null);
        // Registers this binding on the root so it can be found from the view.
        setRootTag(root);
        // Ensures one binding pass is scheduled after construction.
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
