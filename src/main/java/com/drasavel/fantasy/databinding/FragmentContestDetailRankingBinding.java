/*
 * Binds a ranking layout of a ViewPager, a DotLayout and a RecyclerView inside a RelativeLayout
 * root, with no data variables. The constructor collects the views, three by tag and the
 * RecyclerView by its id. Its invalidateAll call sets bit 0x1, so the first executeBindings gives
 * the pager and the dot row their scaled heights; nothing else sets that bit.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.widget.DotLayout;

public class FragmentContestDetailRankingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The RecyclerView is found by its id and lands in slot 3; the other three views carry
        // tags naming slots 0 to 2.
        VIEW_IDS.put(R.id.recycler_view, 3);
    }
    @NonNull
    public final DotLayout dotLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager viewPager;
    private long dirtyFlags = -1;

    public FragmentContestDetailRankingBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, one for each view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.dotLayout = (DotLayout) bindings[2];
        this.dotLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Not passed to setTag(null): it was found by id, so it carries no binding tag to clear.
        this.recyclerView = (RecyclerView) bindings[3];
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass that applies the heights.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables declared, no id is handled here.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are registered, so every notification reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so an invalidateAll arriving during the pass sets
            // the bit again for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fixed scaled heights are applied only on full invalidation, which is the only bit
        // this binding has.
        if ((dirtyFlags & 0x1L) != 0) {
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.dotLayout, 20);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.viewPager, 50);
        }
    }

    @NonNull
    public static FragmentContestDetailRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; anything else throws, and the message
        // shows the tag found.
        if ("layout/fragment_contest_detail_ranking_0".equals(view.getTag())) {
            return new FragmentContestDetailRankingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
