/*
 * Exposes the views of the fragment_failure layout, a ProgressBar, a RecyclerView and a TextView,
 * together with the root RelativeLayout as rlLayout. The static entry points inflate or accept a
 * view, verify its layout tag and construct the binding. The constructor looks up every view once
 * with mapBindings. mDirtyFlags, locked on the instance, is the only mutable state. It is set by
 * invalidateAll and cleared by executeBindings, which updates no view.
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
public class FragmentFailureBinding extends ViewDataBinding {
    /**
     * No included layouts are declared.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 3; the root is always slot 0 and needs no entry.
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
     * Starts fully set, so the binding is pending before its first pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentFailureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus three ids. For example, progressBar is slot 3 and
        // txtNoItemFound is slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[3];
        this.recyclerScannedItem = (RecyclerView) bindings[2];
        // Unlike the child views, rlLayout is the root itself, taken from slot 0 rather than from
        // an id entry.
        this.rlLayout = (RelativeLayout) bindings[0];
        // Clears the tag that bind matched before setRootTag attaches this binding to the root.
        this.rlLayout.setTag(null);
        this.txtNoItemFound = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Inside the lock, resets the flags to 0x1 regardless of earlier bits, then requests a
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId and keeps nothing, so the call has no effect on the views or the
     * flags.
     */
    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch, so field changes always return false.
        switch (localFieldId) {
        }
        return false;
    }



    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        // Zeroes the flags under the same lock that invalidateAll uses, so the two cannot
        // interleave mid-update.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentFailureBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFailureBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflation of fragment_failure to DataBindingUtil, which creates this binding.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.FragmentFailureBinding>inflate(layoutInflater, com.solrivik.app.R.layout.fragment_failure, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFailureBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFailureBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then calls bind so the tag is verified.
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.fragment_failure, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFailureBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFailureBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly. Otherwise, even when the tag is null, a RuntimeException
        // reports the tag that was found.
        if (!"layout/fragment_failure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFailureBinding(bindingComponent, view);
    }
}
