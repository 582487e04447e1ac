/*
 * Holds direct references to the views of the fragment_dealer_profile layout, so callers can reach
 * them without repeated view lookups. The static inflate and bind methods either inflate that
 * layout or accept a view that is already inflated. They check its layout tag and then build the
 * binding. The constructor resolves every view in one mapBindings pass over the hierarchy.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings; since executeBindings touches no view, a rebind only resets the
 * flags.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

@SuppressWarnings("Unchecked")
public class FragmentDealerProfileBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to the
     * root, so these ids take slots 1 through 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgVendor, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.txtName, 3);
        sViewsWithIds.put(R.id.txtEmail, 4);
        sViewsWithIds.put(R.id.txtPhone, 5);
        sViewsWithIds.put(R.id.cardViewOne, 6);
        sViewsWithIds.put(R.id.txtPoints, 7);
        sViewsWithIds.put(R.id.txtPointsValue, 8);
        sViewsWithIds.put(R.id.cardViewTwo, 9);
        sViewsWithIds.put(R.id.txtDtCode, 10);
        sViewsWithIds.put(R.id.txtDtCodeValue, 11);
        sViewsWithIds.put(R.id.txtDtCodeBind, 12);
    }
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CardView cardViewOne;
    @NonNull
    public final CardView cardViewTwo;
    @NonNull
    public final ImageView imgVendor;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView txtDtCode;
    @NonNull
    public final TextView txtDtCodeBind;
    @NonNull
    public final TextView txtDtCodeValue;
    @NonNull
    public final TextView txtEmail;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtPhone;
    @NonNull
    public final TextView txtPoints;
    @NonNull
    public final TextView txtPointsValue;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragmentDealerProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length of 13 covers the root at slot 0 plus the twelve ids in sViewsWithIds. Each
        // field below casts the slot its id was given; for example, txtName reads slot 3 and
        // txtDtCodeBind reads slot 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[2];
        this.cardViewOne = (CardView) bindings[6];
        this.cardViewTwo = (CardView) bindings[9];
        this.imgVendor = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched, so the root is untagged before setRootTag
        // attaches this binding to it.
        this.mboundView0.setTag(null);
        this.txtDtCode = (TextView) bindings[10];
        this.txtDtCodeBind = (TextView) bindings[12];
        this.txtDtCodeValue = (TextView) bindings[11];
        this.txtEmail = (TextView) bindings[4];
        this.txtName = (TextView) bindings[3];
        this.txtPhone = (TextView) bindings[5];
        this.txtPoints = (TextView) bindings[7];
        this.txtPointsValue = (TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    /**
     * Under the lock, replaces whatever bits were set with just 0x1, then asks the base class to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, from construction or invalidateAll until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for every variableId and keeps nothing, so setting a variable neither stores
     * it nor marks the binding dirty.
     */
    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    /**
     * The switch has no cases, so every observed field change returns false and triggers no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    /**
     * Reads and zeroes the flags in one locked step, so an invalidateAll arriving after the reset
     * leaves its bit set for the next pass.
     */
    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Inflates into viewGroup with the default DataBindingComponent.
     */
    @NonNull
    public static FragmentDealerProfileBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate fragment_dealer_profile and build this binding. attachToRoot
     * decides whether the root is added to viewGroup.
     */
    @NonNull
    public static FragmentDealerProfileBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.FragmentDealerProfileBinding>inflate(layoutInflater, com.solrivik.app.R.layout.fragment_dealer_profile, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDealerProfileBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the layout tag is
     * still checked.
     */
    @NonNull
    public static FragmentDealerProfileBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.fragment_dealer_profile, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default component.
     */
    @NonNull
    public static FragmentDealerProfileBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose tag equals the exact string below. A view from another layout
     * throws RuntimeException, and so does an untagged view, whose tag is null and gives the
     * message "view tag isn't correct on view:null".
     */
    @NonNull
    public static FragmentDealerProfileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_dealer_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDealerProfileBinding(bindingComponent, view);
    }
}
