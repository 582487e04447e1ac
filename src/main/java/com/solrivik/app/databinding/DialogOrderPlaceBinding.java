/*
 * Binds the views of the order-placed dialog layout, including a ripple background that wraps a
 * centre image and the dialog's text views. It can inflate that layout or wrap a view already
 * inflated from it. The constructor resolves a static id-to-slot table through mapBindings into an
 * eight-entry array, assigns each entry to a field, and then queues a rebind. No variables are
 * declared, so a binding pass only resets the dirty flag.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrivik.app.R;

public class DialogOrderPlaceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final android.support.v7.widget.CardView cardView;

    @NonNull
    public final android.widget.ImageView centerImage;

    @NonNull
    public final com.skyfishjy.library.RippleBackground imgDone;

    @NonNull
    public final android.widget.LinearLayout lLActivity;

    @NonNull
    public final android.widget.RelativeLayout rlAnswerDialog;

    @NonNull
    public final android.widget.TextView txtBtnNext;

    @NonNull
    public final android.widget.TextView txtItemSuccess;

    @NonNull
    public final android.widget.TextView txtProductName;

    static {
        // Seven ids in slots 1 to 7. The ripple background holding the centre image is slot 3, and
        // the image itself is slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.rlAnswerDialog, 2);
        sViewsWithIds.put(R.id.imgDone, 3);
        sViewsWithIds.put(R.id.centerImage, 4);
        sViewsWithIds.put(R.id.txtItemSuccess, 5);
        sViewsWithIds.put(R.id.txtProductName, 6);
        sViewsWithIds.put(R.id.txtBtnNext, 7);
    }

    /**
     * Fully set until the constructor's invalidateAll stores 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogOrderPlaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 = seven mapped ids plus the root. An id left out of the table would leave no array
        // entry for that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.centerImage = (android.widget.ImageView) bindings[4];
        this.imgDone = (com.skyfishjy.library.RippleBackground) bindings[3];
        this.lLActivity = (android.widget.LinearLayout) bindings[0];
        // The root, read from slot 0, loses its layout marker tag at this point.
        this.lLActivity.setTag(null);
        this.rlAnswerDialog = (android.widget.RelativeLayout) bindings[2];
        this.txtBtnNext = (android.widget.TextView) bindings[7];
        this.txtItemSuccess = (android.widget.TextView) bindings[5];
        this.txtProductName = (android.widget.TextView) bindings[6];
        // Stores the binding on the root view so it can be found from that view.
        setRootTag(root);
        // Requests the initial pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as executeBindings, so setting and clearing the flag do not interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogOrderPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOrderPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogOrderPlaceBinding>inflate(inflater, R.layout.dialog_order_place, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogOrderPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOrderPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout params are not generated. Tag validation then
        // happens in bind.
        return bind(inflater.inflate(R.layout.dialog_order_place, null, false), bindingComponent);
    }

    @NonNull
    public static DialogOrderPlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOrderPlaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view passes only if its tag is "layout/dialog_order_place_0"; any other view throws
        // with the tag it actually carries.
        if (!"layout/dialog_order_place_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOrderPlaceBinding(bindingComponent, view);
    }
}
