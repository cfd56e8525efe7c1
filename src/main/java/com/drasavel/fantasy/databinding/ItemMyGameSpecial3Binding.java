/*
 * Binds a list row with a header include at the root and, inside a relative-layout container, a
 * special include and a game include. The row carries five nullable values: contest, index,
 * selected, expanded and a Context. Setters mark bits in mDirtyFlags and request a rebind.
 * Observed changes arrive through onFieldChange from the header, special and game bindings and
 * from the contest. executeBindings snapshots and clears the bits, forwards the matching values to
 * the header and game bindings, and then executes all three children. Bit 0x100, set by
 * invalidateAll, forces a full push and sizes the container.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.Contest;

public class ItemMyGameSpecial3Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 root, 1 container, 2 header include, 3 special include and 4
        // game include. Each include is keyed by the slot of its parent view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_head});
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_special", "item_my_game_3"},
            new int[] {3, 4},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_special,
                com.drasavel.fantasy.R.layout.item_my_game_3});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMyGame3Binding game3;
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMyGameHeadBinding head;
    @Nullable
    public final com.drasavel.fantasy.databinding.GameSpecialBinding special;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout container;
    // variables
    @Nullable
    private android.content.Context context;
    @Nullable
    private Contest contest;
    @Nullable
    private Integer index;
    @Nullable
    private Boolean selected;
    @Nullable
    private Boolean expanded;

    public ItemMyGameSpecial3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of observable local slots: 0 header, 1 special, 2 contest and 3 game
        // binding, as dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // Each cast below reads the slot that sIncludes assigned, so changing that layout table
        // means changing these indices too.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.game3 = (com.drasavel.fantasy.databinding.ItemMyGame3Binding) bindings[4];
        setContainedBinding(this.game3);
        this.head = (com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.head);
        this.special = (com.drasavel.fantasy.databinding.GameSpecialBinding) bindings[3];
        setContainedBinding(this.special);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        // The tag used to locate the container during mapping is cleared once the view is held in
        // a field.
        this.container.setTag(null);
        // Links this binding to its root view so the binding can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameSpecial3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout variant passes. Any other tag or a null tag
        // throws a RuntimeException.
        if (!"layout/item_my_game_special_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameSpecial3Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidation bit is 0x100, because this class uses more flags than
                // the sibling rows. Every mask in executeBindings contains it, so the next pass
                // pushes all five values and sets the height.
                mDirtyFlags = 0x100L;
        }
        head.invalidateAll();
        special.invalidateAll();
        // The game binding's flags are separate from this binding's, so it must be invalidated
        // directly.
        game3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag set here, or any child with pending work, makes this return true. The
            // children are checked in order and the first hit stops the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        if (special.hasPendingBindings()) {
            return true;
        }
        if (game3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Five ids are handled here. Any other id returns false, and a mismatched value type for a
        // known id throws at the cast.
        boolean variableSet = true;
        if (261 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (85 == variableId) {
            setContest((Contest) variable);
        }
        else if (213 == variableId) {
            setIndex((Integer) variable);
        }
        else if (257 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (92 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable android.content.Context context) {
        this.context = context;
        synchronized(this) {
            // Example: setContext alone leaves 0x80. In executeBindings only the 0x180 mask
            // matches, so only game3.setContext runs.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setContest(@Nullable Contest contest) {
        // Re-registers slot 2 on the new contest, dropping the listener on the old one, so changes
        // inside the contest reach onChangeContest. A null contest leaves nothing registered
        // there.
        updateRegistration(2, contest);
        this.contest = contest;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setIndex(@Nullable Integer index) {
        this.index = index;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // In this class expanded uses bit 0x10, not 0x8 as in the sibling rows. Bit 0x8 is
            // taken by game-binding changes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 3 exists only in this class; it routes changes reported by the game binding.
        // Unknown slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) object, fieldId);
            case 1 :
                return onChangeSpecial((com.drasavel.fantasy.databinding.GameSpecialBinding) object, fieldId);
            case 2 :
                return onChangeContest((Contest) object, fieldId);
            case 3 :
                return onChangeGame3((com.drasavel.fantasy.databinding.ItemMyGame3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.drasavel.fantasy.databinding.ItemMyGameHeadBinding Head, int fieldId) {
        // Only field id 0, meaning the whole object changed, sets a bit. Other property ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpecial(com.drasavel.fantasy.databinding.GameSpecialBinding Special, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContest(Contest Contest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This is the same bit as setContest, so a change inside the contest re-sends
                    // it to both the game and header bindings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGame3(com.drasavel.fantasy.databinding.ItemMyGame3Binding Game3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is checked by no mask below. It only keeps hasPendingBindings true
                    // until the next pass.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under one lock keeps any bit that a setter sets during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = this.expanded;
        Contest contest = this.contest;
        java.lang.Integer index = this.index;
        java.lang.Boolean selected = this.selected;
        android.content.Context context = this.context;
        // 0x104 combines the contest bit 0x4 with the full-invalidation bit 0x100. The masks below
        // pair each variable's bit with 0x100 in the same way.
        if ((dirtyFlags & 0x104L) != 0) {
            game3.setContest(contest);
            head.setContest(contest);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            game3.setContext(context);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Expanded enables the game binding and sets the header's visibility in the same step.
            game3.setEnabled(expanded);
            head.setVisible(expanded);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            head.setPosition(index);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            head.setSelected(selected);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Bit 0x100 is set only by invalidateAll, so the container height is applied on full
            // invalidation and not on single value changes.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 72);
        }
        // The children run after their values are assigned above, so they bind the new values in
        // this pass.
        android.databinding.ViewDataBinding.executeBindingsOn(head);
        android.databinding.ViewDataBinding.executeBindingsOn(special);
        android.databinding.ViewDataBinding.executeBindingsOn(game3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): special
        flag 2 (0x4L): contest
        flag 3 (0x8L): game3
        flag 4 (0x10L): expanded
        flag 5 (0x20L): index
        flag 6 (0x40L): selected
        flag 7 (0x80L): context
        flag 8 (0x100L): null
    flag mapping end*/
}
