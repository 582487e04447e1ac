/*
 * Binds the activity_otp_verification layout: a phone-number text view, six code input fields, a
 * resend text view and a verify text view, all under a LinearLayout root that is itself public as
 * activitySplash. The static factories reach the constructor only through bind or
 * DataBindingUtil.inflate, and bind rejects any view not tagged for this layout. The constructor
 * takes the tagged views from the array built by mapBindings and casts each into its field. It
 * then flags a first rebind; since no variables exist, that rebind only clears the flag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class ActivityOtpVerificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The six code fields take slots 2 to 7 in order from one to six. txtphoneNo takes slot 1,
        // txtOtpResend slot 8 and txtVerify slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtphoneNo, 1);
        sViewsWithIds.put(R.id.edtOtpOne, 2);
        sViewsWithIds.put(R.id.edtOtpTwo, 3);
        sViewsWithIds.put(R.id.edtOtpThree, 4);
        sViewsWithIds.put(R.id.edtOtpFour, 5);
        sViewsWithIds.put(R.id.edtOtpFive, 6);
        sViewsWithIds.put(R.id.edtOtpSix, 7);
        sViewsWithIds.put(R.id.txtOtpResend, 8);
        sViewsWithIds.put(R.id.txtVerify, 9);
    }

    @NonNull
    public final LinearLayout activitySplash;
    @NonNull
    public final EditText edtOtpFive;
    @NonNull
    public final EditText edtOtpFour;
    @NonNull
    public final EditText edtOtpOne;
    @NonNull
    public final EditText edtOtpSix;
    @NonNull
    public final EditText edtOtpThree;
    @NonNull
    public final EditText edtOtpTwo;
    @NonNull
    public final TextView txtOtpResend;
    @NonNull
    public final TextView txtphoneNo;
    @NonNull
    public final TextView txtVerify;
    private long mDirtyFlags = -1;

    public ActivityOtpVerificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 10 slots: the root in slot 0 plus the nine ids above. An id added to the map
        // with a slot of 10 or more would index past this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slot 0 is the root, and here it is a public field, so callers can reach the LinearLayout
        // itself. Its layout marker tag is cleared, so a second bind on it fails the tag check.
        this.activitySplash = (LinearLayout) bindings[0];
        this.activitySplash.setTag(null);
        // The casts follow the slot map, not the field order: edtOtpFive reads slot 6 and
        // edtOtpFour reads slot 5. A layout view of another type here throws ClassCastException.
        this.edtOtpFive = (EditText) bindings[6];
        this.edtOtpFour = (EditText) bindings[5];
        this.edtOtpOne = (EditText) bindings[2];
        this.edtOtpSix = (EditText) bindings[7];
        this.edtOtpThree = (EditText) bindings[4];
        this.edtOtpTwo = (EditText) bindings[3];
        this.txtOtpResend = (TextView) bindings[8];
        this.txtphoneNo = (TextView) bindings[1];
        this.txtVerify = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 rather than 0 keeps hasPendingBindings true until the requested rebind has
            // run executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since the layout has no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty and the method returns false, so no field change ever marks this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is read and zeroed in one locked step. Nothing is bound afterwards, so once
            // this returns, hasPendingBindings gives false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root. The binding, not the
        // parent, is still what comes back.
        return DataBindingUtil.<ActivityOtpVerificationBinding>inflate(inflater, R.layout.activity_otp_verification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's XML layout params are
        // dropped before bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_otp_verification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOtpVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpVerificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for a null tag or the tag of any other layout, before any
        // view is cast.
        if (!"layout/activity_otp_verification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtpVerificationBinding(bindingComponent, view);
    }
}
