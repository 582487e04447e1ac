/*
 * Wraps the inflated activity_change_password_for_dealer tree in one object whose public fields
 * expose the header row, heading text, three password input rows with their EditText fields and
 * the action text. The RelativeLayout root stays private. A caller gets an instance through one of
 * the inflate overloads or through bind; every path ends in the constructor, which has mapBindings
 * fill a ten-slot array once and then casts each slot into its field. With no variables or
 * observed fields in this layout, mDirtyFlags only records whether a binding pass is due:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.solrivik.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class ActivityChangePasswordForDealerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.txtHeading, 2);
        sViewsWithIds.put(R.id.llOldPassword, 3);
        sViewsWithIds.put(R.id.edtOldPassword, 4);
        sViewsWithIds.put(R.id.llPassword, 5);
        sViewsWithIds.put(R.id.edtPassword, 6);
        sViewsWithIds.put(R.id.llConfirmPassword, 7);
        sViewsWithIds.put(R.id.edtConfirmPassword, 8);
        sViewsWithIds.put(R.id.txtBtnSignup, 9);
    }
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final EditText edtConfirmPassword;
    @NonNull
    public final EditText edtOldPassword;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final LinearLayout llConfirmPassword;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llOldPassword;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView txtBtnSignup;
    @NonNull
    public final TextView txtHeading;

    public ActivityChangePasswordForDealerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 tells the base class there are no observable local fields to register
        // listeners for.
        super(bindingComponent, root, 0);
        // Ten slots are the root plus nine table ids. The casts that follow depend on the layout
        // using the exact view type at each id; a mismatch throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.edtConfirmPassword = (EditText) bindings[8];
        this.edtOldPassword = (EditText) bindings[4];
        this.edtPassword = (EditText) bindings[6];
        this.llConfirmPassword = (LinearLayout) bindings[7];
        this.llHeader = (LinearLayout) bindings[1];
        this.llOldPassword = (LinearLayout) bindings[3];
        this.llPassword = (LinearLayout) bindings[5];
        // The root is held only privately as a RelativeLayout. Its layout tag is cleared so that
        // setRootTag can attach this binding to it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBtnSignup = (TextView) bindings[9];
        this.txtHeading = (TextView) bindings[2];
        setRootTag(root);
        // Runs after all fields are set, so a scheduled pass never sees an unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout needs; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Requests that the base class schedule executeBindings. The flag stays set until that
        // pass clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same monitor that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and the method reports true whatever id or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches the 0 passed to the superclass constructor, so the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state; this layout has no
            // expressions, so no view is changed.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityChangePasswordForDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordForDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into the given parent, attaching
        // it only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityChangePasswordForDealerBinding>inflate(inflater, com.solrivik.app.R.layout.activity_change_password_for_dealer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePasswordForDealerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordForDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, then validates the new root through bind like
        // any other view.
        return bind(inflater.inflate(com.solrivik.app.R.layout.activity_change_password_for_dealer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangePasswordForDealerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordForDealerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. A null tag makes equals return false, so that
        // view is also rejected with a RuntimeException that shows the tag.
        if (!"layout/activity_change_password_for_dealer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordForDealerBinding(bindingComponent, view);
    }
}
