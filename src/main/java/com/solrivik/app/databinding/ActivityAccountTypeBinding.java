/*
 * Binds the account-type screen's layout to typed fields: a root layout, two card views and two
 * round images, each looked up once when the binding is built. The static inflate overloads either
 * inflate through DataBindingUtil or inflate the layout directly and pass it to bind, which checks
 * the root tag before constructing. The layout declares no variables, so the dirty flag only
 * records whether a rebind is still pending, and executeBindings just clears it.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrivik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityAccountTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * cdDealer lands at index 1 and imgDistributor at 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cdDealer, 1);
        sViewsWithIds.put(R.id.imgDealer, 2);
        sViewsWithIds.put(R.id.cdDistributor, 3);
        sViewsWithIds.put(R.id.imgDistributor, 4);
    }

    @NonNull
    public final LinearLayout activityAccountType;
    @NonNull
    public final CardView cdDealer;
    @NonNull
    public final CardView cdDistributor;
    @NonNull
    public final CircleImageView imgDealer;
    @NonNull
    public final CircleImageView imgDistributor;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityAccountTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityAccountType = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose once mapBindings has read it, so it is
        // cleared.
        this.activityAccountType.setTag(null);
        this.cdDealer = (CardView) bindings[1];
        this.cdDistributor = (CardView) bindings[3];
        this.imgDealer = (CircleImageView) bindings[2];
        this.imgDistributor = (CircleImageView) bindings[4];
        setRootTag(root);
        // Runs last so the rebind it requests sees every field already assigned.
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
        // Returns true for any id and stores nothing, since the layout has no variables to set.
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
            // Only resets the dirty flags; with no variables there is nothing to push into the
            // views.
            mDirtyFlags = 0;
        }
    }

    public static ActivityAccountTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAccountTypeBinding>inflate(inflater, R.layout.activity_account_type, root, attachToRoot, bindingComponent);
    }

    public static ActivityAccountTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_account_type, null, false), bindingComponent);
    }

    public static ActivityAccountTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this tag, so binding it throws instead of
        // casting the wrong views into these fields.
        if (!"layout/activity_account_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountTypeBinding(bindingComponent, view);
    }
}
