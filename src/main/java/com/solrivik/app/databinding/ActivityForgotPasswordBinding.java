/*
 * Binds the activity_forgot_password layout by mapping its root, image, the two texts, the email
 * field and the submit text into typed fields in one pass. Nothing in the layout is bound to data,
 * so the dirty flag is the only state: set on construction and cleared by executeBindings. Callers
 * get an instance from inflate, or from bind on a root still tagged as this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class ActivityForgotPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The root takes slot 0, so the five ids
     * take slots 1 to 5 of the six.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgForgot, 1);
        sViewsWithIds.put(R.id.txtPasswordReset, 2);
        sViewsWithIds.put(R.id.txtPasswordEmail, 3);
        sViewsWithIds.put(R.id.edtForgot, 4);
        sViewsWithIds.put(R.id.txtSubmit, 5);
    }

    @NonNull
    public final LinearLayout activitySplash;
    @NonNull
    public final EditText edtForgot;
    @NonNull
    public final ImageView imgForgot;
    @NonNull
    public final TextView txtPasswordEmail;
    @NonNull
    public final TextView txtPasswordReset;
    @NonNull
    public final TextView txtSubmit;
    /**
     * Starts at -1. invalidateAll in the constructor sets it to the single bit 0x1 and requests a
     * rebind, so the binding begins as pending.
     */
    private long mDirtyFlags = -1;

    public ActivityForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activitySplash = (LinearLayout) bindings[0];
        // Unlike the other views, the root is exposed as the public field activitySplash; its tag
        // is cleared once the mapping has used it.
        this.activitySplash.setTag(null);
        this.edtForgot = (EditText) bindings[4];
        this.imgForgot = (ImageView) bindings[1];
        this.txtPasswordEmail = (TextView) bindings[3];
        this.txtPasswordReset = (TextView) bindings[2];
        this.txtSubmit = (TextView) bindings[5];
        setRootTag(root);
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
        // Accepts any id and reports it as set, although the layout declares no variables.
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
        // Only takes and clears the flags under the lock; no view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument form accepts a
        // specific one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies to
        // the new root too.
        return bind(inflater.inflate(R.layout.activity_forgot_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout. Any other tag, including a null one left by an
        // earlier binding, throws instead of binding a view with the wrong structure.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPasswordBinding(bindingComponent, view);
    }
}
