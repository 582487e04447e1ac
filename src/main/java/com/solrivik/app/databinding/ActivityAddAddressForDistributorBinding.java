/*
 * Gives typed access to the distributor add-address form: name, address, city, state and zipcode
 * edit fields with their TextInputLayout wrappers, a location image, Home, Office and Other
 * labels, and a submit label. The constructor resolves every view in one pass by handing the root
 * and the id-to-slot table to mapBindings, then reads the fields out of the 24-entry result. The
 * inflate overloads end either in DataBindingUtil or in bind, and bind throws for a root tagged
 * with another layout. With no variables declared, executeBindings has only a dirty flag to reset.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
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

public class ActivityAddAddressForDistributorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 23 in the order the ids are put; slot 0 stays for the root, so
     * edtZipcode, put nineteenth, is read from index 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlheader, 1);
        sViewsWithIds.put(R.id.txtHeading, 2);
        sViewsWithIds.put(R.id.llLayout, 3);
        sViewsWithIds.put(R.id.llName, 4);
        sViewsWithIds.put(R.id.inputName, 5);
        sViewsWithIds.put(R.id.edtName, 6);
        sViewsWithIds.put(R.id.llAddress, 7);
        sViewsWithIds.put(R.id.inputAddress, 8);
        sViewsWithIds.put(R.id.edtAddress, 9);
        sViewsWithIds.put(R.id.location, 10);
        sViewsWithIds.put(R.id.llCity, 11);
        sViewsWithIds.put(R.id.inputCity, 12);
        sViewsWithIds.put(R.id.edtCity, 13);
        sViewsWithIds.put(R.id.llState, 14);
        sViewsWithIds.put(R.id.inputState, 15);
        sViewsWithIds.put(R.id.edtState, 16);
        sViewsWithIds.put(R.id.llZipcode, 17);
        sViewsWithIds.put(R.id.inputZipcode, 18);
        sViewsWithIds.put(R.id.edtZipcode, 19);
        sViewsWithIds.put(R.id.txtHome, 20);
        sViewsWithIds.put(R.id.txtOffice, 21);
        sViewsWithIds.put(R.id.txtOther, 22);
        sViewsWithIds.put(R.id.txtSubmit, 23);
    }

    @NonNull
    public final EditText edtAddress;
    @NonNull
    public final EditText edtCity;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final EditText edtState;
    @NonNull
    public final EditText edtZipcode;
    @NonNull
    public final TextInputLayout inputAddress;
    @NonNull
    public final TextInputLayout inputCity;
    @NonNull
    public final TextInputLayout inputName;
    @NonNull
    public final TextInputLayout inputState;
    @NonNull
    public final TextInputLayout inputZipcode;
    @NonNull
    public final RelativeLayout llAddress;
    @NonNull
    public final LinearLayout llCity;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llState;
    @NonNull
    public final LinearLayout llZipcode;
    @NonNull
    public final ImageView location;
    /**
     * The root is held privately because getRoot on the base class already returns it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout rlheader;
    @NonNull
    public final TextView txtHeading;
    @NonNull
    public final TextView txtHome;
    @NonNull
    public final TextView txtOffice;
    @NonNull
    public final TextView txtOther;
    @NonNull
    public final TextView txtSubmit;
    /**
     * Initialised to -1 so every bit is set and hasPendingBindings is true before the first
     * rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityAddAddressForDistributorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 24 covers the root and the 23 mapped ids, matching the highest index read
        // below, 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // A cast fails with a ClassCastException if the layout declares a different view type at
        // this slot.
        this.edtAddress = (EditText) bindings[9];
        this.edtCity = (EditText) bindings[13];
        this.edtName = (EditText) bindings[6];
        this.edtState = (EditText) bindings[16];
        this.edtZipcode = (EditText) bindings[19];
        this.inputAddress = (TextInputLayout) bindings[8];
        this.inputCity = (TextInputLayout) bindings[12];
        this.inputName = (TextInputLayout) bindings[5];
        this.inputState = (TextInputLayout) bindings[15];
        this.inputZipcode = (TextInputLayout) bindings[18];
        this.llAddress = (RelativeLayout) bindings[7];
        this.llCity = (LinearLayout) bindings[11];
        this.llLayout = (LinearLayout) bindings[3];
        this.llName = (LinearLayout) bindings[4];
        this.llState = (LinearLayout) bindings[14];
        this.llZipcode = (LinearLayout) bindings[17];
        this.location = (ImageView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root once mapping has consumed it.
        this.mboundView0.setTag(null);
        this.rlheader = (LinearLayout) bindings[1];
        this.txtHeading = (TextView) bindings[2];
        this.txtHome = (TextView) bindings[20];
        this.txtOffice = (TextView) bindings[21];
        this.txtOther = (TextView) bindings[22];
        this.txtSubmit = (TextView) bindings[23];
        // Attaches this binding to its root view, and is done before invalidateAll schedules work.
        setRootTag(root);
        // Called after every field is assigned so the scheduled rebind sees the complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag this binding uses, marking one rebind as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked like the writers, so a pending flag set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever id is passed and stores nothing, since the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are observed, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen together under the lock, so a flag set by a concurrent
            // invalidateAll is either taken here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAddAddressForDistributorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddAddressForDistributorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddAddressForDistributorBinding>inflate(inflater, R.layout.activity_add_address_for_distributor, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddAddressForDistributorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddAddressForDistributorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves tag checking and construction to bind.
        return bind(inflater.inflate(R.layout.activity_add_address_for_distributor, null, false), bindingComponent);
    }

    public static ActivityAddAddressForDistributorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddAddressForDistributorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag names another layout, before any cast into these fields can
        // run.
        if (!"layout/activity_add_address_for_distributor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAddressForDistributorBinding(bindingComponent, view);
    }
}
