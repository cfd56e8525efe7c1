/*
 * Builds one multi-contest list item from three included child bindings inside a root layout and a
 * content layout, and passes its own variables down to them. Setters record bits in mDirtyFlags
 * and request a rebind. executeBindings forwards only the changed variables to the children, sets
 * the content height on a full invalidate, then runs each child's pending bindings in head, multi,
 * game0 order. invalidateAll and hasPendingBindings also reach into all three children, so a
 * rebind or a pending check covers the whole item.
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

public class ItemMyGameMulti00Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes item_my_game_head as bindings index 2. Slot 1 (the content
        // layout) includes item_my_game_multi and item_my_game_0 as indexes 3 and 4, which the
        // constructor casts to their binding classes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_my_game_head"},
            new int[] {2},
            new int[] {R.layout.item_my_game_head});
        sIncludes.setIncludes(1, 
            new String[] {"item_my_game_multi", "item_my_game_0"},
            new int[] {3, 4},
            new int[] {R.layout.item_my_game_multi,
                R.layout.item_my_game_0});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final ItemMyGameBinding game0Binding;
    @Nullable
    public final ItemMyGameHeadBinding headBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    @Nullable
    private final ItemMyGameMultiBinding multiBinding;
    // variables
    @Nullable
    private Boolean mVisible;
    @Nullable
    private Contest mContest;
    @Nullable
    private Integer mPosition;
    @Nullable
    private Boolean mSelected;
    @Nullable
    private Context mContext;

    public ItemMyGameMulti00Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots are reserved: slots 0 and 1 route to the game0 and head handlers
        // in onFieldChange, and slot 2 holds the Contest. setContainedBinding attaches each child
        // so its rebind requests go through this binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.game0Binding = (ItemMyGameBinding) bindings[4];
        setContainedBinding(this.game0Binding);
        this.headBinding = (ItemMyGameHeadBinding) bindings[2];
        setContainedBinding(this.headBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.multiBinding = (ItemMyGameMultiBinding) bindings[3];
        setContainedBinding(this.multiBinding);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameMulti00Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_my_game_multi_0_0 carries this tag; any other view throws.
        if (!"layout/item_my_game_multi_0_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameMulti00Binding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock so that changes made during this pass
        // schedule another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean variableVisible = this.mVisible;
        Contest variableContest = this.mContest;
        Integer variablePosition = this.mPosition;
        Boolean variableSelected = this.mSelected;
        Context variableContext = this.mContext;

        // 0x84 means the contest changed or a full invalidate; the same Contest is then pushed to
        // all three children.
        if ((dirtyFlags & 0x84L) != 0) {
            this.game0Binding.setContest(variableContest);
            this.headBinding.setContest(variableContest);
            this.multiBinding.setContest(variableContest);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                this.game0Binding.setContext(variableContext);
        }
        // One visible flag reaches game0 as setShowBonus and the head as setVisible, so a single
        // setVisible call changes both rows.
        if ((dirtyFlags & 0x88L) != 0) {

                this.game0Binding.setShowBonus(variableVisible);
                this.headBinding.setVisible(variableVisible);
        }
        // Selected and position go only to the head, where they drive the title text and the
        // status icon.
        if ((dirtyFlags & 0xa0L) != 0) {

                this.headBinding.setSelected(variableSelected);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                this.headBinding.setPosition(variablePosition);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.contentLayout, 72);
        }
        // Children bind after this pass has set their variables, so they use the new values in the
        // same pass.
        executeBindingsOn(headBinding);
        executeBindingsOn(multiBinding);
        executeBindingsOn(game0Binding);
    }

    // each bit marks a binding that has to be refreshed
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        // Assigning 0x80 replaces pending bits, and since every guard in executeBindings includes
        // 0x80, all variables are forwarded again. Each child is invalidated too, which also makes
        // the head reapply its scaled sizes.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        headBinding.invalidateAll();
        multiBinding.invalidateAll();
        game0Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any child still has work; the checks run in head, multi,
        // game0 order and stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        if (multiBinding.hasPendingBindings()) {
            return true;
        }
        if (game0Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGame0Binding((ItemMyGameBinding) object, fieldId);
            case 1 :
                return onChangeHeadBinding((ItemMyGameHeadBinding) object, fieldId);
            case 2 :
                return onChangeContest((Contest) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) reported for the game0 binding sets bit 0x1; other ids are
     * ignored.
     */
    private boolean onChangeGame0Binding(ItemMyGameBinding game0Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Likewise, fieldId 0 from the head binding sets bit 0x2.
     */
    private boolean onChangeHeadBinding(ItemMyGameHeadBinding headBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 on the Contest sets 0x4, the same bit setContest uses, so the contest is pushed to
     * all children again.
     */
    private boolean onChangeContest(Contest contest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (261 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (85 == variableId) {
            setContest((Contest) variable);
        }
        else if (213 == variableId) {
            setPosition((Integer) variable);
        }
        else if (257 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (92 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    /**
     * Registering in slot 2 makes Contest property changes arrive through onChangeContest.
     */
    public void setContest(@Nullable Contest contest) {
        updateRegistration(2, contest);
        this.mContest = contest;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    /**
     * The Context reaches only game0, through bit 0x40.
     */
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
}
