/*
 * Binds a list row made of a root linear layout with a header include and a relative-layout
 * container holding a special include and a game include. Contest, index, selected and expanded
 * are stored here and forwarded only to the header binding. The game binding receives no values
 * from this class; it is only invalidated, polled for pending work and executed alongside the
 * others. Setters and observed changes mark bits in mDirtyFlags, and executeBindings consumes
 * those bits in one locked snapshot. invalidateAll, called by the constructor, sets bit 0x40,
 * which drives the first full push and the container height.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.Contest;

public class ItemMyGameSpecial4Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This describes the five slots mapBindings fills: 0 root, 1 container, 2 header include,
        // 3 special include and 4 game include.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_head});
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_special", "item_my_game_4"},
            new int[] {3, 4},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_special,
                com.drasavel.fantasy.R.layout.item_my_game_4});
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
    private final com.drasavel.fantasy.databinding.ItemMyGame4Binding game4;
    // variables
    @Nullable
    private Boolean expanded;
    @Nullable
    private Contest contest;
    @Nullable
    private Integer index;
    @Nullable
    private Boolean selected;

    public ItemMyGameSpecial4Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers the observable slots handled in onFieldChange: header binding, special
        // binding and contest.
        super(bindingComponent, root, 3);
        // mapBindings fills the slots described by sIncludes, and the casts below assume that
        // exact slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.head);
        this.special = (com.drasavel.fantasy.databinding.GameSpecialBinding) bindings[3];
        setContainedBinding(this.special);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        // The mapping tag on the container is removed once the view is kept in a field.
        this.container.setTag(null);
        this.game4 = (com.drasavel.fantasy.databinding.ItemMyGame4Binding) bindings[4];
        setContainedBinding(this.game4);
        // Associates this binding with the root view so it can be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameSpecial4Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag names a different layout, or that has no tag, is rejected with a
        // RuntimeException before anything is bound.
        if (!"layout/item_my_game_special_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameSpecial4Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x40 is enough, because each mask in executeBindings
                // includes that bit and therefore forces a full push and the height setting.
                mDirtyFlags = 0x40L;
        }
        head.invalidateAll();
        special.invalidateAll();
        // The game binding is invalidated here even though this class never sets values on it.
        game4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any child makes this true. The children are only
            // consulted when this binding's own flags are zero.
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
        if (game4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids outside the four handled here return false. A value of the wrong type for a known id
        // causes a ClassCastException.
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
            // The OR is done under the same lock that executeBindings uses to read and clear the
            // flags, so no bit is lost between them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    public void setContest(@Nullable Contest contest) {
        // Moves the listener in slot 2 from the old contest to the new one, so changes inside the
        // contest come back through onChangeContest. A null contest only removes the old listener.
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
            // Example: setIndex leaves 0x10. Only the 0x50 mask in executeBindings matches it, so
            // head.setPosition is the only setter that runs.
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
        // Slots 0 to 2 match the registration order. Any other slot returns false, meaning no
        // rebind is requested.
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
        // Only the whole-object field id 0 dirties the binding. Other property ids return false.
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
                    // Bit 0x2 is checked by no mask in executeBindings. It only keeps
                    // hasPendingBindings true until the next pass clears it.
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
                    // it to the header.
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
            // The flags are read and cleared together under the lock. A setter that runs during
            // the pass sets a new bit that the next pass will handle.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = this.expanded;
        Contest contest = this.contest;
        java.lang.Integer index = this.index;
        java.lang.Boolean selected = this.selected;
        // Each mask pairs one variable's bit with 0x40. For example, 0x44 matches a contest change
        // or a full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {
            head.setContest(contest);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            head.setPosition(index);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            head.setSelected(selected);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            head.setVisible(expanded);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // This runs only when invalidateAll has set bit 0x40, not on ordinary value changes.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 72);
        }
        // The children run after the header has received its values, so the header binds the new
        // values in this pass. The game binding executes with whatever it was given elsewhere.
        android.databinding.ViewDataBinding.executeBindingsOn(head);
        android.databinding.ViewDataBinding.executeBindingsOn(special);
        android.databinding.ViewDataBinding.executeBindingsOn(game4);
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
