/*
 * Binds a list row with three includes: a head, a single-match section and a third section, placed
 * under a LinearLayout and a RelativeLayout. It stores five variables (contest, position,
 * selected, context, enabled). Of these, only the contest and the contest's first match are
 * observed for field changes; context is simply passed on to the third include. Setters and
 * callbacks set bits and request a rebind. executeBindings snapshots and clears the bits, redoes
 * the first-match lookup when its inputs changed, forwards values to the includes whose masks
 * match, applies the fixed row height on full refresh, and then runs the includes' own passes.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * item_my_game_single_3
 */
public class ItemMyGameSingle3Binding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The head include is at index 2 under slot 0. The single-match and third includes are at
        // indexes 3 and 4 under slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_head});
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_single", "item_my_game_3"},
            new int[] {3, 4},
            new int[] {com.drasavel.fantasy.R.layout.item_my_game_single,
                com.drasavel.fantasy.R.layout.item_my_game_3});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMyGame3Binding item3Binding;
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMyGameHeadBinding headBinding;
    @Nullable
    public final com.drasavel.fantasy.databinding.MyGameSingleBinding singleBinding;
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
    private android.content.Context context;
    @Nullable
    private java.lang.Boolean enabled;
    // dirty flags, see the flag mapping at the end
    private long mDirtyFlags = -1L;

    public ItemMyGameSingle3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five local field ids, 0 to 4, can be observed; id 4 is the third include.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.item3Binding = (com.drasavel.fantasy.databinding.ItemMyGame3Binding) bindings[4];
        setContainedBinding(this.item3Binding);
        this.headBinding = (com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.headBinding);
        this.singleBinding = (com.drasavel.fantasy.databinding.MyGameSingleBinding) bindings[3];
        setContainedBinding(this.singleBinding);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameSingle3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_my_game_single_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameSingle3Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is in every mask in executeBindings, so this forces every block to
                // run.
                mDirtyFlags = 0x400L;
        }
        headBinding.invalidateAll();
        singleBinding.invalidateAll();
        item3Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any own bit is set or if the head, single or third include still has
        // pending work.
        synchronized(this) {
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
        if (item3Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 4 go to the includes, 2 to the first match, and 3 to the contest. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onSingleChanged((com.drasavel.fantasy.databinding.MyGameSingleBinding) object, fieldId);
            case 1 :
                return onHeadChanged((com.drasavel.fantasy.databinding.ItemMyGameHeadBinding) object, fieldId);
            case 2 :
                return onMatchChanged((com.drasavel.fantasy.model.entity.Match) object, fieldId);
            case 3 :
                return onContestChanged((com.drasavel.fantasy.model.entity.Contest) object, fieldId);
            case 4 :
                return onItem3Changed((com.drasavel.fantasy.databinding.ItemMyGame3Binding) object, fieldId);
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
        // Field id 0 on the first match sets 0x4, which lies inside 0x60c, so the match is looked
        // up again and resent.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onItem3Changed(com.drasavel.fantasy.databinding.ItemMyGame3Binding Item3, int fieldId) {
        // The third include's change sets 0x10, a bit none of the masks below test, so that
        // callback alone forwards no values. It only requests the rebind that runs the includes'
        // pending passes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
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
    private boolean onContestChanged(com.drasavel.fantasy.model.entity.Contest Contest, int fieldId) {
        // Field id 0 sets 0x8, which matches 0x408 and 0x60c. Field id 241 sets 0x200, which
        // matches only 0x60c, so only the first match is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 241) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the same lock as the read keeps bits set during this pass for the next
        // one.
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
        android.content.Context context = this.context;

        // Example: a context change alone gives 0x100. 0x100 & 0x60c is zero, so the lookup is
        // skipped, but 0x100 & 0x500 is nonzero, so only the context is forwarded.
        if ((dirtyFlags & 0x60cL) != 0) {

                if (contest != null) {
                    // read contest.matches
                    contestMatches = contest.getMatches();
                }
                // An empty list gives null from getFromList, the same result as a null contest.
                if (contestMatches != null) {
                    // first match of the contest
                    matchesEntityMatch = getFromList(contestMatches, 0);
                }
                // Re-points the slot 2 observer at the current first match, or drops it when the
                // match is null.
                updateRegistration(2, matchesEntityMatch);
        }

        // The contest goes to both the third include and the head when it changes or on a full
        // refresh.
        if ((dirtyFlags & 0x408L) != 0) {
            this.item3Binding.setContest(contest);
            this.headBinding.setContest(contest);
        }
        // Context is not observed here; it is only resent when setContext sets 0x100 or on a full
        // refresh.
        if ((dirtyFlags & 0x500L) != 0) {
            this.item3Binding.setContext(context);
        }
        // Enabled drives setEnabled on the third include and setVisible on the head.
        if ((dirtyFlags & 0x420L) != 0) {
            this.item3Binding.setEnabled(enabled);
            this.headBinding.setVisible(enabled);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.headBinding.setSelected(selected);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.headBinding.setPosition(position);
        }
        // The match is resent under the same mask that just recomputed it.
        if ((dirtyFlags & 0x60cL) != 0) {
            this.singleBinding.setMatch(matchesEntityMatch);
        }
        // The fixed scaled row height of 72 is applied only under the full-refresh bit.
        if ((dirtyFlags & 0x400L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.relativeRoot, 72);
        }
        // Included passes run after every forward, so they use this pass's values.
        executeBindingsOn(this.headBinding);
        executeBindingsOn(this.singleBinding);
        executeBindingsOn(this.item3Binding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Five variable ids are recognized. Others return false. A value of the wrong type
            // throws ClassCastException at its cast.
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
            else if (92 == variableId) {
                setContext((android.content.Context) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContest(@Nullable com.drasavel.fantasy.model.entity.Contest contest) {
        // Moving the slot 3 observer to this contest routes its later field changes to
        // onContestChanged.
        updateRegistration(3, contest);
        this.contest = contest;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer position) {
        // Bit 0x40 matches only 0x440, so just the head's position is resent.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean selected) {
        // Bit 0x80 matches only 0x480, refreshing only the head's selected state.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context context) {
        // Bit 0x100 reaches only the 0x500 mask, so only the third include receives the new
        // context.
        this.context = context;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        // Bit 0x20 matches only 0x420, which updates both the third include's enabled state and
        // the head's visibility.
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): single
        flag 1 (0x2L): head
        flag 2 (0x4L): match
        flag 3 (0x8L): contest
        flag 4 (0x10L): item3
        flag 5 (0x20L): enabled
        flag 6 (0x40L): position
        flag 7 (0x80L): selected
        flag 8 (0x100L): context
        flag 9 (0x200L): matches
        flag 10 (0x400L): null
    flag mapping end*/
}
