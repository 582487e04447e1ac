/*
 * Exposes the views of the fragment_success layout, a ProgressBar, a RecyclerView and a TextView,
 * plus the root RelativeLayout as rlLayout. Binding starts at inflate or bind, both of which end
 * in a tag check before the constructor runs. The constructor gathers every view in one
 * mapBindings traversal. mDirtyFlags, locked on the instance, is the only changing state. It is
 * raised by invalidateAll and lowered by executeBindings, which updates no view.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

@SuppressWarnings("Unchecked")
public class FragmentSuccessBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the three ids at slots 1 to 3, leaving slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtNoItemFound, 1);
        sViewsWithIds.put(R.id.recyclerScannedItem, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerScannedItem;
    @NonNull
    public final RelativeLayout rlLayout;
    @NonNull
    public final TextView txtNoItemFound;

    /**
     * All bits set initially, so the binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 4 is the root plus three ids. For example, recyclerScannedItem is read from
        // slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[3];
        this.recyclerScannedItem = (RecyclerView) bindings[2];
        // rlLayout is the root view itself, taken from slot 0.
        this.rlLayout = (RelativeLayout) bindings[0];
        // Clears the matched layout tag before setRootTag attaches this binding to the root.
        this.rlLayout.setTag(null);
        this.txtNoItemFound = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x1 under the lock and then schedules the rebind.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and keeps nothing, so no view or flag changes.
     */
    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }



    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        // Clears the flags under the instance lock, so this step cannot interleave with
        // invalidateAll.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_success and constructs this binding.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.FragmentSuccessBinding>inflate(layoutInflater, com.solrivik.app.R.layout.fragment_success, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuccessBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then passes through bind for the tag
        // check.
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.fragment_success, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSuccessBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSuccessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. Any other value, null included, raises a
        // RuntimeException that names the tag found.
        if (!"layout/fragment_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSuccessBinding(bindingComponent, view);
    }
}
