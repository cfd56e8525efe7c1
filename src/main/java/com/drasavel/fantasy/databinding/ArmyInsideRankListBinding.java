/*
 * Binds a ranking screen layout made of two included layouts, a title bar and a ranking header,
 * plus two labels, a scroll view, two recycler views and a status bar view. The constructor takes
 * every view from a ten-slot array filled by mapBindings, then calls invalidateAll so the first
 * executeBindings pass applies the scaled label sizes. setViewModel and setVariable store a
 * BackListener, mark bit 4 and request a rebind. executeBindings then hands that listener to the
 * title bar and flushes both included bindings. The mDirtyFlags bit mask, read and written under
 * the instance lock, is the state these methods share.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ArmyInsideRankListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final RankingHeaderBinding rankingHeader;
    @Nullable
    public final TitleBinding titleBar;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final View statusBar;
    @NonNull
    private final LinearLayout rankHeaderLayout;
    @NonNull
    private final LinearLayout rankListLayout;
    @Nullable
    private BackListener viewModel;
    /**
     * Bit 1 means the ranking header changed, 2 the title changed, 4 the view model was set, and 8
     * static sizing is pending; starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    // Included layouts and id'd views, mapped to their slots in the bindings array
    static {
        // The slot 0 view contains the title layout, bound into slot 4; the next line puts the
        // ranking header into slot 5 under the slot 1 view.
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{4}, new int[]{R.layout.title});
        sIncludes.setIncludes(1, new String[]{"layout_ranking_header"}, new int[]{5}, new int[]{R.layout.layout_ranking_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.nested_scroll_view, 7);
        sViewsWithIds.put(R.id.recycler_view_1, 8);
        sViewsWithIds.put(R.id.recycler_view_2, 9);
    }

    public ArmyInsideRankListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local observable slots, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns each bound view or included binding at its slot
        // index; the casts below rely on those indices matching the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rankingHeader = (RankingHeaderBinding) bindings[5];
        this.setContainedBinding(this.rankingHeader);
        this.titleBar = (TitleBinding) bindings[4];
        this.setContainedBinding(this.titleBar);
        this.rankHeaderLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read to find this view.
        this.rankHeaderLayout.setTag(null);
        this.rankListLayout = (LinearLayout) bindings[1];
        this.rankListLayout.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[7];
        this.recyclerView1 = (RecyclerView) bindings[8];
        this.recyclerView2 = (RecyclerView) bindings[9];
        this.statusBar = (View) bindings[6];
        this.leftLabel = (TextView) bindings[2];
        this.leftLabel.setTag(null);
        this.rightLabel = (TextView) bindings[3];
        this.rightLabel.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets flag 8 and invalidates both included bindings, so the first pass applies the scaled
        // sizes.
        this.invalidateAll();
    }

    @NonNull
    public static ArmyInsideRankListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/activity_army_inside_rank_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ArmyInsideRankListBinding(bindingComponent, view);
        }
    }

    private boolean onRankingHeaderChanged(RankingHeaderBinding node, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only field id 0 marks bit 1; any other id returns false and causes no rebind.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onTitleChanged(TitleBinding node, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(@Nullable BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Fires a property change for id 353, the same id setVariable accepts, then schedules
        // executeBindings.
        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BackListener viewModel = this.viewModel;

        // 12 is bits 4 and 8, so the title bar gets the listener when one was set or on a full
        // invalidate; a null listener is passed through unchanged.
        if ((dirtyFlags & 12L) != 0L) {
            this.titleBar.setViewModel(viewModel);
        }

        // Bit 8 comes only from the initial -1 or invalidateAll, so these fixed sizes are applied
        // once per invalidation, not on each listener change.
        if ((dirtyFlags & 8L) != 0L) {
            ScaleBindingAdapters.setScaledTextSize(this.leftLabel, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.leftLabel, 36);
            ScaleBindingAdapters.setScaledMarginBottom(this.rightLabel, 10);
            ScaleBindingAdapters.setScaledMarginTop(this.rightLabel, 10);
            ScaleBindingAdapters.setScaledTextSize(this.rightLabel, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rightLabel, 36);
        }

        // Runs any pending work of the included layouts after this binding's own updates.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.rankingHeader);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work if this binding has dirty bits or if either included binding does.
        return this.titleBar.hasPendingBindings() || this.rankingHeader.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing it, so only bit 8 remains; the title still gets
            // the listener because mask 12 covers bit 8.
            this.mDirtyFlags = 8L;
        }

        this.titleBar.invalidateAll();
        this.rankingHeader.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 routes to the ranking header handler and slot 1 to the title handler; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onRankingHeaderChanged((RankingHeaderBinding) object, fieldId);
            case 1:
                return this.onTitleChanged((TitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        BackListener variable1;
        boolean variableSet = true;
        // Only id 353 is accepted, and a value that is not a BackListener fails the cast; any
        // other id returns false and changes nothing.
        if (353 == variableId) {
            variable1 = (BackListener) variable;
            this.setViewModel(variable1);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
