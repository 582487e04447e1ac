/*
 * Gives typed access to the views of the fragment_dealer_cart layout: a list, a total row with a
 * text and a button-like text, a not-found text and a progress bar. Inflation or bind hands the
 * root to the constructor. The constructor fills a seven-slot array with mapBindings and casts
 * each slot to its field. No variables are bound, so invalidateAll and executeBindings only manage
 * a single dirty flag, which hasPendingBindings reads.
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
 * View references for fragment_dealer_cart: the cart list, the total row and the checkout button.
 */
@SuppressWarnings("Unchecked")
public class FragmentDealerCartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 through 6 are for these ids, and slot 0 is the root, which gives the 7 passed to
        // mapBindings. To add an id, both the next slot number and that count must grow.
        sViewsWithIds.put(R.id.recyclerCartItem, 1);
        sViewsWithIds.put(R.id.rlTotalCart, 2);
        sViewsWithIds.put(R.id.txtTotalPoint, 3);
        sViewsWithIds.put(R.id.txtBtnCheckOut, 4);
        sViewsWithIds.put(R.id.notFoundView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView notFoundView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerCartItem;
    @NonNull
    public final RelativeLayout rlTotalCart;
    @NonNull
    public final TextView txtBtnCheckOut;
    @NonNull
    public final TextView txtTotalPoint;

    /**
     * -1 marks everything dirty before the first invalidateAll. Afterwards only 0x1 or 0 occurs.
     */
    private long mDirtyFlags = -1L;
    public FragmentDealerCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Each slot number from the static map becomes the index read below. For example,
        // txtBtnCheckOut is slot 4, so it comes from bindings[4]. A view whose type differs from
        // its cast fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() relied on. Binding the same root a second time
        // therefore throws.
        this.mboundView0.setTag(null);
        this.notFoundView = (TextView) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.recyclerCartItem = (RecyclerView) bindings[1];
        this.rlTotalCart = (RelativeLayout) bindings[2];
        this.txtBtnCheckOut = (TextView) bindings[4];
        this.txtTotalPoint = (TextView) bindings[3];
        // Attaches this binding to the root under a separate library key, so the cleared plain tag
        // is not needed to find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the whole binding dirty. requestRebind then schedules executeBindings, which
            // is the only place the flag goes back to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so the id and value are dropped and true is returned for any
        // input.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist because no fields are observed, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed together under the lock. A concurrent invalidateAll
            // then either lands before and is cleared, or after and stays pending.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentDealerCartBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null.
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDealerCartBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates both the views and this binding. viewGroup may be null, and the
        // layout is attached only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.FragmentDealerCartBinding>inflate(layoutInflater, com.solrivik.app.R.layout.fragment_dealer_cart, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDealerCartBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDealerCartBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and sends the result through the tag check in
        // bind().
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.fragment_dealer_cart, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDealerCartBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDealerCartBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string passes. Null or any other tag throws
        // before any cast can run on the wrong views.
        if (!"layout/fragment_dealer_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDealerCartBinding(bindingComponent, view);
    }
}
