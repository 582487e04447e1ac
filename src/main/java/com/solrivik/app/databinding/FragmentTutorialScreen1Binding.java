/*
 * Wraps the fragment_tutorial_screen_1 layout, which has a root and a single image. bind checks
 * the root's tag, and the constructor maps the image and root into a two-slot array. The binding
 * carries no variables, so executeBindings only clears the dirty flag that invalidateAll sets.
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

import com.solrivik.app.R;

/**
 * View references for fragment_tutorial_screen_1, one tutorial page.
 */
@SuppressWarnings("Unchecked")
public class FragmentTutorialScreen1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image takes slot 1 and the root takes slot 0, which gives the array size of 2 below.
        sViewsWithIds.put(R.id.imgTutorial, 1);
    }
    // views
    @NonNull
    public final ImageView imgTutorial;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * -1 before construction finishes. From then on it is 0x1 while a rebind is pending and 0
     * after one runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentTutorialScreen1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Slot 1 holds the view with id imgTutorial, cast to ImageView. Slot 0 holds the root,
        // cast to RelativeLayout. Either cast throws if the layout's view differs in type.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imgTutorial = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag that bind() matched is removed. Binding this root again therefore raises the tag
        // error.
        this.mboundView0.setTag(null);
        // Links this binding to the root under the library's own key.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty flag before requestRebind queues executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not yet run since the last invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"ConstantConditions", "PointlessBooleanExpression"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted without effect and true is returned.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids exist, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole pass, because no view depends on data here.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentTutorialScreen1Binding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which may be null.
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTutorialScreen1Binding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it only if attachToRoot is set, and
        // returns this binding.
        return android.databinding.DataBindingUtil.<com.solrivik.app.databinding.FragmentTutorialScreen1Binding>inflate(layoutInflater, com.solrivik.app.R.layout.fragment_tutorial_screen_1, viewGroup, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTutorialScreen1Binding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTutorialScreen1Binding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then requires the tag check in bind() to pass.
        return bind(layoutInflater.inflate(com.solrivik.app.R.layout.fragment_tutorial_screen_1, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTutorialScreen1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTutorialScreen1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag string passes. A missing, foreign or already cleared tag throws here.
        if (!"layout/fragment_tutorial_screen_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTutorialScreen1Binding(bindingComponent, view);
    }
}
