/*
 * Binds an inflated list item (a root linear layout, a relative-layout container and three
 * included child bindings) to four variables: a Contest, a selected flag, a count and an enabled
 * flag. Setters store a value, set one bit in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears the bits under the lock, forwards only the changed values to the
 * children, and runs their pending bindings. Change reports from the observed Contest set the same
 * bit as setContest, and only a view tagged for this layout is accepted by bind.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.Contest;

/**
 * The mapBindings slots are 0 root, 1 container, 2 head, 3 multi and 4 item1, shared by the
 * include table and the constructor casts.
 */
public class ItemMyGameMulti2Binding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 includes the multi and item_my_game_1 layouts at slots 3 and 4, and slot 0
        // includes the head layout at slot 2, out of 5 slots in total.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_multi", "item_my_game_1"},
            new int[] {3, 4},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_multi,
                com.drasavel.fantasy.R.layout.item_my_game_1});
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_head});
        // Without an id table, only tagged and included views receive slots.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMyGameHeadBinding head;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout container;
    @Nullable
    private final com.drasavel.fantasy.databinding.ItemMyGameMultiBinding multi;
    @Nullable
    private final com.drasavel.fantasy.databinding.ItemMyGameAltBinding item1;
    // variables
    @Nullable
    private Boolean mSelected;
    /**
     * Watched as local field 1 after setContest registers it.
     */
    @Nullable
    private Contest mContest;
    @Nullable
    private Integer mCount;
    @Nullable
    private Boolean mEnabled;

    // requested fields
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to super is the count of observable local fields: 0 is the head binding, 1 the
     * Contest.
     */
    public ItemMyGameMulti2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.head);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.multi = (com.drasavel.fantasy.databinding.ItemMyGameMultiBinding) bindings[3];
        setContainedBinding(this.multi);
        this.item1 = (com.drasavel.fantasy.databinding.ItemMyGameAltBinding) bindings[4];
        setContainedBinding(this.item1);
        setRootTag(root);
        // Must run after the child fields are set, since invalidateAll calls into head, multi and
        // item1. It also overwrites the initial -1 with 0x20 before the first pass.
        invalidateAll();
    }

    // binds an already inflated view, checking its layout tag first
    @NonNull
    public static ItemMyGameMulti2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails this equals call and throws, naming the tag found.
        if (!"layout/item_my_game_multi_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameMulti2Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20; every executeBindings mask contains it, so
                // all variables are rewritten.
                mDirtyFlags = 0x20L;
        }
        // Marks each child for a full rebind as well, to run when executeBindingsOn reaches it.
        head.invalidateAll();
        multi.invalidateAll();
        item1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source of pending work: own flags, then head, multi, item1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        if (multi.hasPendingBindings()) {
            return true;
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A mismatched type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (261 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (85 == variableId) {
            setContest((Contest) variable);
        }
        else if (213 == variableId) {
            setCount((Integer) variable);
        }
        else if (257 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The store, bit, notify and rebind sequence is the same in every setter; the bit is set
     * before the rebind request so the pass sees it.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    public void setContest(@Nullable Contest Contest) {
        // The Contest is registered as local field 1 before it is stored, routing its change
        // reports to onChangeContest.
        updateRegistration(1, Contest);
        this.mContest = Contest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 routes to the head handler and id 1 to the Contest handler; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) object, fieldId);
            case 1 :
                return onChangeContest((Contest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.drasavel.fantasy.databinding.ItemMyGameHeadBinding Head, int fieldId) {
        // Field id 0 sets 0x1 and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContest(Contest Contest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Shares bit 0x2 with setContest, so a reported change re-sends the Contest to
                    // all three children.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are 0x1 head, 0x2 contest, 0x4 selected, 0x8 count, 0x10 enabled and 0x20 full
        // refresh. Taking and zeroing them under the lock keeps bits set by a concurrent setter
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals give every child in this pass the same snapshot of values.
        java.lang.Boolean selected = mSelected;
        com.drasavel.fantasy.model.entity.Contest contest = mContest;
        java.lang.Integer count = mCount;
        java.lang.Boolean enabled = mEnabled;
        // A full refresh sets only 0x20, yet it passes every mask below because each mask includes
        // that bit. After setEnabled alone, the flags are 0x10, so only the 0x30 block runs.
        if ((dirtyFlags & 0x22L) != 0) {
            this.head.setContest(contest);
            this.multi.setContest(contest);
            this.item1.setContest(contest);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.head.setPosition(count);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.head.setSelected(enabled);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // One selected value goes to head.setVisible and item1.setShowBonus together.
            this.head.setVisible(selected);
            this.item1.setShowBonus(selected);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The container height uses a fixed value and no variable, so it is set only on a full
            // refresh.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 0x48);
        }
        // Runs after values are handed down, so the children apply them within this pass.
        executeBindingsOn(head);
        executeBindingsOn(multi);
        executeBindingsOn(item1);
    }
}
