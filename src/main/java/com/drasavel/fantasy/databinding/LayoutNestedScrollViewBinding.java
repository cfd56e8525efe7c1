/*
 * Binds a RelativeLayout that holds a ViewPager, a DotLayout, a RecyclerView and an included
 * header layout, whose binding is kept in header. invalidateAll() sets dirty bit 0x2 and also
 * invalidates the header. onFieldChange() routes local field 0 to onHeaderChanged(), which sets
 * bit 0x1 for field id 0. executeBindings() applies fixed heights to the dots and the pager only
 * when bit 0x2 is set, then runs the header's pending bindings on every pass.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.widget.DotLayout;

public class LayoutNestedScrollViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots in all; setIncludes on slot 0 records that the root contains the header
        // layout, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_recycler_view_header"}, new int[]{3}, new int[]{R.layout.layout_recycler_view_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id into slot 4, which is why the constructor does not clear
        // its tag.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    public final DotLayout dotIndicator;
    @Nullable
    public final RecyclerViewHeaderBinding header;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager viewPager;

    public LayoutNestedScrollViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the local field count; onFieldChange below handles only local field 0, which it
        // sends to onHeaderChanged().
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dotIndicator = (DotLayout) bindings[2];
        this.dotIndicator.setTag(null);
        // Slot 3 holds the included binding that mapBindings built, not a view;
        // setContainedBinding makes this binding its container.
        this.header = (RecyclerViewHeaderBinding) bindings[3];
        setContainedBinding(this.header);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutNestedScrollViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_nested_scroll_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNestedScrollViewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 guards the scaled heights and bit 0x1 is reserved for header changes, so a
            // full invalidate sets only 0x2 and leaves the header's own refresh to
            // header.invalidateAll().
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too, so the answer covers the whole
        // tree.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onHeaderChanged((RecyclerViewHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0, sets bit 0x1 and returns true so the runtime requests a rebind; any other
     * field id returns false and changes nothing.
     */
    private boolean onHeaderChanged(RecyclerViewHeaderBinding header, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after only a header change the flags are 0x1; 0x1 & 0x2 is 0, so the
        // heights are not reapplied and only the header runs.
        if ((dirtyFlags & 0x2L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.dotIndicator, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.viewPager, 50);
        }
        // This call sits outside the flag check, so the header's pending bindings run on every
        // pass of this binding.
        executeBindingsOn(header);
    }
}
