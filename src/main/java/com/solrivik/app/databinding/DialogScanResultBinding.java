/*
 * Gives typed access to the views of the dialog_scan_result layout: a card, an answer container
 * and four text views. Every inflate and bind path ends in the constructor. The constructor maps
 * views by the id-to-slot table and casts each slot, after bind has checked the root's layout tag.
 * One dirty flag, guarded by the object's lock, is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class DialogScanResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to a slot in the array from mapBindings. Slot 0 holds the root, so
        // these ids fill slots 1 to 6 and the count passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.rlAnswerDialog, 2);
        sViewsWithIds.put(R.id.txtTermsAndConditionHeading, 3);
        sViewsWithIds.put(R.id.txtTermsAndCondition, 4);
        sViewsWithIds.put(R.id.txtBind, 5);
        sViewsWithIds.put(R.id.txtBtnNext, 6);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout lLActivity;
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlAnswerDialog;
    @NonNull
    public final TextView txtBind;
    @NonNull
    public final TextView txtBtnNext;
    @NonNull
    public final TextView txtTermsAndCondition;
    @NonNull
    public final TextView txtTermsAndConditionHeading;

    public DialogScanResultBinding(@NonNull final DataBindingComponent bindingComponent,
                                   @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set here until invalidateAll narrows the value to 1 at the end of this
        // constructor.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 7, DialogScanResultBinding.sIncludes,
                DialogScanResultBinding.sViewsWithIds);
        // Slot numbers follow the table: R.id.cardView was put at 1, so bindings[1] is cast to
        // CardView. A view of another type there would throw ClassCastException.
        this.cardView = (CardView) bindings[1];
        this.lLActivity = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root, so a later bind on this same view fails the
        // tag check.
        this.lLActivity.setTag(null);
        this.rlAnswerDialog = (RelativeLayout) bindings[2];
        this.txtBind = (TextView) bindings[5];
        this.txtBtnNext = (TextView) bindings[6];
        this.txtTermsAndCondition = (TextView) bindings[4];
        this.txtTermsAndConditionHeading = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DialogScanResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogScanResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogScanResultBinding>inflate(inflater, R.layout.dialog_scan_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogScanResultBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogScanResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached and no parent layout params apply. The
        // result must still pass bind's tag check.
        return bind(inflater.inflate(R.layout.dialog_scan_result, null, false), bindingComponent);
    }

    @NonNull
    public static DialogScanResultBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogScanResultBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/dialog_scan_result_0".equals(view.getTag())) {
            return new DialogScanResultBinding(bindingComponent, view);
        }
        // Any other tag, including none, ends here, and the message shows it, for example
        // view:null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released and schedules the pass that ends in executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, since the superclass got a field count of 0, so no field change
        // asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            this.mDirtyFlags = 0L;
        }
    }
}
