/*
 * Builds the menu binding. The constructor looks up the root and twenty-two identified views into
 * a 23-slot array, passes them to the base class in its alphabetical parameter order, tags the
 * root and schedules a first pass. The layout binds no variables, so the dirty flag only records
 * whether that pass is still pending.
 */
package com.dalvebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvebex.R;

public class IncludeMenuBindingImpl extends IncludeMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the put calls, from buttons_container at 1 to app_info at 22.
        // Slot 0 stays reserved for the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons_container, 1);
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.playlist, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.news, 5);
        sViewsWithIds.put(R.id.weather, 6);
        sViewsWithIds.put(R.id.events, 7);
        sViewsWithIds.put(R.id.job_market, 8);
        sViewsWithIds.put(R.id.programm, 9);
        sViewsWithIds.put(R.id.fridge_door, 10);
        sViewsWithIds.put(R.id.recipe, 11);
        sViewsWithIds.put(R.id.airports, 12);
        sViewsWithIds.put(R.id.week_topic, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.podcasts, 15);
        sViewsWithIds.put(R.id.song_request, 16);
        sViewsWithIds.put(R.id.webcams, 17);
        sViewsWithIds.put(R.id.divider3, 18);
        sViewsWithIds.put(R.id.menu_contact, 19);
        sViewsWithIds.put(R.id.menu_data_protection, 20);
        sViewsWithIds.put(R.id.menu_imprint, 21);
        sViewsWithIds.put(R.id.app_info, 22);
    }

    public IncludeMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 23 slots: the root plus the 22 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private IncludeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor. For example, airports comes
        // from slot 12, appInfo from 22 and rootMenu from 0. Adding a view means updating the id
        // map, the slot count and this argument list together.
        super(bindingComponent, root, 0
            , (com.dalvebex.main.MenuButton) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (com.dalvebex.main.MenuButton) bindings[7]
            , (com.dalvebex.main.MenuButton) bindings[10]
            , (com.dalvebex.main.MenuButton) bindings[2]
            , (com.dalvebex.main.MenuButton) bindings[8]
            , (com.dalvebex.main.MenuButton) bindings[19]
            , (com.dalvebex.main.MenuButton) bindings[20]
            , (com.dalvebex.main.MenuButton) bindings[21]
            , (com.dalvebex.main.MenuButton) bindings[5]
            , (com.dalvebex.main.MenuButton) bindings[3]
            , (com.dalvebex.main.MenuButton) bindings[15]
            , (com.dalvebex.main.MenuButton) bindings[9]
            , (com.dalvebex.main.MenuButton) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (com.dalvebex.main.MenuButton) bindings[16]
            , (com.dalvebex.main.MenuButton) bindings[6]
            , (com.dalvebex.main.MenuButton) bindings[17]
            , (com.dalvebex.main.MenuButton) bindings[13]
            );
        // Clears the root's lookup tag. setRootTag then stores this binding on the root so a later
        // bind returns it.
        this.rootMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit so hasPendingBindings returns true until the next executeBindings.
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
        // No variables exist for this layout, so the value is ignored and true is returned for any
        // id.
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
            // The pass has nothing to apply, so it only resets the flags, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
