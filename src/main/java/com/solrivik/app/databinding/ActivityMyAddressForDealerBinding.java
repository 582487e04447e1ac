/*
 * Wraps the activity_my_address_for_dealer layout: a RelativeLayout root kept private, plus public
 * fields for a RecyclerView and two TextViews. With no includes, mapBindings fills four slots by
 * resource id and the constructor casts them. Inflation through DataBindingUtil or bind ends in
 * the constructor, and bind first checks the root tag against this layout's marker. A dirty flag
 * protected by the binding's monitor records pending passes, which evaluate nothing.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class ActivityMyAddressForDealerBinding extends ViewDataBinding {
    /**
     * Null since no include in the layout needs its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 for the list, the empty-state text and the add button text; they must match the
     * constructor's casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerAddress, 1);
        sViewsWithIds.put(R.id.notFoundView, 2);
        sViewsWithIds.put(R.id.txtAddMoreAddress, 3);
    }

    /**
     * The root is held privately and exposed only through the base class's root view.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView notFoundView;
    @NonNull
    public final RecyclerView recyclerAddress;
    @NonNull
    public final TextView txtAddMoreAddress;
    /**
     * Initialised to -1, all bits set, so work is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityMyAddressForDealerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then recyclerAddress, notFoundView and txtAddMoreAddress at
        // 1, 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The marker tag is removed here, so a second bind on the same root throws.
        this.mboundView0.setTag(null);
        this.notFoundView = (TextView) bindings[2];
        this.recyclerAddress = (RecyclerView) bindings[1];
        this.txtAddMoreAddress = (TextView) bindings[3];
        // Links the root back to this binding for later lookup.
        setRootTag(root);
        // Requests the first pass, which just clears the flag.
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
    public static ActivityMyAddressForDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAddressForDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyAddressForDealerBinding>inflate(inflater, R.layout.activity_my_address_for_dealer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyAddressForDealerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAddressForDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_address_for_dealer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyAddressForDealerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAddressForDealerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_address_for_dealer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyAddressForDealerBinding(bindingComponent, view);
    }
}
