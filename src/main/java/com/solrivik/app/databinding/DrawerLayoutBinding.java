/*
 * Gives typed access to the views of the drawer_layout layout: two header containers, a round user
 * image, a name text view, two plain views and seven navigation text views. The static inflate and
 * bind methods all end in the constructor, which pulls each view from its slot in the mapBindings
 * array. bind first requires the root to carry this layout's tag. A single dirty flag, read and
 * written under the object's lock, records whether a rebind is pending.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrawerLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Thirteen ids take slots 1 to 13 and slot 0 is the root, which is why 14 is passed to
        // mapBindings. Adding a view means adding an entry here and raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDrawerHeadOne, 1);
        sViewsWithIds.put(R.id.llDrawerHeadTwo, 2);
        sViewsWithIds.put(R.id.imgUser, 3);
        sViewsWithIds.put(R.id.txtName, 4);
        sViewsWithIds.put(R.id.vOne, 5);
        sViewsWithIds.put(R.id.nav_MyScanned, 6);
        sViewsWithIds.put(R.id.vTwo, 7);
        sViewsWithIds.put(R.id.navMyOrder, 8);
        sViewsWithIds.put(R.id.navSavedAddress, 9);
        sViewsWithIds.put(R.id.navNotifications, 10);
        sViewsWithIds.put(R.id.navSetting, 11);
        sViewsWithIds.put(R.id.navLogout, 12);
        sViewsWithIds.put(R.id.navFeedback, 13);
    }

    @NonNull
    public final LinearLayout drawerLayout;
    @NonNull
    public final CircleImageView imgUser;
    @NonNull
    public final RelativeLayout llDrawerHeadOne;
    @NonNull
    public final RelativeLayout llDrawerHeadTwo;
    @NonNull
    public final TextView navFeedback;
    @NonNull
    public final TextView navLogout;
    @NonNull
    public final TextView navMyOrder;
    @NonNull
    public final TextView navMyScanned;
    @NonNull
    public final TextView navNotifications;
    @NonNull
    public final TextView navSavedAddress;
    @NonNull
    public final TextView navSetting;
    private long mDirtyFlags;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final View vOne;
    @NonNull
    public final View vTwo;

    public DrawerLayoutBinding(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit is set here, and invalidateAll at the end of the constructor replaces the
        // value with 1.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 14, DrawerLayoutBinding.sIncludes,
                DrawerLayoutBinding.sViewsWithIds);
        this.drawerLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root so a repeat bind on the same view fails.
        this.drawerLayout.setTag(null);
        this.imgUser = (CircleImageView) bindings[3];
        this.llDrawerHeadOne = (RelativeLayout) bindings[1];
        this.llDrawerHeadTwo = (RelativeLayout) bindings[2];
        this.navFeedback = (TextView) bindings[13];
        this.navLogout = (TextView) bindings[12];
        this.navMyOrder = (TextView) bindings[8];
        // R.id.nav_MyScanned was put at 6, so slot 6 fills this field even though the id and the
        // field name are spelled differently.
        this.navMyScanned = (TextView) bindings[6];
        this.navNotifications = (TextView) bindings[10];
        this.navSavedAddress = (TextView) bindings[9];
        this.navSetting = (TextView) bindings[11];
        this.txtName = (TextView) bindings[4];
        // Cast to plain View, so this slot accepts whatever view type the layout uses for vOne.
        this.vOne = (View) bindings[5];
        this.vTwo = (View) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DrawerLayoutBinding>inflate(inflater, R.layout.drawer_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so parent layout params are not applied.
        // The view then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.drawer_layout, null, false), bindingComponent);
    }

    @NonNull
    public static DrawerLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/drawer_layout_0".equals(view.getTag())) {
            return new DrawerLayoutBinding(bindingComponent, view);
        }
        // Any other tag, null included, ends here with the found tag in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flag to one bit, and hasPendingBindings stays true until executeBindings
            // clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id, and the value is not stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // After this, hasPendingBindings returns false until the next invalidateAll, since
            // nothing else after construction sets the flag.
            this.mDirtyFlags = 0L;
        }
    }
}
