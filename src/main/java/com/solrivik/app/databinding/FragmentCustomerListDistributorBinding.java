/*
 * Holds typed references to the views of the fragment_customer_list_distributor layout. A static
 * inflate or bind call supplies the root view, bind checks its layout tag, and the constructor
 * resolves every view through mapBindings into a fixed slot array. The class declares no variables
 * and no observed fields. Its rebind cycle of invalidateAll, requestRebind and executeBindings
 * therefore only sets and clears a dirty flag, and never updates a view.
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

/**
 * View references for fragment_customer_list_distributor. The root is exposed as rlLayout.
 */
@SuppressWarnings("Unchecked")
public class FragmentCustomerListDistributorBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings is given null and looks only at views in this layout
     * itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // these slots run 1 to 3 and the array needs 4 entries.
        sViewsWithIds.put(R.id.recyclerScannedItem, 1);
        sViewsWithIds.put(R.id.txtNoItem, 2);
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
    public final TextView txtNoItem;

    /**
     * All bits are set at first, but the constructor's invalidateAll narrows this to 0x1 at once,
     * and executeBindings resets it to 0. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public FragmentCustomerListDistributorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange is never handed a real id.
        super(bindingComponent, root, 0);
        // Walks the root's tree once and returns one view per slot. For example, the id txtNoItem
        // was mapped to 2, so bindings[2] is that TextView. Each cast below needs the view at that
        // id to be of the declared class.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[3];
        this.recyclerScannedItem = (RecyclerView) bindings[1];
        this.rlLayout = (RelativeLayout) bindings[0];
        // bind() checked this plain tag. Clearing it means that a second bind() on the same root
        // view throws.
        this.rlLayout.setTag(null);
        this.txtNoItem = (TextView) bindings[2];
        // Stores this binding on the root under the library's own tag key, so the binding can be
        // found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only flag the class uses. requestRebind then schedules executeBindings,
            // which clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has zeroed the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so any variableId is ignored and every call returns
        // true.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always reports that no change needs a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock ends the pending state that hasPendingBindings
            // reports. There are no expressions left to evaluate.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentCustomerListDistributorBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the app-wide default component, which is null unless one has been set.
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerListDistributorBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into viewGroup and attaches it only when
        // attachToRoot is true. It then builds this binding from the root's tag.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.FragmentCustomerListDistributorBinding>inflate(layoutInflater, com.solrivik.app.R.layout.fragment_customer_list_distributor, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCustomerListDistributorBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerListDistributorBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind().
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.fragment_customer_list_distributor, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCustomerListDistributorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerListDistributorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is compared with equals on the literal string. A view from another layout, an
        // untagged view, or a root already bound here (its tag cleared) fails the check.
        if (!"layout/fragment_customer_list_distributor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerListDistributorBinding(bindingComponent, view);
    }
}
