/*
 * Keeps typed references to the root RelativeLayout and five TextViews of item_scanned (serial
 * number, status, points, reason and time) and registers them with the data binding lifecycle. No
 * data is bound to them. Both the inflate overloads and bind(View) funnel into the constructor,
 * which reads each view from its slot in the mapBindings array and marks the binding dirty. The
 * later executeBindings pass only resets that flag, so callers fill every TextView themselves
 * through the public fields.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

/**
 * View references for item_scanned. The root is exposed as rlLayout.
 */
@SuppressWarnings("Unchecked")
public class ItemScannedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 are what the constructor reads back, and they do not follow field order:
        // txtSerialNo is slot 1 while txtProducttime is slot 5.
        sViewsWithIds.put(R.id.txtSerialNo, 1);
        sViewsWithIds.put(R.id.txtStatus, 2);
        sViewsWithIds.put(R.id.txtpoints, 3);
        sViewsWithIds.put(R.id.txtReason, 4);
        sViewsWithIds.put(R.id.txtProducttime, 5);
    }
    // views
    @NonNull
    public final RelativeLayout rlLayout;
    @NonNull
    public final TextView txtProducttime;
    @NonNull
    public final TextView txtReason;
    @NonNull
    public final TextView txtSerialNo;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtpoints;

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ItemScannedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 6 covers the root at slot 0 plus the five id views at slots 1 to 5; any slot added
        // above 5 needs this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rlLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind tests, so wrapping this root a second time with bind
        // throws.
        this.rlLayout.setTag(null);
        // Each cast must match the view type declared for that id in the layout; a mismatch throws
        // ClassCastException while the binding is being built.
        this.txtProducttime = (TextView) bindings[5];
        this.txtReason = (TextView) bindings[4];
        this.txtSerialNo = (TextView) bindings[1];
        this.txtStatus = (TextView) bindings[2];
        this.txtpoints = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Does not run executeBindings now; it asks for a pass to be scheduled.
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

    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and true comes back whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered, so nothing outside
        // can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Resetting the flag is the whole effect of a pass; the five TextViews keep whatever
            // text callers last set.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ItemScannedBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScannedBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Giving the parent lets its layout params apply to the root, and attachToRoot true also
        // adds the root to viewGroup.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.ItemScannedBinding>inflate(layoutInflater, com.solrivik.app.R.layout.item_scanned, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemScannedBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScannedBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied until the view is
        // placed in some container.
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.item_scanned, null, false), bindingComponent);
    }
    @NonNull
    public static ItemScannedBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScannedBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Example: passing a row inflated from item_scan_product fails here, because its tag names
        // that other layout.
        if (!"layout/item_scanned_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemScannedBinding(bindingComponent, view);
    }
}
