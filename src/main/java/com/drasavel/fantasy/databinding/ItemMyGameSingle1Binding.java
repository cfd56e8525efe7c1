/*
 * Binds one list row built from three included layouts: a head, a single-match section and a
 * second section, placed in a root LinearLayout and a RelativeLayout. The row holds four variables
 * (contest, position, selected, enabled). It observes the contest and the contest's first match,
 * and forwards each value to the included bindings that take it. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * derives the first match from the contest, pushes values down by mask, and then runs each
 * included binding's pending work.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * item_my_game_single_1
 */
public class ItemMyGameSingle1Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which holds the head include at slot 2. Slot 1 is the
        // RelativeLayout, which holds the single-match include at 3 and the other include at 4. No
        // views are looked up by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_single", "item_my_game_1"},
            new int[] {3, 4},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_single,
                com.drasavel.fantasy.R.layout.item_my_game_1});
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_head});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMyGameHeadBinding headBinding;
    @Nullable
    public final com.drasavel.fantasy.databinding.MyGameSingleBinding singleBinding;
    @Nullable
    private final com.drasavel.fantasy.databinding.ItemMyGameAltBinding item1Binding;
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    @NonNull
    private final android.widget.RelativeLayout relativeRoot;
    // variables
    @Nullable
    private com.drasavel.fantasy.model.entity.Contest contest;
    @Nullable
    private java.lang.Integer position;
    @Nullable
    private java.lang.Boolean selected;
    @Nullable
    private java.lang.Boolean enabled;
    // dirty flags, see the flag mapping at the end
    private long mDirtyFlags = -1L;

    public ItemMyGameSingle1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observed local field ids, 0 to 3, match the four cases in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headBinding = (com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.headBinding);
        this.singleBinding = (com.drasavel.fantasy.databinding.MyGameSingleBinding) bindings[3];
        setContainedBinding(this.singleBinding);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.item1Binding = (com.drasavel.fantasy.databinding.ItemMyGameAltBinding) bindings[4];
        setContainedBinding(this.item1Binding);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameSingle1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_my_game_single_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameSingle1Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask in executeBindings, so a full invalidation
                // reruns the first-match lookup, every forward and the fixed row height.
                mDirtyFlags = 0x100L;
        }
        headBinding.invalidateAll();
        singleBinding.invalidateAll();
        item1Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each included binding in turn; the first pending
            // one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        if (singleBinding.hasPendingBindings()) {
            return true;
        }
        if (item1Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects the observed object: 0 and 1 are included bindings, 2 is the
        // first match registered in executeBindings, and 3 is the contest registered in
        // setContest.
        switch (localFieldId) {
            case 0 :
                return onSingleChanged((com.drasavel.fantasy.databinding.MyGameSingleBinding) object, fieldId);
            case 1 :
                return onHeadChanged((com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) object, fieldId);
            case 2 :
                return onMatchChanged((com.drasavel.fantasy.model.entity.Match) object, fieldId);
            case 3 :
                return onContestChanged((com.drasavel.fantasy.model.entity.Contest) object, fieldId);
        }
        return false;
    }
    private boolean onSingleChanged(com.drasavel.fantasy.databinding.MyGameSingleBinding Single, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeadChanged(com.drasavel.fantasy.databinding.ItemMyGameHeadBinding Head, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMatchChanged(com.drasavel.fantasy.model.entity.Match Match, int fieldId) {
        // A change on the first match sets 0x4, which lies inside 0x18c, so the match is looked up
        // again and resent to singleBinding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onContestChanged(com.drasavel.fantasy.model.entity.Contest Contest, int fieldId) {
        // Field id 0 sets 0x8, which both re-forwards the contest and redoes the lookup. Field id
        // 241 sets only 0x80, which 0x18c covers but 0x108 does not, so only the first match is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 241) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.model.entity.Match matchesEntityMatch = null;
        java.lang.Boolean enabled = this.enabled;
        com.drasavel.fantasy.model.entity.Contest contest = this.contest;
        java.lang.Integer position = this.position;
        java.lang.Boolean selected = this.selected;
        java.util.ArrayList<com.drasavel.fantasy.model.entity.Match> contestMatches = null;

        // Example: a contest change alone gives 0x8, and 0x8 & 0x18c is nonzero, so this block
        // runs. A position change alone gives 0x20, and 0x20 & 0x18c is zero, so it is skipped.
        if ((dirtyFlags & 0x18cL) != 0) {

                // A null contest leaves contestMatches null, and the match stays null.
                if (contest != null) {
                    // read contest.matches
                    contestMatches = contest.getMatches();
                }
                // getFromList returns null for an empty list, so a contest without matches behaves
                // like a null contest here.
                if (contestMatches != null) {
                    // first match of the contest
                    matchesEntityMatch = getFromList(contestMatches, 0);
                }
                // Moves the slot 2 observer onto the current first match. Passing null drops it,
                // so a match that is no longer first stops causing rebinds.
                updateRegistration(2, matchesEntityMatch);
        }

        if ((dirtyFlags & 0x108L) != 0) {
            this.headBinding.setContest(contest);
            this.item1Binding.setContest(contest);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.headBinding.setPosition(position);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.headBinding.setSelected(selected);
        }
        // The same enabled value drives both the head's setVisible and the other include's
        // setShowBonus.
        if ((dirtyFlags & 0x110L) != 0) {
            this.headBinding.setVisible(enabled);
            this.item1Binding.setShowBonus(enabled);
        }
        // The match is sent under the same mask that recomputed it, so singleBinding never
        // receives a value left over from an earlier pass.
        if ((dirtyFlags & 0x18cL) != 0) {
            this.singleBinding.setMatch(matchesEntityMatch);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The fixed scaled height of 72 is applied only on a full invalidation.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.relativeRoot, 72);
        }
        // Included passes run last, after every value has been forwarded, so each one sees this
        // pass's values.
        executeBindingsOn(this.headBinding);
        executeBindingsOn(this.singleBinding);
        executeBindingsOn(this.item1Binding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Four variable ids are accepted. Unknown ids return false, and a wrong type throws
            // ClassCastException at its cast.
            if (261 == variableId) {
                setEnabled((java.lang.Boolean) variable);
            }
            else if (85 == variableId) {
                setContest((com.drasavel.fantasy.model.entity.Contest) variable);
            }
            else if (213 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (257 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContest(@Nullable com.drasavel.fantasy.model.entity.Contest contest) {
        // Switches the slot 3 observer from the previous contest to this one, so later changes on
        // the new contest reach onContestChanged.
        updateRegistration(3, contest);
        this.contest = contest;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer position) {
        // Sets bit 0x20, which only the 0x120 mask reads, so only the head's position is resent.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean selected) {
        // Sets bit 0x40, which matches only 0x140, so only the head's selected state is resent.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        // Sets bit 0x10, which matches only 0x110: the head's visibility and the bonus flag,
        // nothing else.
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): single
        flag 1 (0x2L): head
        flag 2 (0x4L): match
        flag 3 (0x8L): contest
        flag 4 (0x10L): enabled
        flag 5 (0x20L): position
        flag 6 (0x40L): selected
        flag 7 (0x80L): matches
        flag 8 (0x100L): null
    flag mapping end*/
}
