/*
 * Binds a fragment layout made of a header image, a title text, a selector bar, loading and
 * no-data areas, a swipe-refresh container with a recycler view, and one included no-data layout.
 * The constructor maps the inflated view tree into slots and stores typed references. It then
 * invalidates, so the first executeBindings pass applies scaled dimensions through
 * ScaleBindingAdapters. The included NoDataBinding is observed as local field 0. Its invalidation,
 * pending state and execution are forwarded from this class's own overrides. A single dirty-flag
 * word, guarded by synchronizing on the instance, links changes to rebinds.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.SelectorBar;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class MyGameChildBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final LinearLayout loadingLayout;
    @Nullable
    public final NoDataBinding layoutNoData;
    @NonNull
    public final LinearLayout noDataContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SelectorBar selectorBar;
    @NonNull
    public final SHSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Bit 2 asks for the one-time scaled sizes, and bit 1 records a change reported by the
     * included no-data binding. The initial all-ones value reads as pending until the
     * constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Slot 4 inside the root at slot 0 is declared as the include of layout_no_data, and ten
        // slots are allocated in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"layout_no_data"}, new int[]{4}, new int[]{R.layout.layout_no_data});
        // Views with no binding tag are listed by resource id with their slots, 5 through 9, so
        // mapBindings can locate them.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_loading, 5);
        viewsWithIds.put(R.id.progress_bar, 6);
        viewsWithIds.put(R.id.no_data, 7);
        viewsWithIds.put(R.id.swipe_refresh_layout, 8);
        viewsWithIds.put(R.id.recycler_view, 9);
    }

    public MyGameChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observable local field, the included binding
        // handled in onFieldChange case 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.loadingLayout = (LinearLayout) bindings[5];
        this.layoutNoData = (NoDataBinding) bindings[4];
        setContainedBinding(this.layoutNoData);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tagged views have their binding tags cleared once mapBindings has found them.
        this.rootLayout.setTag(null);
        this.headerImage = (ImageView) bindings[1];
        this.headerImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.noDataContainer = (LinearLayout) bindings[7];
        this.progressBar = (ProgressBar) bindings[6];
        this.recyclerView = (RecyclerView) bindings[9];
        this.selectorBar = (SelectorBar) bindings[3];
        this.selectorBar.setTag(null);
        this.swipeRefreshLayout = (SHSwipeRefreshLayout) bindings[8];
        // invalidateAll has to run after every field is assigned, because it calls into
        // layoutNoData.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MyGameChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this exact layout is accepted. Any other tag, null included,
        // throws a RuntimeException that names the tag.
        if ("layout/fragment_my_game_child_0".equals(view.getTag())) {
            return new MyGameChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits. The included binding is invalidated
            // separately so that its views are refreshed too.
            this.dirtyFlags = 2;
        }
        this.layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if any own bit is set, otherwise the answer comes from the
            // included binding.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.layoutNoData.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so the id and value are ignored and every call returns
        // true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNoDataChanged((NoDataBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onNoDataChanged(NoDataBinding NoData, int fieldId) {
        // Only field id 0 counts as a change, and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            // These fixed values reach the scaling adapters only on a pass after invalidateAll,
            // not when only the no-data child changed.
            ScaleBindingAdapters.setScaledLayoutHeight(this.headerImage, 74);
            ScaleBindingAdapters.setScaledLayoutWidth(this.headerImage, 114);
            ScaleBindingAdapters.setScaledMarginTop(this.titleText, 10);
            ScaleBindingAdapters.setScaledTextSize(this.titleText, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.selectorBar, 44);
        }
        // The included binding is executed on every pass regardless of this binding's flags.
        executeBindingsOn(this.layoutNoData);
    }
}
