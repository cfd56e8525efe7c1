/*
 * Binds a fragment layout with a linear-layout root, a page indicator, a status-bar view, a view
 * pager and an included title layout. The included TitleBinding is observed as local field 0.
 * invalidateAll, hasPendingBindings and executeBindings each handle this class's flags first and
 * then forward to it. The only value set directly here is the indicator's scaled height, applied
 * on the pass after an invalidation.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.ViewPagerIndicator;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class RankingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ViewPagerIndicator indicator;
    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit 2 requests the indicator scaling, and bit 1 records a change reported by the title
     * binding.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The title include sits at slot 2 inside the root at slot 0, out of five slots.
        includedLayouts.setIncludes(0, new String[]{"title"}, new int[]{2}, new int[]{R.layout.title});
        viewsWithIds = new SparseIntArray();
        // The status bar and view pager carry no binding tags, so they are found by id at slots 3
        // and 4.
        viewsWithIds.put(R.id.status_bar, 3);
        viewsWithIds.put(R.id.view_pager, 4);
    }

    public RankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, the included title binding, dispatched in onFieldChange case
        // 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.indicator = (ViewPagerIndicator) bindings[1];
        this.indicator.setTag(null);
        this.titleBinding = (TitleBinding) bindings[2];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBar = (View) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for fragment_ranking is rejected with a RuntimeException that names
        // the actual tag.
        if ("layout/fragment_ranking_0".equals(view.getTag())) {
            return new RankingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The include is invalidated together with this binding, so a full refresh also redraws
        // the title.
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, the answer comes from the title binding.
        return this.titleBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((TitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(TitleBinding Title, int fieldId) {
        // Only field id 0 marks bit 1, and other ids return false.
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
            // The flags are copied and cleared inside the lock, so updates made while binding
            // survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((2 & dirtyFlags) != 0) {
            // This runs only for the bit set by invalidateAll. A title change alone skips it and
            // just executes the title binding below.
            ScaleBindingAdapters.setScaledLayoutHeight(this.indicator, 36);
        }
        executeBindingsOn(this.titleBinding);
    }
}
