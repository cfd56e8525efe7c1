/*
 * Binds a contest to a composed card: a header layout included in the container, and a
 * special-game layout plus another item layout included in a scaled panel. Each setter stores its
 * value, sets a dirty bit and requests a rebind. The contest is also observed, so any change to it
 * sets the same bit that setContest sets. executeBindings snapshots and clears the flags, sends
 * contest, context, enabled, position and visible to the header and item bindings according to
 * those bits, and then runs each included binding's own pass. The special-game binding receives no
 * values from here.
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
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class MyGameSpecialBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are mapped. The container, at index 0, includes the header at 2, and the
        // panel, at index 1, includes the special-game and item layouts at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {R.layout.item_my_game_head});
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_special", "item_my_game_0"},
            new int[] {3, 4},
            new int[] {R.layout.item_my_game_special, R.layout.item_my_game_0});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final ItemMyGameBinding zero;
    @Nullable
    public final ItemMyGameHeadBinding head;
    @Nullable
    public final GameSpecialBinding special;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RelativeLayout panel;
    // variables
    @Nullable
    private Context context;
    @Nullable
    private Boolean enabled;
    @Nullable
    private Contest contest;
    @Nullable
    private Integer position;
    @Nullable
    private Boolean visible;

    public MyGameSpecialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observer slots are reserved: 0 to 2 route to the included bindings and 3 to the
        // contest.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.zero = (ItemMyGameBinding) bindings[4];
        setContainedBinding(this.zero);
        this.head = (ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.head);
        this.special = (GameSpecialBinding) bindings[3];
        setContainedBinding(this.special);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.panel = (RelativeLayout) bindings[1];
        this.panel.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x100, so the first pass pushes every value,
        // including null ones, to the children.
        invalidateAll();
    }

    @NonNull
    public static MyGameSpecialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts; a null tag also throws, since equals on a literal
        // returns false for null.
        if (!"layout/item_my_game_special_0_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyGameSpecialBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask in executeBindings, so after this call every child
                // receives its values again.
                mDirtyFlags = 0x100L;
        }
        head.invalidateAll();
        special.invalidateAll();
        zero.invalidateAll();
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
        if (special.hasPendingBindings()) {
            return true;
        }
        if (zero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps ids to setters: 92 to context, 261 to enabled, 85 to contest, 213 to position and
        // 257 to visible. Unknown ids return false, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (92 == variableId) {
            setContext((Context) variable);
        }
        else if (261 == variableId) {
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

    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized(this) {
            // 0x80 is read only by mask 0x180, so a new context reaches only the zero binding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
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
        // Keeps observer slot 3 on the current contest, so its changes reach onChangeContest;
        // passing null drops the old observation.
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
        // The slot number chooses the handler. Returning true schedules a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeZero((ItemMyGameBinding) object, fieldId);
            case 1 :
                return onChangeHead((ItemMyGameHeadBinding) object, fieldId);
            case 2 :
                return onChangeSpecial((GameSpecialBinding) object, fieldId);
            case 3 :
                return onChangeContest((Contest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeZero(ItemMyGameBinding object, int fieldId) {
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
    private boolean onChangeSpecial(GameSpecialBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * No single contest property is watched on its own here. Only fieldId 0, meaning any change,
     * counts, and it sets 0x8 so both children get the contest again. Every other fieldId is
     * ignored.
     */
    private boolean onChangeContest(Contest object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock lets setters that run during this
        // pass mark work for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        Contest contest = this.contest;
        Integer position = this.position;
        Boolean visible = this.visible;
        Context context = this.context;
        // 0x108 means a full pass or a contest change. For example, setContest(c) sets 0x8, and
        // 0x8 & 0x108 is nonzero, so both children get c while branches whose bits are clear are
        // skipped.
        if ((dirtyFlags & 0x108L) != 0) {
            zero.setContest(contest);
            head.setContest(contest);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            zero.setContext(context);
        }
        // The enabled variable feeds two children: the zero binding's bonus flag and the header's
        // visible state.
        if ((dirtyFlags & 0x110L) != 0) {
            zero.setShowBonus(enabled);
            head.setVisible(enabled);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            head.setPosition(position);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The visible variable drives the header's selected state, not its visibility.
            head.setSelected(visible);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full pass, since the panel height of 72 does not depend on any
            // variable.
            ScaleBindingAdapters.setScaledLayoutHeight(this.panel, 72);
        }
        // Child passes run last so they see the values just set. The special binding only runs its
        // own pending work.
        executeBindingsOn(head);
        executeBindingsOn(special);
        executeBindingsOn(zero);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
