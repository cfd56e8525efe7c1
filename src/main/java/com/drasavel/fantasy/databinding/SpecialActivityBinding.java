/*
 * Binds the special screen, a root LinearLayout with an included title bar, a status bar and a
 * RecyclerView. The presenter is the only bound variable, and it is passed on to the title
 * binding. The RecyclerView and status bar are exposed as fields for the caller to set up itself.
 * invalidateAll and setPresenter set dirty bits and request a rebind, and executeBindings consumes
 * those bits and then executes the title binding.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;

public class SpecialActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private BackListener presenter;
    @Nullable
    public final TitleBinding titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBar;
    /**
     * Bit 1 is a change reported by the title binding, bit 2 a new presenter and bit 4 a full
     * rebind.
     */
    private long mDirtyFlags;

    public SpecialActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slot 1 is the title include, 2 the status bar and 3 the RecyclerView. The last two are
        // found by resource id rather than by layout tag, so only the root's tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.statusBar = (View) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static SpecialActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_special_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SpecialActivityBinding(bindingComponent, view);
        }
    }

    private boolean onTitleChanged(TitleBinding TitleBinding, int fieldId) {
        // Only field id 0 of the title binding sets bit 1; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setPresenter(@Nullable BackListener presenter) {
        this.presenter = presenter;
        // The bit is set before requestRebind, so the scheduled pass is sure to see the new
        // presenter.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BackListener presenter = this.presenter;
        // Mask 6 covers bits 2 and 4, so the title bar gets the presenter after it changes and on
        // every full rebind.
        if ((dirtyFlags & 6L) != 0L) {
            this.titleBar.setViewModel(presenter);
        }

        this.executeBindingsOn(this.titleBar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // When no local bits are set, pending work can still come from the included title binding.
        return this.titleBar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces any earlier bits with the full-rebind bit 4, which mask 6 includes.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleChanged((TitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 353 matches the id that setPresenter notifies; any other id is reported as not set.
        if (353 == variableId) {
            this.setPresenter((BackListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{1}, new int[]{R.layout.title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
}
