/*
 * Binds a PlayerHistory and a Context to a history row showing a date, a played-status summary and
 * a play time. The bits in mDirtyFlags are 0x1 for a new history, 0x2 for the context, 0x4 for
 * history field 239 and 0x8 for a full rebind. The history is observed through local field 0, so
 * its field changes set bits through onPlayerHistoryChanged. The context changes only through its
 * setter. executeBindings takes the flags once and reruns only the groups whose mask overlaps
 * them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.PlayerHistory;

public class ItemActivityFantasyCustomizedViewHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final TextView scoreText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    // variables
    private PlayerHistory mPlayerHistory;
    private Context mContext;

    static {
        sIncludes = null;
    }

    public ItemActivityFantasyCustomizedViewHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, local field 0, which setPlayerHistory fills.
        super(bindingComponent, root, 1);
        // Gathers the four tagged views, with the root layout at index 0, and clears each binding
        // tag after lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.scoreText = (TextView) bindings[3];
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemActivityFantasyCustomizedViewHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag is not this layout's root tag, null included, is rejected with a
        // RuntimeException.
        if (!"layout/item_activity_fantasy_customized_view_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActivityFantasyCustomizedViewHistoryBinding(component, view);
    }

    /**
     * Field 0 marks 0x1, the same bit as a new history. Field 239 marks 0x4, which lies only
     * inside mask 0xd, so it refreshes the date without recomputing the summary or the play time.
     * Any other field returns false.
     */
    private boolean onPlayerHistoryChanged(PlayerHistory playerHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 239) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The context is not observed, so only this setter sets bit 0x2. That bit reruns the summary
     * and play-time group (mask 0xb) but not the date.
     */
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setPlayerHistory(@Nullable PlayerHistory playerHistory) {
        // Listens to the new history under local field 0 and drops the listener on the previous
        // one.
        updateRegistration(0, playerHistory);
        this.mPlayerHistory = playerHistory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD = null;
        com.drasavel.fantasy.model.entity.PlayerHistory playerHistory = mPlayerHistory;
        String contextAndroidTPlayerStatsUtilGetBasketballPlayTimePlayerHistory = null;
        android.content.Context context = mContext;
        // Outer mask 0xf is the union of the inner masks 0xd and 0xb.
        if ((0xfL & dirtyFlags) != 0) {
            // Mask 0xd covers a new history, field 239 or a full rebind. The match time, or null
            // for a null history, is reformatted from "yyyy-MM-dd HH:mm:ss" to "MM-dd", which
            // keeps only the month and day.
            if ((0xdL & dirtyFlags) != 0) {


                    // read playerHistory.matchTime
                    playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD = (playerHistory) != null ? playerHistory.getMatchTime() : null;
                    // read DateUtils.formatDate(playerHistory.matchTime, "yyyy-MM-dd HH:mm:ss", "MM-dd")
                    playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD = com.drasavel.fantasy.util.DateUtils.formatDate(playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD, "yyyy-MM-dd HH:mm:ss", "MM-dd");
            }
            // Mask 0xb covers a new history, a new context or a full rebind. The play-time helper
            // receives both values as they stand, null included.
            if ((0xbL & dirtyFlags) != 0) {

                    // read PlayerStatsUtil.getBasketballPlayTime(context, playerHistory)
                    contextAndroidTPlayerStatsUtilGetBasketballPlayTimePlayerHistory = com.drasavel.fantasy.util.PlayerStatsUtil.getBasketballPlayTime(context, playerHistory);
            }
        }
        // The date is written only under the mask that recomputed it.
        if ((0xdL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dateText, playerHistoryMatchTimeAndroidTDateUtilsFormatDateandroidTDateUtilsMMDD);
        }
        // Bit 0x8 comes only from invalidateAll, so these fixed text sizes are applied once per
        // full rebind.
        if ((0x8L & dirtyFlags) != 0) {

                // read 11
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.dateText, 11);
                // read 13
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.summaryText, 13);
                // read 11
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.scoreText, 11);
        }
        // The summary is set by an adapter that takes the context and history directly, not a
        // precomputed string. scoreText shows the play time.
        if ((0xbL & dirtyFlags) != 0) {
            com.drasavel.fantasy.util.ViewBindingAdapters.setPlayedStatusText(this.summaryText, context, playerHistory);
            TextViewBindingAdapter.setText(this.scoreText, contextAndroidTPlayerStatsUtilGetBasketballPlayTimePlayerHistory);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x8, which lies inside every group mask, so this single bit reruns every
                // group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlayerHistoryChanged((PlayerHistory) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes the two variable ids to their setters and returns false for any other id.
        if (176 == variableId) {
            setPlayerHistory((PlayerHistory) variable);
        } else if (92 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
