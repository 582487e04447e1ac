/*
 * Gives the activity_login_distributor layout typed fields for its root LinearLayout, email and
 * password EditTexts and two TextViews. Without includes, mapBindings fills five slots purely by
 * resource id, and the constructor casts each to its field. The inflate overloads reach the
 * constructor through DataBindingUtil or bind, and bind refuses a view whose tag is not this
 * layout's marker. A dirty flag guarded by the binding's monitor is set by invalidateAll and
 * cleared by executeBindings. No view values are assigned by the binding.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class ActivityLoginDistributorBinding extends ViewDataBinding {
    /**
     * Null: no included layout needs a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 by view id; unlike the dealer login table there is no slot 5, so the array
     * passed to mapBindings has 5 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtEmail, 1);
        sViewsWithIds.put(R.id.edtPassword, 2);
        sViewsWithIds.put(R.id.txtForgotPassword, 3);
        sViewsWithIds.put(R.id.txtBtnLogin, 4);
    }

    @NonNull
    public final LinearLayout activityParent;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final TextView txtBtnLogin;
    @NonNull
    public final TextView txtForgotPassword;
    /**
     * All bits set at -1, so the binding is pending until executeBindings writes 0.
     */
    private long mDirtyFlags = -1;

    public ActivityLoginDistributorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 receives the root, slots 1 to 4 the views listed by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityParent = (LinearLayout) bindings[0];
        // Once the plain tag is null, bind on this same view no longer matches the marker and
        // throws.
        this.activityParent.setTag(null);
        this.edtEmail = (EditText) bindings[1];
        this.edtPassword = (EditText) bindings[2];
        this.txtBtnLogin = (TextView) bindings[4];
        this.txtForgotPassword = (TextView) bindings[3];
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Schedules the initial pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginDistributorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginDistributorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginDistributorBinding>inflate(inflater, R.layout.activity_login_distributor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginDistributorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginDistributorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_distributor, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginDistributorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginDistributorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_distributor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginDistributorBinding(bindingComponent, view);
    }
}
