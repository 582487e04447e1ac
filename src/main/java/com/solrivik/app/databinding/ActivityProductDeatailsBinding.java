/*
 * Binds the activity_product_deatails layout. It exposes a product image, the name, price,
 * description and heading text views, a RecyclerView and an add-to-cart LinearLayout, with the
 * RelativeLayout root kept private. Each inflate overload ends in either DataBindingUtil.inflate
 * or bind, and both lead to the constructor. The constructor maps the id-tagged views into an
 * array and casts each slot into its field. The dirty flag, guarded by the binding's lock, is the
 * only mutable state: invalidateAll raises it and executeBindings lowers it, as no data variables
 * exist.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class ActivityProductDeatailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order of the entries here, from imgProduct at 1 to llAddToCart
        // at 7. Slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProduct, 1);
        sViewsWithIds.put(R.id.txtProductName, 2);
        sViewsWithIds.put(R.id.txtProductPrice, 3);
        sViewsWithIds.put(R.id.txtProductDescription, 4);
        sViewsWithIds.put(R.id.txtProductHeading, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.llAddToCart, 7);
    }

    @NonNull
    public final ImageView imgProduct;
    @NonNull
    public final LinearLayout llAddToCart;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtProductDescription;
    @NonNull
    public final TextView txtProductHeading;
    @NonNull
    public final TextView txtProductName;
    @NonNull
    public final TextView txtProductPrice;
    private long mDirtyFlags = -1;

    public ActivityProductDeatailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is seven ids plus the root. Each cast below has to match the view's type in
        // the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgProduct = (ImageView) bindings[1];
        // llAddToCart reads slot 7 and recyclerView reads slot 6, per the map. The casts follow
        // the slot numbers, not the order of declaration.
        this.llAddToCart = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's marker tag means this view no longer passes bind's tag check.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.txtProductDescription = (TextView) bindings[4];
        this.txtProductHeading = (TextView) bindings[5];
        this.txtProductName = (TextView) bindings[2];
        this.txtProductPrice = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the library for a later executeBindings pass. Until that pass runs,
        // the flag stays at 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read here and the reset in executeBindings hold the same lock, so the answer is
        // never taken halfway through a reset.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in this layout, every id is reported as set without anything being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable field is tracked.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag is the whole rebind for this layout; nothing is written to the
            // views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityProductDeatailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDeatailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses R.layout.activity_product_deatails with the given parent. The parent supplies
        // layout params, and attachToRoot decides whether the view is added to it.
        return DataBindingUtil.<ActivityProductDeatailsBinding>inflate(inflater, R.layout.activity_product_deatails, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductDeatailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDeatailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the view is built detached and its root layout params are
        // ignored before bind validates it.
        return bind(inflater.inflate(R.layout.activity_product_deatails, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductDeatailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDeatailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or carrying no tag, fails here before a single
        // cast runs.
        if (!"layout/activity_product_deatails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDeatailsBinding(bindingComponent, view);
    }
}
