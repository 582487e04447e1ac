/*
 * Gives typed access to the views of the dialog_update_dt_code layout: a card, an answer
 * container, an image, a text view, an EditText and a submit text view. Callers reach these
 * through the static inflate and bind methods, all of which end in the constructor. bind first
 * requires the root's layout tag. A single dirty flag, read and written under the object's lock,
 * records whether a rebind is pending.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class DialogUpdateDtCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // This id-to-slot table is read by mapBindings. Slot 0 is kept for the root, so six ids
        // take slots 1 to 6, matching the array size of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.rlAnswerDialog, 2);
        sViewsWithIds.put(R.id.imgCongarations, 3);
        sViewsWithIds.put(R.id.txtItemSuccess, 4);
        sViewsWithIds.put(R.id.edtDtCode, 5);
        sViewsWithIds.put(R.id.txtBtnSubmit, 6);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final EditText edtDtCode;
    @NonNull
    public final ImageView imgCongarations;
    @NonNull
    public final LinearLayout lLActivity;
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlAnswerDialog;
    @NonNull
    public final TextView txtBtnSubmit;
    @NonNull
    public final TextView txtItemSuccess;

    public DialogUpdateDtCodeBinding(@NonNull final DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 7, DialogUpdateDtCodeBinding.sIncludes,
                DialogUpdateDtCodeBinding.sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        // R.id.edtDtCode was put at slot 5, so bindings[5] becomes the EditText. Changing a slot
        // number here without changing the table mis-casts the view.
        this.edtDtCode = (EditText) bindings[5];
        this.imgCongarations = (ImageView) bindings[3];
        this.lLActivity = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag after mapping, so calling bind again on this view
        // throws.
        this.lLActivity.setTag(null);
        this.rlAnswerDialog = (RelativeLayout) bindings[2];
        this.txtBtnSubmit = (TextView) bindings[6];
        this.txtItemSuccess = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DialogUpdateDtCodeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The default component may be null, which the four-argument overload accepts because its
        // parameter is @Nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateDtCodeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root. Either way, root, if given,
        // supplies the layout params.
        return DataBindingUtil.<DialogUpdateDtCodeBinding>inflate(inflater, R.layout.dialog_update_dt_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogUpdateDtCodeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateDtCodeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_update_dt_code, null, false), bindingComponent);
    }

    @NonNull
    public static DialogUpdateDtCodeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateDtCodeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with exactly this string. Calling equals on the literal also
        // handles a null tag.
        if ("layout/dialog_update_dt_code_0".equals(view.getTag())) {
            return new DialogUpdateDtCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock so hasPendingBindings sees it before requestRebind
            // schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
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
        // Returns false for every field, since the superclass was built with no observable fields.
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
            // Takes and clears the flag in one locked step, so a concurrent invalidateAll is not
            // lost between the read and the reset.
            this.mDirtyFlags = 0L;
        }
    }
}
