/*
 * Binds one list row: a root linear layout that includes a header layout, and a relative-layout
 * container that includes a special layout and a game layout. It forwards four nullable values
 * (contest, index, selected, expanded) into those child bindings. Setters and observed-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, pushes only the values whose bits are set, and then runs the three child
 * bindings. The constructor calls invalidateAll before any pass, and that first full pass is what
 * sets the container height and pushes every value.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.Contest;

public class ItemMyGameSpecial1Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the mapBindings call below: slot 0 is the root, 1 the container, 2
        // the header include, 3 the special include and 4 the game include. Each include is keyed
        // by the slot of the parent view that holds it.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_head});
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_special", "item_my_game_1"},
            new int[] {3, 4},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_special,
                com.drasavel.fantasy.R.layout.item_my_game_1});
        // Null means no views are mapped by id alone, so every mapped view is found through the
        // slots laid out above.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMyGameHeadBinding head;
    @Nullable
    public final com.drasavel.fantasy.databinding.GameSpecialBinding special;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout container;
    @Nullable
    private final com.drasavel.fantasy.databinding.ItemMyGameAltBinding game1;
    // variables
    @Nullable
    private Boolean expanded;
    @Nullable
    private Contest contest;
    @Nullable
    private Integer index;
    @Nullable
    private Boolean selected;

    public ItemMyGameSpecial1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable local slots: 0 for the header binding, 1 for the
        // special binding and 2 for the contest, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the inflated tree and fills the five slots laid out in sIncludes, so
        // each cast below depends on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.head);
        this.special = (com.drasavel.fantasy.databinding.GameSpecialBinding) bindings[3];
        setContainedBinding(this.special);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once the view is held in a field, the tag that let mapBindings find it is cleared.
        this.rootLayout.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.game1 = (com.drasavel.fantasy.databinding.ItemMyGameAltBinding) bindings[4];
        setContainedBinding(this.game1);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameSpecial1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout variant is accepted. Any other tag, including
        // null, throws before any view is cast.
        if (!"layout/item_my_game_special_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameSpecial1Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x40 alone is enough because every mask in
                // executeBindings includes it, so the next pass pushes all four values and sets
                // the container height.
                mDirtyFlags = 0x40L;
        }
        // Each child binding keeps its own flags, so each one must be invalidated separately.
        head.invalidateAll();
        special.invalidateAll();
        game1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first. The children are asked only when it is
            // clean, and the first pending child ends the check.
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
        if (game1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id fails with a ClassCastException at the
        // cast.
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // The lock keeps this OR from being lost against executeBindings, which reads and
            // clears the flags under the same lock.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    public void setContest(@Nullable Contest contest) {
        // Moves the change listener from the old contest to the new one under local slot 2, so
        // later changes inside the contest come back through onChangeContest. Passing null only
        // drops the old registration.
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
            // Example: setIndex alone leaves 0x10. In executeBindings, 0x10 & 0x50 is nonzero, so
            // head.setPosition runs. 0x10 & 0x44, 0x60 and 0x48 are all zero, so contest, selected
            // and expanded are not pushed again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones used at registration: 0 and 1 for the child bindings and 2
        // for the contest. Any other slot returns false, which signals that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) object, fieldId);
            case 1 :
                return onChangeSpecial((com.drasavel.fantasy.databinding.GameSpecialBinding) object, fieldId);
            case 2 :
                return onChangeContest((Contest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.drasavel.fantasy.databinding.ItemMyGameHeadBinding Head, int fieldId) {
        // Only field id 0, the whole-object change, marks this binding dirty. A change reported
        // for any single property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 0x1. It only makes hasPendingBindings
                    // report true until the next pass clears it.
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
                    // This reuses the bit that setContest sets, so both a new contest and a change
                    // inside the current one re-push it to the header and the game.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter that runs during this pass
            // sets a fresh bit, which survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = this.expanded;
        Contest contest = this.contest;
        java.lang.Integer index = this.index;
        java.lang.Boolean selected = this.selected;
        // 0x44 is the contest bit combined with the full-invalidation bit 0x40. The masks below
        // follow the same pattern for index, selected and expanded.
        if ((dirtyFlags & 0x44L) != 0) {
            head.setContest(contest);
            game1.setContest(contest);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            head.setPosition(index);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            head.setSelected(selected);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The single expanded value drives both the header's visibility and the game binding's
            // bonus flag.
            head.setVisible(expanded);
            game1.setShowBonus(expanded);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only invalidateAll sets bit 0x40, so the container height is applied on full
            // invalidation and not on ordinary value changes.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 72);
        }
        // The children run after their new values were set above, so they bind those values in
        // this same pass.
        android.databinding.ViewDataBinding.executeBindingsOn(head);
        android.databinding.ViewDataBinding.executeBindingsOn(special);
        android.databinding.ViewDataBinding.executeBindingsOn(game1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): special
        flag 2 (0x4L): contest
        flag 3 (0x8L): expanded
        flag 4 (0x10L): index
        flag 5 (0x20L): selected
        flag 6 (0x40L): null
    flag mapping end*/
}
