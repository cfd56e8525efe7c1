/*
 * Composes one single-match contest card from three included bindings: a head, a single-match view
 * and a general game item. The parent holds contest, expanded, index, highlighted and context, and
 * forwards each value to the includes that use it. It also takes the first Match of the contest's
 * list for the single-match include. Setters and observable callbacks OR bits into dirtyFlags;
 * executeBindings takes and clears them, forwards only the changed values, then runs each
 * include's pending bindings in the order head, single, item.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Match;
import com.jp.promptdialog.util.ScaleBindingAdapters;

import java.util.ArrayList;

public class ItemMyGameSingleLayoutBinding extends ViewDataBinding {
    /**
     * The includes are public final, so callers can reach their views and variables directly.
     */
    public final ItemMyGameBinding itemMyGameBinding;
    public final ItemMyGameHeadBinding headBinding;
    public final MyGameSingleBinding singleBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout cardLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Change bits: 1, 2 and 4 are the included bindings, 8 the first match, 16 the contest, 32
     * expanded, 64 index, 128 highlighted, 256 context, 512 contest field 241, 1024 a full
     * invalidate. Starting at -1 marks everything dirty until the first pass.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private Context context;
    @Nullable
    private Contest contest;
    @Nullable
    private Integer index;
    @Nullable
    private Boolean expanded;
    @Nullable
    private Boolean highlighted;

    public ItemMyGameSingleLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 observable slots: 0 to 2 for the included bindings, 3 for the first match and 4 for
        // the contest.
        super(bindingComponent, root, 5);
        // 5 entries: rootLayout at 0, cardLayout at 1 and the includes at 2 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemMyGameBinding = (ItemMyGameBinding)bindings[4];
        this.setContainedBinding(this.itemMyGameBinding);
        this.headBinding = (ItemMyGameHeadBinding)bindings[2];
        this.setContainedBinding(this.headBinding);
        this.singleBinding = (MyGameSingleBinding)bindings[3];
        this.setContainedBinding(this.singleBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (RelativeLayout)bindings[1];
        this.cardLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemMyGameSingleLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout string is accepted; any other tag, including null,
        // throws.
        if("layout/item_my_game_single_0_0".equals(view.getTag())) {
            return new ItemMyGameSingleLayoutBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The card is pending while any of its three includes still has work.
        if(this.headBinding.hasPendingBindings()) {
            return true;
        } else if(this.singleBinding.hasPendingBindings()) {
            return true;
        } else if(this.itemMyGameBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Each include is invalidated too, so a full invalidate refreshes every view in the
            // card, not only cardLayout.
            this.dirtyFlags = 1024L;
        }

        this.headBinding.invalidateAll();
        this.singleBinding.invalidateAll();
        this.itemMyGameBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Slots match the registrations: 3 is the match set in executeBindings and 4 the contest set
     * in setContest.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onItemBindingChanged((ItemMyGameBinding)object, fieldId);
            case 1:
                return this.onSingleBindingChanged((MyGameSingleBinding)object, fieldId);
            case 2:
                return this.onHeadBindingChanged((ItemMyGameHeadBinding)object, fieldId);
            case 3:
                return this.onMatchChanged((Match)object, fieldId);
            case 4:
                return this.onContestChanged((Contest)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemBindingChanged(ItemMyGameBinding ItemBinding, int fieldID) {
        boolean handled = true;
        if(fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onSingleBindingChanged(MyGameSingleBinding SingleBinding, int fieldID) {
        boolean handled = true;
        if(fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onHeadBindingChanged(ItemMyGameHeadBinding HeadBinding, int fieldID) {
        boolean handled = true;
        if(fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * A whole-object change on the first match sets bit 8, which lies in mask 1560 and re-sends
     * the match to singleBinding. Any other field id returns false.
     */
    private boolean onMatchChanged(Match match, int fieldID) {
        boolean handled = true;
        if(fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Field 241 sets 512, which lies in mask 1560 but not in 1040. It re-extracts the first match
     * without re-sending the contest to the head and item includes.
     */
    private boolean onContestChanged(Contest contest, int fieldID) {
        boolean handled = true;
        if(fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
        } else if(fieldID == 241) {
            synchronized(this) {
                this.dirtyFlags |= 512L;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if(261 == variableId) {
            this.setExpanded((Boolean)variable);
            return true;
        } else if(85 == variableId) {
            this.setContest((Contest)variable);
            return true;
        } else if(213 == variableId) {
            this.setIndex((Integer)variable);
            return true;
        } else if(257 == variableId) {
            this.setHighlighted((Boolean)variable);
            return true;
        } else if(92 == variableId) {
            this.setContext((Context)variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 256 lets the next pass send the context to itemMyGameBinding through mask 1280.
     */
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized(this) {
            this.dirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setContest(@Nullable Contest contest) {
        // Slot 4 follows the new contest before the field changes, so an old contest's callbacks
        // stop raising bits.
        this.updateRegistration(4, contest);
        this.contest = contest;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(261);
        super.requestRebind();
    }

    public void setIndex(@Nullable Integer index) {
        this.index = index;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(213);
        super.requestRebind();
    }

    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(257);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean expanded = this.expanded;
        Contest contest = this.contest;
        Integer index = this.index;
        Boolean highlighted = this.highlighted;
        ArrayList<Match> matches = null;
        Context context = this.context;
        Match match = null;

        // 1560 = 1024 + 512 + 16 + 8: the first match is re-read on a new contest, a contest field
        // 241 change, a change to the match itself or a full invalidate.
        if ((dirtyFlags & 1560L) != 0L) {
            if (contest != null) {
                matches = contest.getMatches();
            }

            if (matches != null) {
                // Only element 0 is used; an empty list or a null contest leaves match null.
                match = (Match)this.getFromList(matches, 0);
            }

            // Re-registering each time moves slot 3 to the current first match, so later changes
            // to it raise bit 8; a null match drops the listener.
            this.updateRegistration(3, match);
        }

        if((dirtyFlags & 1040L) != 0L) {
            // The same contest goes to both the item and the head includes.
            this.itemMyGameBinding.setContest(contest);
            this.headBinding.setContest(contest);
        }

        if ((dirtyFlags & 1280) != 0L) {
            this.itemMyGameBinding.setContext(context);
        }

        if((dirtyFlags & 1056L) != 0L) {
            // Expanded drives both the item's bonus display and the head's visibility.
            this.itemMyGameBinding.setShowBonus(expanded);
            this.headBinding.setVisible(expanded);
        }

        if((dirtyFlags & 1088L) != 0L) {
            this.headBinding.setPosition(index);
        }

        if((dirtyFlags & 1152L) != 0L) {
            this.headBinding.setSelected(highlighted);
        }

        if((dirtyFlags & 1560L) != 0L) {
            // Guarded by the same mask as the extraction above, so singleBinding only ever
            // receives the freshly read match.
            this.singleBinding.setMatch(match);
        }

        if((dirtyFlags & 1024L) != 0L) {
            // The scaled card height is set only on a full invalidate.
            ScaleBindingAdapters.setScaledLayoutHeight(this.cardLayout, 72);
        }

        // Each include applies the values just set on it during this same pass.
        this.executeBindingsOn(this.headBinding);
        this.executeBindingsOn(this.singleBinding);
        this.executeBindingsOn(this.itemMyGameBinding);
    }

    static {
        // View 0 (rootLayout) hosts the head at binding index 2; view 1 (cardLayout) hosts the
        // single-match layout at 3 and the game item at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_my_game_head"}, new int[]{2}, new int[]{R.layout.item_my_game_head});
        sIncludes.setIncludes(1, new String[]{"item_my_game_single", "item_my_game_0"}, new int[]{3, 4}, new int[]{R.layout.item_my_game_single, R.layout.item_my_game_0});
        sViewsWithIds = null;
    }
}
