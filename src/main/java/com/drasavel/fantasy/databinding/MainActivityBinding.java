/*
 * Binds the main screen's root layout to a MainActivity and passes that activity to the included
 * navigation bar binding, where all the click wiring lives. The constructor maps three views: the
 * root, the navigation bar include and the fragment container. setActivity sets bit 0x2 and
 * requests a rebind. executeBindings then hands the activity to the navigation bar and runs that
 * binding's pending work in the same pass.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.MainActivity;

public class MainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created from the include at index 1. It is always invalidated, checked and executed together
     * with this binding.
     */
    @Nullable
    public final MainNavigationBarBinding navigationBar;
    @Nullable
    private MainActivity activity;

    // 0x1: navigationBar, 0x2: activity, 0x4: full rebind
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Position 0, the root, has one include named activity_main_navigation_bar, whose binding
        // is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"activity_main_navigation_bar"},
            new int[] {1},
            new int[] {R.layout.activity_main_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // The fragment container is found by id at index 2, and the constructor does not clear its
        // tag.
        sViewsWithIds.put(R.id.fragment_content, 2);
    }
    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable local field slot, which onFieldChange maps to the navigation bar
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (MainNavigationBarBinding) bindings[1];
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navigation bar alone also counts, because this binding's
        // executeBindings runs it.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The navigation bar is invalidated too, so its fixed sizes and listeners are reapplied in
        // the next pass.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable MainActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one handled. Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onNavigationBarChanged((MainNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNavigationBarChanged(MainNavigationBarBinding NavigationBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to ask for a rebind. Bit 0x1 is outside the
            // 0x6 mask, so by itself it does not resend the activity; it only leads to
            // executeBindingsOn.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivity activity = this.activity;
        // Example: after setActivity the snapshot is 0x2, and 0x2 & 0x6 is non-zero. After the
        // constructor's invalidateAll it is 0x4, so the first pass gives the navigation bar the
        // current, possibly null, activity.
        if ((dirtyFlags & 0x6L) != 0) {
                this.navigationBar.setActivity(activity);
        }
        // Runs the navigation bar's bindings now, so its tab listeners reflect the activity just
        // passed.
        executeBindingsOn(navigationBar);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }
}
