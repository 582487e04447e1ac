/*
 * Binds the views of the fragment_gift_distributor layout: a header with a search EditText and two
 * ImageViews, a SwipeRefreshLayout, an empty-state TextView, a RecyclerView, and a loader
 * RelativeLayout holding a ProgressBar. Callers obtain it through inflate, which inflates the
 * layout, or through bind, which accepts an inflated view whose tag matches. The constructor
 * resolves all ten views in a single mapBindings pass. mDirtyFlags, guarded by the instance lock,
 * records pending rebinds. executeBindings only clears it, so rebinding leaves every view as it
 * is.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

@SuppressWarnings("Unchecked")
public class FragmentGiftDistributorBinding extends ViewDataBinding {
    /**
     * No included layouts, so nothing is bound through include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the nine ids slots 1 through 9, in the order they are put. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.edtSearch, 2);
        sViewsWithIds.put(R.id.imgCacel, 3);
        sViewsWithIds.put(R.id.imgSearch, 4);
        sViewsWithIds.put(R.id.swipeLayout, 5);
        sViewsWithIds.put(R.id.txtNoItem, 6);
        sViewsWithIds.put(R.id.recyclerCart, 7);
        sViewsWithIds.put(R.id.rlLoader, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    public final RelativeLayout activitySplash;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ImageView imgCacel;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerCart;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final RelativeLayout rlLoader;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final TextView txtNoItem;

    /**
     * Every bit is set at the start, so the binding reads as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentGiftDistributorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots hold the root plus nine ids. For example, edtSearch casts slot 2 and
        // progressBar casts slot 9, matching the entries above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // activitySplash is the root, from slot 0, and stays public, unlike the private root
        // fields in the other bindings.
        this.activitySplash = (RelativeLayout) bindings[0];
        // Removes the tag that bind checked before setRootTag ties this binding to the root.
        this.activitySplash.setTag(null);
        this.edtSearch = (EditText) bindings[2];
        this.imgCacel = (ImageView) bindings[3];
        this.imgSearch = (ImageView) bindings[4];
        this.progressBar = (ProgressBar) bindings[9];
        this.recyclerCart = (RecyclerView) bindings[7];
        this.rlHeader = (RelativeLayout) bindings[1];
        this.rlLoader = (RelativeLayout) bindings[8];
        this.swipeLayout = (SwipeRefreshLayout) bindings[5];
        this.txtNoItem = (TextView) bindings[6];
        setRootTag(root);
        // Sets the dirty flag and schedules the initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to exactly 0x1 under the lock, then asks the base class to run
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any nonzero flags, so a caller can tell whether executeBindings has yet
        // to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Claims success for any variableId while storing nothing and leaving the flags unchanged.
     */
    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so observed field changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }



    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags as one locked step. A later invalidateAll sets the bit again
        // for the next pass.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentGiftDistributorBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGiftDistributorBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_gift_distributor into viewGroup, attaching only if
        // attachToRoot is true, and returns this binding.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.FragmentGiftDistributorBinding>inflate(layoutInflater, com.solrivik.app.R.layout.fragment_gift_distributor, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGiftDistributorBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGiftDistributorBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached, then relies on bind for the tag check.
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.fragment_gift_distributor, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGiftDistributorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGiftDistributorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the actual tag in the message when the tag differs from
        // this exact string or is null.
        if (!"layout/fragment_gift_distributor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGiftDistributorBinding(bindingComponent, view);
    }
}
