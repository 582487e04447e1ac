/*
 * Gives typed access to the views of the fragment_all layout: a no-items text view, a RecyclerView
 * for scanned items and a progress bar under a RelativeLayout root. All inflate and bind paths end
 * in the constructor, which casts the slots filled by mapBindings. bind first requires the root's
 * layout tag. A dirty flag guarded by the object's lock tracks pending rebinds.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

public class FragmentAllBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three ids take slots 1 to 3. Slot 0 is the root, so the count passed to mapBindings is
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtNoItemFound, 1);
        sViewsWithIds.put(R.id.recyclerScannedItem, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerScannedItem;
    @NonNull
    public final RelativeLayout rlLayout;
    private long mDirtyFlags;
    @NonNull
    public final TextView txtNoItemFound;

    public FragmentAllBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slots follow the table: txtNoItemFound is 1, recyclerScannedItem is 2 and progressBar is
        // 3. The root at slot 0 also has its marker tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, FragmentAllBinding.sIncludes,
                FragmentAllBinding.sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[3];
        this.recyclerScannedItem = (RecyclerView) bindings[2];
        (this.rlLayout = (RelativeLayout) bindings[0]).setTag(null);
        this.txtNoItemFound = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentAllBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates under root and attaches only when attachToRoot is true.
        return DataBindingUtil.<FragmentAllBinding>inflate(inflater, R.layout.fragment_all, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAllBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is given, so the view comes back detached and must still pass the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_all, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAllBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/fragment_all_0".equals(view.getTag())) {
            return new FragmentAllBinding(bindingComponent, view);
        }
        // Reached for any other tag, null included, and the message shows the tag found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending under the lock before one is requested.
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
        // Returns false for every call, since the superclass was told there are no observed
        // fields.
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
            // Clears the flag so hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }
}
