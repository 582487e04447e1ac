/*
 * Wraps the tutorial layout: a pager, title and description texts, a page indicator, and skip and
 * finish controls. It can either inflate that layout or bind a view that is already inflated. The
 * constructor fills an eleven-slot array through mapBindings using the static id table, assigns
 * each slot to a field, and queues an initial rebind. No variables are declared, so the binding
 * passes only clear a dirty flag.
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

public class ActivityTutorialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final android.widget.RelativeLayout llIndicator;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    public final com.solrivik.app.helpers.CirclePageIndicator pageIndicator;

    @NonNull
    public final android.widget.LinearLayout rlBottom;

    @NonNull
    public final android.widget.RelativeLayout rlButtons;

    @NonNull
    public final android.widget.RelativeLayout rlMain;

    @NonNull
    public final android.widget.TextView txtDescription;

    @NonNull
    public final android.widget.TextView txtFinish;

    @NonNull
    public final android.widget.TextView txtSkip;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    static {
        // Ten ids fill slots 1 through 10. The view ids mix camelCase and underscore names, and
        // each field takes whichever id the layout gave its view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMain, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtDescription, 4);
        sViewsWithIds.put(R.id.rl_buttons, 5);
        sViewsWithIds.put(R.id.rlBottom, 6);
        sViewsWithIds.put(R.id.txt_skip, 7);
        sViewsWithIds.put(R.id.ll_indicator, 8);
        sViewsWithIds.put(R.id.pageIndicator, 9);
        sViewsWithIds.put(R.id.txt_finish, 10);
    }

    /**
     * All bits are set before construction; invalidateAll then replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots cover the ten mapped ids plus the root at index 0. A view left out of the table
        // would be missing from the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llIndicator = (android.widget.RelativeLayout) bindings[8];
        // The root has no id, so its field stays private under a positional name and the view is
        // reached only through slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root after mapping, so this view fails a later
        // bind check.
        this.mboundView0.setTag(null);
        this.pageIndicator = (com.solrivik.app.helpers.CirclePageIndicator) bindings[9];
        this.rlBottom = (android.widget.LinearLayout) bindings[6];
        this.rlButtons = (android.widget.RelativeLayout) bindings[5];
        this.rlMain = (android.widget.RelativeLayout) bindings[1];
        this.txtDescription = (android.widget.TextView) bindings[4];
        this.txtFinish = (android.widget.TextView) bindings[10];
        this.txtSkip = (android.widget.TextView) bindings[7];
        this.txtTitle = (android.widget.TextView) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        // Attaches this binding to the root view as its tag so it can be found from that view.
        setRootTag(root);
        // Queues the first binding pass right after the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronised with executeBindings, which swaps the same field out under this lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the queued pass clears the flags.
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
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTutorialBinding>inflate(inflater, R.layout.activity_tutorial, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view still passes through bind, so the marker tag is checked even here.
        return bind(inflater.inflate(R.layout.activity_tutorial, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly "layout/activity_tutorial_0" is accepted. A null tag or
        // the tag of another layout raises a RuntimeException that names the tag it found.
        if (!"layout/activity_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTutorialBinding(bindingComponent, view);
    }
}
