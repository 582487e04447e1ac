/*
 * Gives typed access to the ImageView, message TextView and RelativeLayout root of
 * notification_item and joins them to the data binding lifecycle without any bound data. Each
 * inflate overload and both bind methods reach the constructor, which casts the views out of the
 * mapBindings array and flags the binding as pending. When the framework runs executeBindings, it
 * only clears that flag, so the icon and message are set by callers through image and msg.
 */
package com.solrivik.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.app.R;

/**
 * View references for notification_item. The root is exposed as rlParent.
 */
@SuppressWarnings("Unchecked")
public class NotificationItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // image is read from slot 1 and msg from slot 2; slot 0 is taken as the root, rlParent.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.msg, 2);
    }
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView msg;
    @NonNull
    public final RelativeLayout rlParent;

    /**
     * With every bit set, a new binding reports pending work at once.
     */
    private long mDirtyFlags = -1L;
    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 equals the root slot plus the two id slots; the count must rise if a slot above 2 is
        // added.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // If the layout declared a different view type for one of these ids, this cast would throw
        // ClassCastException at construction.
        this.image = (ImageView) bindings[1];
        this.msg = (TextView) bindings[2];
        this.rlParent = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root so bind refuses to wrap this view again.
        this.rlParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending; 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag is checked; sIncludes is null, so there are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored, and the call reports true.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field id is registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clears the flag and ends the pass; image and msg keep what callers gave them.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent supplies layout params for rlParent, and attachToRoot true also adds it to
        // viewGroup.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.NotificationItemBinding>inflate(layoutInflater, com.solrivik.app.R.layout.notification_item, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops the root's XML layout params until a container gives
        // new ones.
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.notification_item, null, false), bindingComponent);
    }
    @NonNull
    public static NotificationItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Example: a view whose tag is null throws "view tag isn't correct on view:null".
        if (!"layout/notification_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationItemBinding(bindingComponent, view);
    }
}
