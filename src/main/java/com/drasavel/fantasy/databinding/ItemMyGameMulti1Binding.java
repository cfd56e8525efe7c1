/*
 * Binds an inflated list item (a root linear layout, a relative-layout container and three
 * included child bindings) to four variables: a Contest, a selected flag, a count and an enabled
 * flag. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, pushes only the changed
 * values into the children, and then runs the children's own pending bindings. The Contest is also
 * observed, so a change it reports sets the same dirty bit as a new setContest call.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.Contest;

/**
 * The mapBindings slots are 0 root, 1 container, 2 head, 3 multi and 4 item1. These indexes tie
 * the static include table to the casts in the constructor.
 */
public class ItemMyGameMulti1Binding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the container, takes the multi and item_my_game_1 layouts into slots 3 and 4,
        // and slot 0, the root, takes the head layout into slot 2. The size 5 matches the count
        // passed to mapBindings.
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
        // No extra views are looked up by id, so only the tagged and included views get slots.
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
     * Observed as local field 1 once setContest registers it, so its own change reports reach
     * onChangeContest.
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
     * Passes 2 as the number of observable local fields, matching ids 0 and 1 handled in
     * onFieldChange.
     */
    public ItemMyGameMulti1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.head);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view in the array.
        this.rootLayout.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.multi = (com.drasavel.fantasy.databinding.ItemMyGameMultiBinding) bindings[3];
        setContainedBinding(this.multi);
        this.item1 = (com.drasavel.fantasy.databinding.ItemMyGameAltBinding) bindings[4];
        setContainedBinding(this.item1);
        setRootTag(root);
        // Comes after every child field is assigned, because invalidateAll dereferences head,
        // multi and item1. It also replaces the initial -1 flags with the full-refresh bit before
        // any pass.
        invalidateAll();
    }

    // binds an already inflated view, checking its layout tag first
    @NonNull
    public static ItemMyGameMulti1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Comparing against the literal means a null tag fails the check and throws this
        // RuntimeException rather than a NullPointerException.
        if (!"layout/item_my_game_multi_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameMulti1Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20, because every mask in executeBindings includes
                // that bit, so one pass rewrites all variables anyway.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so their bindings rerun when executeBindingsOn reaches
        // them.
        head.invalidateAll();
        multi.invalidateAll();
        item1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each child in turn, returning at the first
        // with queued work.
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
        // An unknown id returns false so a caller can tell the variable is not part of this
        // layout. A value of the wrong type for a known id fails its cast with a
        // ClassCastException.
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
     * Each setter keeps the same order: store the field, set its bit under the lock, announce the
     * change for its variable id, then request a rebind, so the pass sees both value and bit.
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
        // Registration comes before the field is stored, so later change reports from this Contest
        // arrive as local field 1.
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
        // Local field 0 is the head binding and 1 is the Contest; any other id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) object, fieldId);
            case 1 :
                return onChangeContest((Contest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.drasavel.fantasy.databinding.ItemMyGameHeadBinding Head, int fieldId) {
        // Only a change reported with field id 0 sets the bit and returns true.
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
                    // Sets the same 0x2 bit as setContest, so all three children receive the
                    // Contest again on the next pass.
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
        // refresh. Copying and clearing them under the lock means a setter running during this
        // pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        com.drasavel.fantasy.model.entity.Contest contest = mContest;
        java.lang.Integer count = mCount;
        java.lang.Boolean enabled = mEnabled;
        // Each mask pairs one variable's bit with 0x20. After setCount alone, dirtyFlags is 0x8:
        // 0x8 & 0x28 is nonzero, so setPosition runs, while 0x8 & 0x22 is zero, so the Contest is
        // not pushed.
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
            // The selected value drives both head.setVisible and item1.setShowBonus, so the two
            // always change together.
            this.head.setVisible(selected);
            this.item1.setShowBonus(selected);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Depends on no variable, so the container height is set only on a full refresh, with
            // a fixed value.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 0x48);
        }
        // Children run their bindings after receiving new values, so they apply them in this same
        // pass.
        executeBindingsOn(head);
        executeBindingsOn(multi);
        executeBindingsOn(item1);
    }
}
