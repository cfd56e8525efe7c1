/*
 * Binds a list item that shows one Contest: it feeds the contest, the checked and expanded flags
 * and its first match to four included child bindings, and fills a bonus icon, a bonus pool text
 * and a countdown status text. Each setter and each observed change sets a bit in mDirtyFlags;
 * executeBindings takes the bits, recomputes only the values whose mask matches, pushes them to
 * views and children, and then runs the children's pending bindings. The contest and its first
 * match are observed as local fields 3 and 1, so property changes on either object trigger a
 * rebind even when no setter is called. The full-refresh bit 0x800 is part of every mask, so the
 * first pass after construction sets every view.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.util.DateUtils;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.OkText;
import com.drasavel.fantasy.widget.SynchronizeStateButton;
import com.jp.promptdialog.util.ScaleBindingAdapters;

import java.util.ArrayList;

public class ItemSynchronizationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SynchronizeStateButton syncStateButton;
    @Nullable
    public final ItemMyGameMultiBinding multiBinding;
    @Nullable
    public final MyGameSingleBinding singleBinding;
    @Nullable
    public final GameSpecialBinding specialBinding;
    @NonNull
    public final OkText okText;
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;
    @Nullable
    private Boolean expanded;
    /**
     * Observed as local field 3 once passed to setContest; its change ids map to bits 0x8, 0x100,
     * 0x200 and 0x400.
     */
    @Nullable
    private Contest contest;
    @Nullable
    private Boolean checked;
    @Nullable
    private Context context;
    @Nullable
    private final ItemMyGameHeadBinding headBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout rankLayout;
    @NonNull
    private final LinearLayout prizeLayout;
    @NonNull
    private final LinearLayout bonusLayout;
    @NonNull
    private final ImageView bonusIcon;
    @NonNull
    private final TextView bonusPoolText;
    @NonNull
    private final LinearLayout detailLayout;
    @NonNull
    private final TextView statusText;

    static {
        // Fourteen mapped views: the root (slot 0) includes the head layout at slot 10, and the
        // rank layout (slot 1) includes the single, multi and special layouts at slots 11, 12 and
        // 13.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"item_my_game_head"}, new int[]{10}, new int[]{R.layout.item_my_game_head});
        sIncludes.setIncludes(1, new String[]{"item_my_game_single", "item_my_game_multi", "item_my_game_special"}, new int[]{11, 12, 13}, new int[]{R.layout.item_my_game_single, R.layout.item_my_game_multi, R.layout.item_my_game_special});
        // No views are looked up by id alone; every mapped view comes from the layout's tags.
        sViewsWithIds = null;
    }

    public ItemSynchronizationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five observed local fields, matching onFieldChange cases 0 to 4: special, match, multi,
        // contest and single.
        super(bindingComponent, root, 5);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.syncStateButton = (SynchronizeStateButton)bindings[9];
        this.syncStateButton.setTag((Object)null);
        this.headBinding = (ItemMyGameHeadBinding)bindings[10];
        // Each included binding becomes a child, so hasPendingBindings, invalidateAll and
        // executeBindings below all reach it.
        this.setContainedBinding((ViewDataBinding)this.headBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.rankLayout = (RelativeLayout)bindings[1];
        this.rankLayout.setTag((Object)null);
        this.prizeLayout = (LinearLayout)bindings[2];
        this.prizeLayout.setTag((Object)null);
        this.bonusLayout = (LinearLayout)bindings[3];
        this.bonusLayout.setTag((Object)null);
        this.bonusIcon = (ImageView)bindings[4];
        this.bonusIcon.setTag((Object)null);
        this.bonusPoolText = (TextView)bindings[5];
        this.bonusPoolText.setTag((Object)null);
        this.detailLayout = (LinearLayout)bindings[6];
        this.detailLayout.setTag((Object)null);
        this.statusText = (TextView)bindings[7];
        this.statusText.setTag((Object)null);
        this.multiBinding = (ItemMyGameMultiBinding)bindings[12];
        this.setContainedBinding((ViewDataBinding)this.multiBinding);
        this.singleBinding = (MyGameSingleBinding)bindings[11];
        this.setContainedBinding((ViewDataBinding)this.singleBinding);
        this.specialBinding = (GameSpecialBinding)bindings[13];
        this.setContainedBinding((ViewDataBinding)this.specialBinding);
        this.okText = (OkText)bindings[8];
        this.okText.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit 0x800 and schedules the first pass.
        this.invalidateAll();
    }

    @NonNull
    public static ItemSynchronizationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, null included, fails with a RuntimeException that names the tag found.
        if (!"layout/item_synchronization_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSynchronizationBinding(dataBindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a setter that runs during the pass marks its bit for
        // the next pass.
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean expanded = this.expanded;
        final Contest contest = this.contest;
        int bonusType = 0;
        final Boolean checked = this.checked;
        final Context context = this.context;
        String bonusPool = null;
        Match fromList = null;
        String string = null;
        // 0xF8A combines every bit a contest-derived value depends on: match 0x2, contest 0x8,
        // context 0x80, contest fields 0x100, 0x200 and 0x400, and full refresh 0x800.
        if ((0xF8AL & mDirtyFlags) != 0x0L) {
            // 0xA08 is contest replaced, contest field id 50 or full refresh; with no contest
            // bonusType stays 0.
            if ((0xA08L & mDirtyFlags) != 0x0L && contest != null) {
                bonusType = contest.getBonusType();
            }
            if ((0xC08L & mDirtyFlags) != 0x0L) {
                // 0xC08 adds contest field id 49; with no contest the text is made from 0 instead
                // of the pool value.
                bonusPool = String.valueOf(contest != null ? contest.getBonusPool() : 0);
            }
            // 0xA90 style mask 0x90A: match changed, contest replaced, contest field id 241 or
            // full refresh.
            if ((0x90AL & mDirtyFlags) != 0x0L) {
                ArrayList<Match> matches = null;
                if (contest != null) {
                    matches = contest.getMatches();
                }
                if (matches != null) {
                    // Takes index 0 of the match list; with no contest or no list, fromList stays
                    // null.
                    fromList = getFromList(matches, 0);
                }
                // Moves the local field 1 observation to whichever match is now first, so later
                // changes on that match set bit 0x2 and bring this block back.
                updateRegistration(1, fromList);
            }
        }
        if ((0x888L & mDirtyFlags) != 0x0L) {
            // The countdown text needs both context and contest (mask 0x888), so replacing either
            // one recomputes it.
            string = DateUtils.getBetCountdownText(context, contest);
        }
        if ((0x800L & mDirtyFlags) != 0x0L) {
            // Fixed scaled sizes and margins that depend on no variable, so they are applied only
            // on a full refresh.
            ScaleBindingAdapters.setScaledMarginRight(this.syncStateButton, 35);
            ScaleBindingAdapters.setScaledTextSize(this.syncStateButton, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.syncStateButton, 30);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.syncStateButton, 60);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rankLayout, 72);
            ScaleBindingAdapters.setScaledMarginRight(this.prizeLayout, 144);
            ScaleBindingAdapters.setScaledMarginBottom(this.bonusLayout, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(this.bonusIcon, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(this.bonusIcon, 12);
            ScaleBindingAdapters.setScaledMarginLeft(this.bonusPoolText, 10);
            ScaleBindingAdapters.setScaledTextSize(this.bonusPoolText, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.detailLayout, 4);
            ScaleBindingAdapters.setScaledTextSize(this.statusText, 11);
            ScaleBindingAdapters.setScaledMarginRight(this.okText, 35);
            ScaleBindingAdapters.setScaledLayoutHeight(this.okText, 30);
            ScaleBindingAdapters.setScaledLayoutWidth(this.okText, 60);
        }
        if ((0x808L & mDirtyFlags) != 0x0L) {
            // Head and multi children receive the contest when it is replaced or on a full refresh
            // (0x808).
            this.headBinding.setContest(contest);
            this.multiBinding.setContest(contest);
        }
        if ((0x840L & mDirtyFlags) != 0x0L) {
            // checked goes to the head as its selected state (0x840), and expanded goes to it as
            // its visibility (0x820).
            this.headBinding.setSelected(checked);
        }
        if ((0x820L & mDirtyFlags) != 0x0L) {
            this.headBinding.setVisible(expanded);
        }
        if ((0xA08L & mDirtyFlags) != 0x0L) {
            ViewBindingAdapters.setBonusTypeIcon(this.bonusIcon, bonusType);
        }
        if ((0xC08L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.bonusPoolText, bonusPool);
        }
        if ((0x888L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.statusText, string);
        }
        if ((0x90AL & mDirtyFlags) != 0x0L) {
            // The single child gets the first match, which may be null, whenever that match could
            // have changed.
            this.singleBinding.setMatch(fromList);
        }
        // Children run after they have received this pass's values, in the order head, single,
        // multi, special.
        this.executeBindingsOn(this.headBinding);
        this.executeBindingsOn(this.singleBinding);
        this.executeBindingsOn(this.multiBinding);
        this.executeBindingsOn(this.specialBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or any of the four children still has work.
        synchronized (this) {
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
        if (multiBinding.hasPendingBindings()) {
            return true;
        }
        if (specialBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x800 instead of ORing; every mask in executeBindings contains 0x800, so one
            // full pass covers whatever bits are replaced.
            mDirtyFlags = 2048;
        }
        headBinding.invalidateAll();
        singleBinding.invalidateAll();
        multiBinding.invalidateAll();
        specialBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Four ids map to the four setters, which report the same ids; any other id returns false.
        if (261 == variableId) {
            setExpanded((Boolean) variable);
        } else if (85 == variableId) {
            setContest((Contest) variable);
        } else if (257 == variableId) {
            setChecked((Boolean) variable);
        } else if (92 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeSpecialBinding(GameSpecialBinding SpecialBinding, int fieldId) {
        // A whole-object change reported by the special child sets bit 0x1, which keeps
        // hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in masks 0x90A and 0xF8A, so a change on the observed first match reads it again
     * and resends it to the single child.
     */
    private boolean onChangeMatch(Match Match, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMultiBinding(ItemMyGameMultiBinding MultiBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps contest change ids to bits: 0 to 0x8 (all contest values), 241 to 0x100 (first match),
     * 50 to 0x200 (bonus icon), 49 to 0x400 (bonus pool). For example, id 49 sets 0x400, so only
     * the 0xF8A and 0xC08 blocks run and only the bonus pool text changes. Any other id returns
     * false.
     */
    private boolean onChangeContest(Contest Contest, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 241) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSingleBinding(MyGameSingleBinding SingleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeSpecialBinding((GameSpecialBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeMatch((Match)object, fieldId);
            }
            case 2: {
                return this.onChangeMultiBinding((ItemMyGameMultiBinding)object, fieldId);
            }
            case 3: {
                return this.onChangeContest((Contest)object, fieldId);
            }
            case 4: {
                return this.onChangeSingleBinding((MyGameSingleBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Bit 0x80 appears only in the countdown mask, so a new context changes only the status text.
     */
    public void setContext(@Nullable final Context context) {
        this.context = context;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setContest(@Nullable final Contest contest) {
        // Registers first so the new contest is observed under local field 3, in place of the one
        // it replaces, before the value is stored and the pass is scheduled.
        this.updateRegistration(3, contest);
        this.contest = contest;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Bit 0x20 only resends the head binding's visibility.
     */
    public void setExpanded(@Nullable final Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(261);
        super.requestRebind();
    }

    /**
     * Bit 0x40 only resends the head binding's selected state.
     */
    public void setChecked(@Nullable final Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(257);
        super.requestRebind();
    }
}
