/*
 * Gives typed access to the views of the inflated activity_app_setting_dealer tree, so callers can
 * reach the heading, the linear container, the code text and two action texts without looking each
 * one up by id. Both inflate paths and bind lead to the constructor. The constructor has the
 * library walk the tree once and fill a six-slot array, with each slot index taken from the static
 * id table. The layout binds no variables and observes no fields, so the dirty-flag methods only
 * record whether a binding pass is still due, and executeBindings clears that record without
 * setting any view value.
 */
package com.solrivik.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class ActivityAppSettingDealerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the five ids take slots 1 through 5; for example, R.id.txtHeading goes to slot 1
     * and is later cast into txtHeading.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtHeading, 1);
        sViewsWithIds.put(R.id.llDTbinding, 2);
        sViewsWithIds.put(R.id.dtCode, 3);
        sViewsWithIds.put(R.id.txtBind, 4);
        sViewsWithIds.put(R.id.txtChangePassword, 5);
    }
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final TextView dtCode;
    @NonNull
    public final LinearLayout llDTbinding;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final TextView txtBind;
    @NonNull
    public final TextView txtChangePassword;
    @NonNull
    public final TextView txtHeading;

    public ActivityAppSettingDealerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means this binding watches no observable local fields, which is why the switch in
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Size 6 is the root slot plus the five table entries. Each cast below throws
        // ClassCastException if the layout puts a different view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dtCode = (TextView) bindings[3];
        this.llDTbinding = (LinearLayout) bindings[2];
        this.mainLayout = (LinearLayout) bindings[0];
        // The root fills slot 0, and its layout tag, which bind checked, is cleared before
        // setRootTag links this binding to the root.
        this.mainLayout.setTag(null);
        this.txtBind = (TextView) bindings[4];
        this.txtChangePassword = (TextView) bindings[5];
        this.txtHeading = (TextView) bindings[1];
        setRootTag(root);
        // Runs last, once every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here, and any nonzero value counts as a pending pass.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, and mDirtyFlags stays 1 until that pass
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same monitor that invalidateAll and executeBindings use
            // when they write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so a change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 under the lock makes hasPendingBindings return false afterwards; no
            // view is written in this pass.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAppSettingDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppSettingDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAppSettingDealerBinding>inflate(inflater, com.solrivik.app.R.layout.activity_app_setting_dealer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAppSettingDealerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppSettingDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so no parent is used for the root's
        // layout parameters.
        return bind(inflater.inflate(com.solrivik.app.R.layout.activity_app_setting_dealer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAppSettingDealerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppSettingDealerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or one naming another layout, fails this equals check, and the exception
        // message reports the tag that was found.
        if (!"layout/activity_app_setting_dealer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppSettingDealerBinding(bindingComponent, view);
    }
}
