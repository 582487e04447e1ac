/*
 * Gives typed access to the views of the fragment_bdistributor layout: a vendor image, three cards
 * and seven text views for name, email, phone, points and a code with their values. The static
 * inflate and bind methods all reach the constructor, which casts the slots filled by mapBindings.
 * bind first requires the root's layout tag. A single dirty flag, guarded by the object's lock,
 * tracks whether a rebind is pending.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class FragmentBdistributorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eleven ids fill slots 1 to 11 and slot 0 is the root, giving the count of 12 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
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
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final CardView cardViewOne;
    @NonNull
    public final CardView cardViewTwo;
    @NonNull
    public final ImageView imgVendor;
    private long mDirtyFlags;
    /**
     * This field is private, unlike the other views, so callers reach the root through getRoot()
     * rather than a field.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView txtDtCode;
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

    public FragmentBdistributorBinding(@NonNull final DataBindingComponent bindingComponent,
                                       @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set here until invalidateAll replaces the value with 1.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 12, FragmentBdistributorBinding.sIncludes,
                FragmentBdistributorBinding.sViewsWithIds);
        this.cardView = (CardView) bindings[2];
        this.cardViewOne = (CardView) bindings[6];
        this.cardViewTwo = (CardView) bindings[9];
        // R.id.imgVendor was put at slot 1, so bindings[1] becomes the ImageView. The root at slot
        // 0 has its marker tag cleared on the next line.
        this.imgVendor = (ImageView) bindings[1];
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag(null);
        this.txtDtCode = (TextView) bindings[10];
        // Each label and its value text view sit in adjacent slots, here 10 and 11, as with points
        // at 7 and 8.
        this.txtDtCodeValue = (TextView) bindings[11];
        this.txtEmail = (TextView) bindings[4];
        this.txtName = (TextView) bindings[3];
        this.txtPhone = (TextView) bindings[5];
        this.txtPoints = (TextView) bindings[7];
        this.txtPointsValue = (TextView) bindings[8];
        // Stores this binding on the root view, which the library reads back when looking up a
        // view's binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentBdistributorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBdistributorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBdistributorBinding>inflate(inflater, R.layout.fragment_bdistributor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBdistributorBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBdistributorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes the view through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_bdistributor, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBdistributorBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBdistributorBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/fragment_bdistributor_0".equals(view.getTag())) {
            return new FragmentBdistributorBinding(bindingComponent, view);
        }
        // Any other tag, null included, ends here, and the message shows the tag found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one pending bit under the lock, and requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending, including the -1 set before the first
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flag is cleared under the lock, an invalidateAll after this point marks
            // the binding pending again.
            this.mDirtyFlags = 0L;
        }
    }
}
