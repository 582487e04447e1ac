/*
 * Wraps the views of item_gift: a root LinearLayout, an image and two texts for name and price.
 * bind checks the root's tag, and the constructor then maps three ids plus the root into four
 * slots and casts them to fields. No variables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only manage one dirty flag.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrivik.app.R;

/**
 * View references for item_gift, one cell of a gift grid.
 */
@SuppressWarnings("Unchecked")
public class ItemGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 3 index the array from mapBindings, and slot 0 belongs to the root.
        sViewsWithIds.put(R.id.imgGift, 1);
        sViewsWithIds.put(R.id.txtGiftName, 2);
        sViewsWithIds.put(R.id.txtGiftPrice, 3);
    }
    // views
    @NonNull
    public final ImageView imgGift;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtGiftName;
    @NonNull
    public final TextView txtGiftPrice;

    /**
     * -1 until the constructor's invalidateAll sets 0x1. executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    public ItemGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers zero observable fields, so onFieldChange is never given an id to handle.
        super(bindingComponent, root, 0);
        // Four slots: 0 for the root and 1 to 3 for the ids above. For example, txtGiftPrice sits
        // at bindings[3]. A type mismatch at any id throws on its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgGift = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that bind() checked. Repeating bind() on this root throws.
        this.mboundView0.setTag(null);
        this.txtGiftName = (TextView) bindings[2];
        this.txtGiftPrice = (TextView) bindings[3];
        // Keeps this binding on the root under the library's own key.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Raises the only dirty bit, and requestRebind queues executeBindings to clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero while a requested rebind has not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variable id, and true is always returned.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no fields are observed, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing the flags completes the pass, since no view is bound to data.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ItemGiftBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, possibly null.
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGiftBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into viewGroup, attaches only when attachToRoot is true, and
        // creates the binding.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.ItemGiftBinding>inflate(layoutInflater, com.solrivik.app.R.layout.item_gift, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGiftBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGiftBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind().
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.item_gift, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGiftBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGiftBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Equality with this literal is required. A null tag or another layout's tag throws.
        if (!"layout/item_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGiftBinding(bindingComponent, view);
    }
}
