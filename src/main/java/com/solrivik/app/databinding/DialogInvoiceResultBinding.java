/*
 * Holds the views of the invoice result dialog layout, from either a fresh inflation or a view
 * already inflated. A static id table assigns eight views to slots 1 to 8. The constructor asks
 * mapBindings for a nine-entry array, copies the entries into fields, and requests a rebind. With
 * no variables or observed fields, the binding cycle only sets and clears a dirty flag.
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

public class DialogInvoiceResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final android.support.v7.widget.CardView cardView;

    @NonNull
    public final android.widget.ImageView imgCongarations;

    @NonNull
    public final android.widget.LinearLayout lLActivity;

    @NonNull
    public final android.widget.RelativeLayout rlAnswerDialog;

    @NonNull
    public final android.widget.TextView txtBtnNext;

    @NonNull
    public final android.widget.TextView txtBtnScanMore;

    @NonNull
    public final android.widget.TextView txtItemSuccess;

    @NonNull
    public final android.widget.TextView txtPoints;

    @NonNull
    public final android.widget.TextView txtReward;

    static {
        // Keeps the indexes dense, from 1 to 8, which matches the array size of 9 used in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.rlAnswerDialog, 2);
        sViewsWithIds.put(R.id.imgCongarations, 3);
        sViewsWithIds.put(R.id.txtItemSuccess, 4);
        sViewsWithIds.put(R.id.txtReward, 5);
        sViewsWithIds.put(R.id.txtPoints, 6);
        sViewsWithIds.put(R.id.txtBtnNext, 7);
        sViewsWithIds.put(R.id.txtBtnScanMore, 8);
    }

    /**
     * All bits are on until invalidateAll sets the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogInvoiceResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine entries: the root at 0, plus one for each of the eight mapped ids. For example,
        // txtPoints maps to 6 and is read back as bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.imgCongarations = (android.widget.ImageView) bindings[3];
        this.lLActivity = (android.widget.LinearLayout) bindings[0];
        // lLActivity is the root from slot 0; its layout marker tag is removed once mapping is
        // done.
        this.lLActivity.setTag(null);
        this.rlAnswerDialog = (android.widget.RelativeLayout) bindings[2];
        this.txtBtnNext = (android.widget.TextView) bindings[7];
        this.txtBtnScanMore = (android.widget.TextView) bindings[8];
        this.txtItemSuccess = (android.widget.TextView) bindings[4];
        this.txtPoints = (android.widget.TextView) bindings[6];
        this.txtReward = (android.widget.TextView) bindings[5];
        // Links this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the dirty flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with executeBindings, so writes happen under the same monitor.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means the queued pass has not yet run.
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
    public static DialogInvoiceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInvoiceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which returns this binding type for this layout.
        return DataBindingUtil.<DialogInvoiceResultBinding>inflate(inflater, R.layout.dialog_invoice_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogInvoiceResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInvoiceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.dialog_invoice_result, null, false), bindingComponent);
    }

    @NonNull
    public static DialogInvoiceResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInvoiceResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check needs the tag "layout/dialog_invoice_result_0" on the root; anything else
        // throws. Because the constructor clears that tag, binding the same root twice fails.
        if (!"layout/dialog_invoice_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInvoiceResultBinding(bindingComponent, view);
    }
}
