/*
 * Gives typed fields for every identified view in the inflated activity_checkout_for_distributor
 * tree. These cover the header and heading, the cart RecyclerView inside its row, rows for total
 * and available points, an address CardView with name, street, city, number and a type image, and
 * two action texts. inflate and bind both lead to the constructor. The constructor has mapBindings
 * walk the tree once into a nineteen-slot array indexed by the static id table, then casts every
 * slot into its field. The layout declares no variables and no observed fields. mDirtyFlags
 * therefore only marks whether a pass is due: invalidateAll raises it, hasPendingBindings reads it
 * and executeBindings lowers it, all under the object's own lock.
 */
package com.solrivik.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class ActivityCheckoutForDistributorBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlheader, 1);
        sViewsWithIds.put(R.id.txtHeading, 2);
        sViewsWithIds.put(R.id.rlRecycler, 3);
        sViewsWithIds.put(R.id.recyclerCart, 4);
        sViewsWithIds.put(R.id.rlTotalPoints, 5);
        sViewsWithIds.put(R.id.txtTotalPoint, 6);
        sViewsWithIds.put(R.id.rlAvailablePoints, 7);
        sViewsWithIds.put(R.id.txtAvailablePoint, 8);
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.rlLayerOne, 10);
        sViewsWithIds.put(R.id.txtD, 11);
        sViewsWithIds.put(R.id.txtAddressName, 12);
        sViewsWithIds.put(R.id.txtAddress, 13);
        sViewsWithIds.put(R.id.txtAddressCity, 14);
        sViewsWithIds.put(R.id.txtAddressNumber, 15);
        sViewsWithIds.put(R.id.imgType, 16);
        sViewsWithIds.put(R.id.txtAddMoreAddress, 17);
        sViewsWithIds.put(R.id.txtProceed, 18);
    }
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imgType;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerCart;
    @NonNull
    public final RelativeLayout rlAvailablePoints;
    @NonNull
    public final RelativeLayout rlLayerOne;
    @NonNull
    public final RelativeLayout rlRecycler;
    @NonNull
    public final RelativeLayout rlTotalPoints;
    @NonNull
    public final LinearLayout rlheader;
    @NonNull
    public final TextView txtAddMoreAddress;
    @NonNull
    public final TextView txtAddress;
    @NonNull
    public final TextView txtAddressCity;
    @NonNull
    public final TextView txtAddressName;
    @NonNull
    public final TextView txtAddressNumber;
    @NonNull
    public final TextView txtAvailablePoint;
    @NonNull
    public final TextView txtD;
    @NonNull
    public final TextView txtHeading;
    @NonNull
    public final TextView txtProceed;
    @NonNull
    public final TextView txtTotalPoint;

    public ActivityCheckoutForDistributorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means the superclass tracks no observable local fields, which fits the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0);
        // The array size of 19 covers slot 0 for the root and slots 1 to 18 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[9];
        this.imgType = (ImageView) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The private root's tag is cleared, since bind already checked it, and setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.recyclerCart = (RecyclerView) bindings[4];
        this.rlAvailablePoints = (RelativeLayout) bindings[7];
        this.rlLayerOne = (RelativeLayout) bindings[10];
        this.rlRecycler = (RelativeLayout) bindings[3];
        this.rlTotalPoints = (RelativeLayout) bindings[5];
        // rlheader is a LinearLayout in this cast, so the layout must use that type at this id or
        // construction throws ClassCastException.
        this.rlheader = (LinearLayout) bindings[1];
        this.txtAddMoreAddress = (TextView) bindings[17];
        this.txtAddress = (TextView) bindings[13];
        this.txtAddressCity = (TextView) bindings[14];
        this.txtAddressName = (TextView) bindings[12];
        this.txtAddressNumber = (TextView) bindings[15];
        this.txtAvailablePoint = (TextView) bindings[8];
        this.txtD = (TextView) bindings[11];
        this.txtHeading = (TextView) bindings[2];
        this.txtProceed = (TextView) bindings[18];
        this.txtTotalPoint = (TextView) bindings[6];
        setRootTag(root);
        // This call comes after every field is set, so the pass that requestRebind schedules sees
        // complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone records a pending pass, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class; until it runs, hasPendingBindings
        // keeps returning true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock that invalidateAll and executeBindings also take when
            // they write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every call returns true, whatever id or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no case exists and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock ends the pending state, and no view values are
            // applied here.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCheckoutForDistributorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCheckoutForDistributorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Hands inflation to DataBindingUtil with this layout, the given parent and attach choice,
        // and the component.
        return android.databinding.DataBindingUtil.<ActivityCheckoutForDistributorBinding>inflate(inflater, com.solrivik.app.R.layout.activity_checkout_for_distributor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCheckoutForDistributorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCheckoutForDistributorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and without attaching, then passed through the
        // same tag check as any bound view.
        return bind(inflater.inflate(com.solrivik.app.R.layout.activity_checkout_for_distributor, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCheckoutForDistributorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCheckoutForDistributorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that has no tag, or a tag from another layout, fails here with a RuntimeException
        // that reports the tag it found.
        if (!"layout/activity_checkout_for_distributor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckoutForDistributorBinding(bindingComponent, view);
    }
}
