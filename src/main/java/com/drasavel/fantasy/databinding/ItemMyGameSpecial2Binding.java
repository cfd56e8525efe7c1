/*
 * Binds a list row built from a root linear layout, which includes a header, and a relative-layout
 * container, which includes a special section and a game section. It hands the contest, index,
 * selected and expanded values down to the header and game bindings. Each setter and observed
 * change records a bit in mDirtyFlags and asks for a rebind. executeBindings then takes those bits
 * and forwards only the matching values before running the child bindings. Container sizing and
 * the first full push both hang on bit 0x40, which is set by invalidateAll in the constructor.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.Contest;

public class ItemMyGameSpecial2Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This sizes the slot array to match mapBindings below. The container at slot 1 holds the
        // special and game includes in slots 3 and 4, and the root at slot 0 holds the header
        // include in slot 2. The order of the two setIncludes calls has no effect.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_special", "item_my_game_1"},
            new int[] {3, 4},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_special,
                com.drasavel.fantasy.R.layout.item_my_game_1});
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_head});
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
    private final com.drasavel.fantasy.databinding.ItemMyGameAltBinding game2;
    // variables
    @Nullable
    private Boolean expanded;
    @Nullable
    private Contest contest;
    @Nullable
    private Integer index;
    @Nullable
    private Boolean selected;

    public ItemMyGameSpecial2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 counts the local observable slots that onFieldChange dispatches on: header
        // binding, special binding and contest.
        super(bindingComponent, root, 3);
        // The casts below rely on mapBindings putting each view or included binding at the slot
        // declared in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.head);
        this.special = (com.drasavel.fantasy.databinding.GameSpecialBinding) bindings[3];
        setContainedBinding(this.special);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        // After the view is stored in a field, the tag that was used to locate it during mapping
        // is removed.
        this.container.setTag(null);
        this.game2 = (com.drasavel.fantasy.databinding.ItemMyGameAltBinding) bindings[4];
        setContainedBinding(this.game2);
        // Stores this binding on the root view so it can be fetched from that view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameSpecial2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects a view inflated from any other layout, or one with no tag, by
        // throwing a RuntimeException.
        if (!"layout/item_my_game_special_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameSpecial2Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x40, so this one bit forces all
                // values to be pushed and the container height to be set on the next pass.
                mDirtyFlags = 0x40L;
        }
        head.invalidateAll();
        special.invalidateAll();
        // Child bindings have separate flags and are not reset by clearing this binding's flags,
        // so each one is invalidated here too.
        game2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // If this binding is clean, the children are checked in turn, and the first one with
            // work pending makes this return true.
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
        if (game2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id not handled here returns false. A known id with a value of the wrong type throws a
        // ClassCastException at the cast.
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
            // The flags are changed only while holding the lock that executeBindings also uses, so
            // a bit set here is never lost.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    public void setContest(@Nullable Contest contest) {
        // Registering under slot 2 replaces any listener on the previous contest, so later changes
        // inside the contest arrive at onChangeContest. A null contest just removes the old
        // listener.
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
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Example: after setSelected, the flags hold 0x20. In executeBindings only the 0x60
            // mask matches, so only head.setSelected runs.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unregistered slot falls through and returns false, meaning no rebind is requested.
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
        // Only field id 0 (a whole-object change) counts. Any other property id on the child
        // returns false.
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
                    // Bit 0x2 appears in no mask below. It only keeps hasPendingBindings true
                    // until the next pass runs.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContest(Contest Contest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This shares bit 0x4 with setContest, so a change inside the contest re-sends
                    // it to both the header and the game.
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
            // The flags are captured and zeroed in one locked step. Bits set by setters during the
            // pass are kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = this.expanded;
        Contest contest = this.contest;
        java.lang.Integer index = this.index;
        java.lang.Boolean selected = this.selected;
        // Either a contest change or a full invalidation sends the same contest object to both the
        // header and game bindings.
        if ((dirtyFlags & 0x44L) != 0) {
            head.setContest(contest);
            game2.setContest(contest);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            head.setPosition(index);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            head.setSelected(selected);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Expanded controls the header's visibility and is also passed to the game binding as
            // its bonus flag.
            head.setVisible(expanded);
            game2.setShowBonus(expanded);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // This height is applied only when 0x40 is set, which happens only through
            // invalidateAll.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 72);
        }
        // The children execute after receiving their new values, so they reflect those values in
        // the same pass.
        android.databinding.ViewDataBinding.executeBindingsOn(head);
        android.databinding.ViewDataBinding.executeBindingsOn(special);
        android.databinding.ViewDataBinding.executeBindingsOn(game2);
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
