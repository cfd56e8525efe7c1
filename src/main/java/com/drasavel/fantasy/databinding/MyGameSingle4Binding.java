/*
 * Binds a contest to a composed card: a header layout included in the outer container, plus a
 * single-match layout and a second item layout included in a scaled panel. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. Observed objects report their changes
 * through onFieldChange, which sets further bits. executeBindings snapshots and clears the flags,
 * forwards to the included bindings only the values whose bits are set, passes the contest's first
 * match to the single-match binding, and then runs each included binding's own pass.
 */
package com.drasavel.fantasy.databinding;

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

public class MyGameSingle4Binding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are mapped. Slot 0 (container) includes the header at index 2, and slot 1
        // (panel) includes the single-match and fourth layouts at indices 3 and 4. Because
        // sViewsWithIds is null, no other view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {R.layout.item_my_game_head});
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_single", "item_my_game_4"},
            new int[] {3, 4},
            new int[] {R.layout.item_my_game_single, R.layout.item_my_game_4});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final ItemMyGameHeadBinding head;
    @Nullable
    public final MyGameSingleBinding single;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RelativeLayout panel;
    @Nullable
    private final ItemMyGame4Binding fourth;
    // variables
    @Nullable
    private Boolean enabled;
    @Nullable
    private Contest contest;
    @Nullable
    private Integer position;
    @Nullable
    private Boolean visible;

    public MyGameSingle4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves observer slots 0 to 3, the local field ids that onFieldChange switches
        // on; slot 3 holds the contest and slot 2 holds its first match.
        super(bindingComponent, root, 4);
        // The casts below depend on the index layout set up in the static block, so changing those
        // indices means changing these casts too.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (ItemMyGameHeadBinding) bindings[2];
        // Registering each included binding as contained routes the child's rebind requests
        // through this binding.
        setContainedBinding(this.head);
        this.single = (MyGameSingleBinding) bindings[3];
        setContainedBinding(this.single);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.panel = (RelativeLayout) bindings[1];
        this.panel.setTag(null);
        this.fourth = (ItemMyGame4Binding) bindings[4];
        setContainedBinding(this.fourth);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x100, so the first executeBindings pushes
        // every value and applies the panel height.
        invalidateAll();
    }

    @NonNull
    public static MyGameSingle4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the expected layout variant. A null tag also fails
        // here, because equals on a string literal returns false for null.
        if (!"layout/item_my_game_single_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyGameSingle4Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so after this call every branch
                // runs once, and the children are fully invalidated as well.
                mDirtyFlags = 0x100L;
        }
        head.invalidateAll();
        single.invalidateAll();
        fourth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        if (single.hasPendingBindings()) {
            return true;
        }
        if (fourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (261 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (85 == variableId) {
            setContest((Contest) variable);
        }
        else if (213 == variableId) {
            setPosition((Integer) variable);
        }
        else if (257 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    public void setContest(@Nullable Contest contest) {
        // Moves observer slot 3 onto the new contest, so its property changes reach
        // onChangeContest; a null contest leaves the slot empty.
        updateRegistration(3, contest);
        this.contest = contest;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that this binding needs a rebind; an unknown slot
        // returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSingle((MyGameSingleBinding) object, fieldId);
            case 1 :
                return onChangeHead((ItemMyGameHeadBinding) object, fieldId);
            case 2 :
                return onChangeFirstMatch((Match) object, fieldId);
            case 3 :
                return onChangeContest((Contest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSingle(MyGameSingleBinding object, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHead(ItemMyGameHeadBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstMatch(Match object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContest(Contest object, int fieldId) {
        // fieldId 0 means any contest property changed, so it reuses the setContest bit. fieldId
        // 241 sets only 0x80, which re-reads the first match but does not push the contest to the
        // header again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 241) {
            // contest.matches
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
        // Reading and clearing the flags under the lock lets setters that run during this pass
        // mark work for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Match contestMatchesGet1 = null;
        Boolean enabled = this.enabled;
        Contest contest = this.contest;
        Integer position = this.position;
        Boolean visible = this.visible;
        ArrayList<Match> contestMatchesGet = null;

        // 0x18c combines the full pass 0x100, the match list 0x80, the contest 0x8 and the first
        // match 0x4. For example, a contest with matches [m1, m2] yields m1. A null contest, a
        // null list or an empty list all leave contestMatchesGet1 null, since getFromList returns
        // null for an index outside the list.
        if ((dirtyFlags & 0x18cL) != 0) {
            if (contest != null) {
                // read contest.matches
                contestMatchesGet = contest.getMatches();
            }
            if (contestMatchesGet != null) {
                // read contest.matches[0]
                contestMatchesGet1 = getFromList(contestMatchesGet, 0);
            }
            // Observer slot 2 now watches the current first match, or nothing if it is null, so
            // that match's later changes set 0x4 and bring this branch back.
            updateRegistration(2, contestMatchesGet1);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            head.setContest(contest);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            head.setPosition(position);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The visible variable drives the header's selected state, and the enabled variable
            // below drives the header's visible state.
            head.setSelected(visible);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            head.setVisible(enabled);
        }
        if ((dirtyFlags & 0x18cL) != 0) {
            single.setMatch(contestMatchesGet1);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full pass, because the value 72 passed as the panel height does not
            // depend on any variable.
            ScaleBindingAdapters.setScaledLayoutHeight(this.panel, 72);
        }
        // The child passes run last, so they see the values just set on them. The fourth binding
        // receives no values here and only runs its own pending work.
        executeBindingsOn(head);
        executeBindingsOn(single);
        executeBindingsOn(fourth);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
