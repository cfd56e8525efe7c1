/*
 * Binds an inflated list item (a root linear layout, a relative-layout container and three
 * included child bindings) to five variables: a Contest, selected, count, enabled and an Android
 * Context. Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, sends the changed values to head, multi and item3,
 * and then runs their own pending bindings. The Contest, the head binding and item3 are observed
 * as local fields 1, 0 and 2, and their change reports set dirty bits too.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.Contest;

/**
 * The mapBindings slots are 0 root, 1 container, 2 head, 3 multi and 4 item3.
 */
public class ItemMyGameMulti3Binding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 includes the multi and item_my_game_3 layouts at slots 3 and 4, and slot 0
        // includes the head layout at slot 2, out of 5 slots.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_multi", "item_my_game_3"},
            new int[] {3, 4},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_multi,
                com.drasavel.fantasy.R.layout.item_my_game_3});
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_head});
        // No id table, so only tagged and included views get slots.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMyGame3Binding item3;
    /**
     * Observed as local field 0; a change it reports sets bit 0x1.
     */
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMyGameHeadBinding head;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout container;
    @Nullable
    private final com.drasavel.fantasy.databinding.ItemMyGameMultiBinding multi;
    // variables
    @Nullable
    private Boolean mSelected;
    /**
     * Registered as local field 1 by setContest.
     */
    @Nullable
    private Contest mContest;
    @Nullable
    private Integer mCount;
    @Nullable
    private Boolean mEnabled;
    /**
     * Reaches only item3, through the 0xc0 block in executeBindings.
     */
    @Nullable
    private android.content.Context mContext;

    // requested fields
    private long mDirtyFlags = -1L;

    /**
     * The 3 passed to super is the number of observable local fields, matching the three cases in
     * onFieldChange.
     */
    public ItemMyGameMulti3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.item3 = (com.drasavel.fantasy.databinding.ItemMyGame3Binding) bindings[4];
        // Read from slot 4 and linked as a child; changes it reports arrive as local field 2.
        setContainedBinding(this.item3);
        this.head = (com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.head);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag mapBindings used to find this view.
        this.container.setTag(null);
        this.multi = (com.drasavel.fantasy.databinding.ItemMyGameMultiBinding) bindings[3];
        setContainedBinding(this.multi);
        setRootTag(root);
        // Called last because invalidateAll dereferences all three children. It also replaces the
        // initial -1 flags with 0x80.
        invalidateAll();
    }

    // binds an already inflated view, checking its layout tag first
    @NonNull
    public static ItemMyGameMulti3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails equals and throws, naming the tag found.
        if (!"layout/item_my_game_multi_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameMulti3Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x80 is the full-refresh bit; every mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated so their own bindings rerun when executeBindingsOn reaches
        // them.
        head.invalidateAll();
        multi.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then head, multi and item3, stopping at the first with
        // pending work.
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
        if (item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles five variable ids; any other returns false. A wrong type for a known id throws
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
        else if (92 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit layout here differs from the four-variable items: selected is 0x8, count 0x10,
     * enabled 0x20 and context 0x40, because 0x4 belongs to item3.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    public void setContest(@Nullable Contest Contest) {
        // Registering before storing routes the new Contest's change reports to onChangeContest.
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
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    /**
     * Every setter keeps the same order: store, set its bit under the lock, notify with its
     * variable id, then request a rebind.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the order used at registration: 0 head, 1 Contest, 2 item3;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) object, fieldId);
            case 1 :
                return onChangeContest((Contest) object, fieldId);
            case 2 :
                return onChangeItem3((com.drasavel.fantasy.databinding.ItemMyGame3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem3(com.drasavel.fantasy.databinding.ItemMyGame3Binding Item3, int fieldId) {
        // Only field id 0 sets 0x4 and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHead(com.drasavel.fantasy.databinding.ItemMyGameHeadBinding Head, int fieldId) {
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
                    // Shares 0x2 with setContest, so a reported change re-sends the Contest to all
                    // three children.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are 0x1 head, 0x2 contest, 0x4 item3, 0x8 selected, 0x10 count, 0x20 enabled,
        // 0x40 context and 0x80 full refresh. Snapshot and reset happen under the lock so bits set
        // during the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals freeze the values so all children see one consistent set.
        java.lang.Boolean selected = mSelected;
        com.drasavel.fantasy.model.entity.Contest contest = mContest;
        java.lang.Integer count = mCount;
        java.lang.Boolean enabled = mEnabled;
        android.content.Context context = mContext;
        // Each mask pairs a variable's bit with 0x80. After setEnabled alone, the flags are 0x20:
        // 0x20 & 0xa0 is nonzero, so head.setSelected runs, while 0x20 & 0x88 is zero, so item3
        // and the head's visibility are left untouched.
        if ((dirtyFlags & 0x82L) != 0) {
            this.item3.setContest(contest);
            this.head.setContest(contest);
            this.multi.setContest(contest);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.item3.setContext(context);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The selected value feeds both item3.setEnabled and head.setVisible.
            this.item3.setEnabled(selected);
            this.head.setVisible(selected);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.head.setPosition(count);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.head.setSelected(enabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Set only on a full refresh, with a fixed value that does not depend on any variable.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 0x48);
        }
        // Children execute after receiving their values, so the new values show in this same pass.
        executeBindingsOn(head);
        executeBindingsOn(multi);
        executeBindingsOn(item3);
    }
}
