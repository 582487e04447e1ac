/*
 * Gives typed access to the views of the fragment_dealer_scan layout, including a CodeScannerView
 * from the codescanner library, a RecyclerView and three TextViews. The inflate and bind entry
 * points check the root's layout tag and then construct the binding. The constructor fetches all
 * views through a single mapBindings call. mDirtyFlags, guarded by the instance lock, tracks
 * pending work between invalidateAll and executeBindings. No view is written during a rebind, so
 * the flags are the only state that changes.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

@SuppressWarnings("Unchecked")
public class FragmentDealerScanBinding extends ViewDataBinding {
    /**
     * With no included layouts, no include slots need filling.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a slot in the mapBindings array, slots 1 to 5, with slot 0 left for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scanner_view, 1);
        sViewsWithIds.put(R.id.recyclerCode, 2);
        sViewsWithIds.put(R.id.txtSubmit, 3);
        sViewsWithIds.put(R.id.txtAddInvoice, 4);
        sViewsWithIds.put(R.id.txtSetting, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerCode;
    @NonNull
    public final com.budiyev.android.codescanner.CodeScannerView scannerView;
    @NonNull
    public final TextView txtAddInvoice;
    @NonNull
    public final TextView txtSetting;
    @NonNull
    public final TextView txtSubmit;

    /**
     * All bits start set, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    public FragmentDealerScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root at 0 plus the five mapped ids; for example, scannerView comes
        // from slot 1 and txtSetting from slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag checked in bind before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        this.recyclerCode = (RecyclerView) bindings[2];
        this.scannerView = (com.budiyev.android.codescanner.CodeScannerView) bindings[1];
        this.txtAddInvoice = (TextView) bindings[4];
        this.txtSetting = (TextView) bindings[5];
        this.txtSubmit = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits with 0x1 inside the lock, and only then requests the
            // rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId without storing the value or marking anything dirty.
     */
    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    /**
     * With no cases, no field change ever returns true or causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags atomically with respect to invalidateAll; nothing else runs.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentDealerScanBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDealerScanBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_dealer_scan and creates this binding, attaching the
        // root to viewGroup only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.FragmentDealerScanBinding>inflate(layoutInflater, com.solrivik.app.R.layout.fragment_dealer_scan, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDealerScanBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDealerScanBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then routes through bind, so the tag check still
        // applies.
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.fragment_dealer_scan, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDealerScanBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDealerScanBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string, including a null tag, with a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_dealer_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDealerScanBinding(bindingComponent, view);
    }
}
