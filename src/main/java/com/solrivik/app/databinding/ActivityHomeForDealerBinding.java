/*
 * Binds the activity_home_for_dealer layout to typed view fields. The constructor walks an already
 * inflated tree once through mapBindings, fills a six-slot array whose indexes come from the
 * static include and id tables, and casts each slot to its field. Every static inflate and bind
 * overload ends in that constructor, and bind first checks the root's layout tag. One dirty flag,
 * read and written while synchronized on the binding, records whether a rebind is pending.
 * invalidateAll, hasPendingBindings and executeBindings each also pass the call on to the included
 * drawer layout binding.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivik.app.R;
import com.solrivik.app.helpers.CustomViewPager;

public class ActivityHomeForDealerBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the view in slot 0, the root, holds one include named drawer_layout,
     * whose child binding is placed in slot 1 of the six-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each referenced view's resource id to its slot; slots 2 to 5 must match the indexes the
     * constructor reads, and every slot must stay below the array size of 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The drawer_layout include must stay a direct child of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"drawer_layout"}, new int[]{1}, new int[]{R.layout.drawer_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgMenu, 2);
        sViewsWithIds.put(R.id.txtHeading, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
    }

    @NonNull
    public final DrawerLayout activityHome;
    @NonNull
    public final DrawerLayoutBinding drawerLayout;
    @NonNull
    public final ImageView imgMenu;
    @NonNull
    public final CustomViewPager pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView txtHeading;
    /**
     * Starts at -1 with all 64 bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityHomeForDealerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root passed in, slot 1 is the DrawerLayoutBinding built for the include,
        // and slots 2 to 5 hold the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityHome = (DrawerLayout) bindings[0];
        // Clears the plain tag that bind compares against, so calling bind again on this same root
        // no longer matches the layout marker and throws.
        this.activityHome.setTag(null);
        this.drawerLayout = (DrawerLayoutBinding) bindings[1];
        // Records the include binding as contained by this one rather than leaving it standalone.
        setContainedBinding(this.drawerLayout);
        this.imgMenu = (ImageView) bindings[2];
        this.pager = (CustomViewPager) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.txtHeading = (TextView) bindings[3];
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Queues the first pass; with no variables, that pass only clears the flag and runs the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        drawerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drawerLayout.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(drawerLayout);
    }

    @NonNull
    public static ActivityHomeForDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeForDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeForDealerBinding>inflate(inflater, R.layout.activity_home_for_dealer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeForDealerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeForDealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_home_for_dealer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeForDealerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeForDealerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_home_for_dealer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeForDealerBinding(bindingComponent, view);
    }
}
