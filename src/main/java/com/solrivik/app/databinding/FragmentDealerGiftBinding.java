/*
 * Resolves the views of the fragment_dealer_gift layout: a header with a search field and two
 * images, a swipe-refresh container, an empty-state text, a list, and a loader holding a progress
 * bar. bind validates the root's tag, and the constructor maps nine ids plus the root into ten
 * slots. With no variables or observed fields, executeBindings has nothing to write. The cycle
 * only flips a dirty flag set by invalidateAll and read by hasPendingBindings.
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

/**
 * View references for fragment_dealer_gift. The root is exposed as activitySplash.
 */
@SuppressWarnings("Unchecked")
public class FragmentDealerGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 9 follow the order of these puts, and slot 0 is the root, which gives the
        // array size of 10 used by mapBindings.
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
     * Starts fully set, then is reduced to 0x1 by the constructor's invalidateAll and cleared to 0
     * by executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentDealerGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, so no data change can ever trigger a rebind here.
        super(bindingComponent, root, 0);
        // One pass over the tree fills ten slots. For example, swipeLayout was mapped to 5, so
        // bindings[5] is cast to SwipeRefreshLayout. That cast needs the layout's view at that id
        // to be exactly that class or a subclass, otherwise a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activitySplash = (RelativeLayout) bindings[0];
        // Drops the layout tag checked in bind(). A later bind() on this root fails the tag test.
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
        // Registers this binding on the root under the library's key, separate from the plain tag
        // just cleared.
        setRootTag(root);
        // Requests the first pass, which for this class only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use. requestRebind queues executeBindings rather than running
            // it here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true between a rebind request and the run of executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields to assign, so every call returns true and changes nothing.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the constructor registered no observed fields, so the result is false for
        // any id.
        switch (localFieldId) {
        }
        return false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing ends the pending state. With no bound expressions, no view is touched.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentDealerGiftBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, null if none was set.
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDealerGiftBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into viewGroup, attach only when attachToRoot is true, and
        // construct the binding.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.FragmentDealerGiftBinding>inflate(layoutInflater, com.solrivik.app.R.layout.fragment_dealer_gift, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDealerGiftBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDealerGiftBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates through bind().
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.fragment_dealer_gift, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDealerGiftBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDealerGiftBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Equality with the literal fails for a null tag, another layout's tag, or a root whose
        // tag this constructor already cleared.
        if (!"layout/fragment_dealer_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDealerGiftBinding(bindingComponent, view);
    }
}
