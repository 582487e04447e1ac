/*
 * Collects the views of item_my_address: a root, an inner layer with a type image, four address
 * texts, an option image, and an option row with edit and delete texts. bind verifies the root's
 * tag, and the constructor maps ten ids plus the root into eleven slots. Without variables, the
 * binding's rebind cycle only toggles a dirty flag between invalidateAll and executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

/**
 * View references for item_my_address, one saved address with its edit/delete options.
 */
@SuppressWarnings("Unchecked")
public class ItemMyAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow these puts from 1 to 10, and the root is slot 0, which gives the 11 passed
        // to mapBindings. Adding an id means taking slot 11 and raising that count.
        sViewsWithIds.put(R.id.rlLayerOne, 1);
        sViewsWithIds.put(R.id.imgType, 2);
        sViewsWithIds.put(R.id.txtAddressName, 3);
        sViewsWithIds.put(R.id.txtAddress, 4);
        sViewsWithIds.put(R.id.txtAddressCity, 5);
        sViewsWithIds.put(R.id.txtAddressNumber, 6);
        sViewsWithIds.put(R.id.imgOption, 7);
        sViewsWithIds.put(R.id.llOption, 8);
        sViewsWithIds.put(R.id.txtEdit, 9);
        sViewsWithIds.put(R.id.txtDelete, 10);
    }
    // views
    @NonNull
    public final ImageView imgOption;
    @NonNull
    public final ImageView imgType;
    @NonNull
    public final LinearLayout llOption;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlLayerOne;
    @NonNull
    public final TextView txtAddress;
    @NonNull
    public final TextView txtAddressCity;
    @NonNull
    public final TextView txtAddressName;
    @NonNull
    public final TextView txtAddressNumber;
    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final TextView txtEdit;

    /**
     * Set to -1 at first, then 0x1 from the constructor's invalidateAll, and 0 once
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public ItemMyAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so no data change reaches onFieldChange.
        super(bindingComponent, root, 0);
        // Fields are assigned in name order, not slot order. For example, txtDelete reads
        // bindings[10] and txtEdit reads bindings[9], as the static map gives. Each cast throws if
        // the view at that id has another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgOption = (ImageView) bindings[7];
        this.imgType = (ImageView) bindings[2];
        this.llOption = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind() matched. The same root fails a later bind().
        this.mboundView0.setTag(null);
        this.rlLayerOne = (RelativeLayout) bindings[1];
        this.txtAddress = (TextView) bindings[4];
        this.txtAddressCity = (TextView) bindings[5];
        this.txtAddressName = (TextView) bindings[3];
        this.txtAddressNumber = (TextView) bindings[6];
        this.txtDelete = (TextView) bindings[10];
        this.txtEdit = (TextView) bindings[9];
        // Associates the binding with the root under the library's separate key.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag in use, and requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending rebind until executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so every id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because nothing is observed, so the return value is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // After zeroing, no bound expression remains to update any of the eleven views.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with viewGroup and attachToRoot and builds this binding from
        // the layout.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.ItemMyAddressBinding>inflate(layoutInflater, com.solrivik.app.R.layout.item_my_address, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyAddressBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then validates through bind().
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.item_my_address, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyAddressBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this exact tag passes. A null tag, a foreign tag or a cleared tag throws before any
        // view is cast.
        if (!"layout/item_my_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyAddressBinding(bindingComponent, view);
    }
}
