/*
 * Gives typed access to the views of the dealer sign-up layout, either by inflating that layout or
 * by wrapping a view that was already inflated. A static table maps view ids to array slots. The
 * constructor has mapBindings fill an array of that size in one walk over the view hierarchy,
 * copies each slot into a final field, and then schedules a first rebind. The layout declares no
 * variables and no observable fields, so the dirty-flag methods only record and clear a pending
 * pass.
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

public class ActivitySignupDealerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final android.widget.LinearLayout activityMain;

    @NonNull
    public final android.widget.RelativeLayout activitySplash;

    @NonNull
    public final android.support.v7.widget.CardView cdHeaderDealer;

    @NonNull
    public final android.widget.CheckBox checkboxTC;

    @NonNull
    public final android.widget.EditText edtConfirmPassword;

    @NonNull
    public final android.widget.EditText edtEmail;

    @NonNull
    public final android.widget.EditText edtFullName;

    @NonNull
    public final android.widget.EditText edtPassword;

    @NonNull
    public final android.widget.EditText edtPhone;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgDealer;

    @NonNull
    public final android.widget.LinearLayout llConfirmPassword;

    @NonNull
    public final android.widget.LinearLayout llEmail;

    @NonNull
    public final android.widget.LinearLayout llFullName;

    @NonNull
    public final android.widget.LinearLayout llPassword;

    @NonNull
    public final android.widget.LinearLayout llPhone;

    @NonNull
    public final android.widget.ScrollView svSignUp;

    @NonNull
    public final android.widget.TextView txtBtnSignup;

    @NonNull
    public final android.widget.TextView txtCountryCode;

    @NonNull
    public final android.widget.TextView txtDonotHaveAccount;

    static {
        // Slots run from 1 to 18 with no gaps. Adding a view means giving it the next free slot
        // and raising the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svSignUp, 1);
        sViewsWithIds.put(R.id.activity_splash, 2);
        sViewsWithIds.put(R.id.cdHeaderDealer, 3);
        sViewsWithIds.put(R.id.imgDealer, 4);
        sViewsWithIds.put(R.id.llFullName, 5);
        sViewsWithIds.put(R.id.edtFullName, 6);
        sViewsWithIds.put(R.id.llEmail, 7);
        sViewsWithIds.put(R.id.edtEmail, 8);
        sViewsWithIds.put(R.id.llPhone, 9);
        sViewsWithIds.put(R.id.txtCountryCode, 10);
        sViewsWithIds.put(R.id.edtPhone, 11);
        sViewsWithIds.put(R.id.llPassword, 12);
        sViewsWithIds.put(R.id.edtPassword, 13);
        sViewsWithIds.put(R.id.llConfirmPassword, 14);
        sViewsWithIds.put(R.id.edtConfirmPassword, 15);
        sViewsWithIds.put(R.id.checkboxTC, 16);
        sViewsWithIds.put(R.id.txtBtnSignup, 17);
        sViewsWithIds.put(R.id.txtDonotHaveAccount, 18);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows this to 0x1 before the
     * first pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignupDealerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 19 because the 18 mapped ids take slots 1 to 18 and the root takes slot 0.
        // For example, the phone field's id maps to 11, which is why edtPhone is read from
        // bindings[11].
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.activityMain = (android.widget.LinearLayout) bindings[0];
        // The root is not in the id table; it comes from slot 0 and has its layout marker tag
        // cleared once mapping is done.
        this.activityMain.setTag(null);
        this.activitySplash = (android.widget.RelativeLayout) bindings[2];
        this.cdHeaderDealer = (android.support.v7.widget.CardView) bindings[3];
        this.checkboxTC = (android.widget.CheckBox) bindings[16];
        this.edtConfirmPassword = (android.widget.EditText) bindings[15];
        this.edtEmail = (android.widget.EditText) bindings[8];
        this.edtFullName = (android.widget.EditText) bindings[6];
        this.edtPassword = (android.widget.EditText) bindings[13];
        this.edtPhone = (android.widget.EditText) bindings[11];
        this.imgDealer = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.llConfirmPassword = (android.widget.LinearLayout) bindings[14];
        this.llEmail = (android.widget.LinearLayout) bindings[7];
        this.llFullName = (android.widget.LinearLayout) bindings[5];
        this.llPassword = (android.widget.LinearLayout) bindings[12];
        this.llPhone = (android.widget.LinearLayout) bindings[9];
        this.svSignUp = (android.widget.ScrollView) bindings[1];
        this.txtBtnSignup = (android.widget.TextView) bindings[17];
        this.txtCountryCode = (android.widget.TextView) bindings[10];
        this.txtDonotHaveAccount = (android.widget.TextView) bindings[18];
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first executeBindings pass is queued
        // at construction time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because executeBindings reads and resets it under the same
        // monitor.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, so the scheduler is not called while the
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means a pass is still queued. After executeBindings has run, this
            // returns false until invalidateAll is called again.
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
    public static ActivitySignupDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignupDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the generated
        // mapper.
        return DataBindingUtil.<ActivitySignupDealerBinding>inflate(inflater, R.layout.activity_signup_dealer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignupDealerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignupDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the same tag check as bind before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_signup_dealer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySignupDealerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignupDealerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/activity_signup_dealer_0". A view
        // inflated from any other layout, or a view whose tag was already cleared, fails this
        // check and throws.
        if (!"layout/activity_signup_dealer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupDealerBinding(bindingComponent, view);
    }
}
