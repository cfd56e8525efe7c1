/*
 * Binds one score row of a contest list from a Contest, a zero-based round Integer and a Context.
 * Setters and contest property callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears that word and rebuilds only the texts whose masks
 * intersect it: the rank label, the completion date, the dppg sum and the round title. Fixed
 * layout and text sizes are applied through the scaled adapters only after invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.util.DateUtils;
import com.jp.promptdialog.util.ScaleBindingAdapters;

/**
 * 成绩item
 */
public class ItemContestListScoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    /**
     * Pending-update bits: 0x1 is a new contest (or field 0), 0x2 is the round, 0x4 is the
     * context, 0x8, 0x10 and 0x20 are one per observed contest field, and 0x40 is a full
     * invalidation. All bits start set until the constructor's invalidateAll narrows the word to
     * 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;
    @NonNull
    public final View bottomDivider;
    @Nullable
    private Context context;
    @Nullable
    private Contest contest;
    @Nullable
    private Integer round;

    static {
        // No view is looked up by id; every view is found through its binding tag.
        sViewsWithIds = null;
    }

    public ItemContestListScoreBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // The array index of each view is its binding slot, so each cast below must match the
        // layout's slot order.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 13, ItemContestListScoreBinding.sIncludes, ItemContestListScoreBinding.sViewsWithIds);
        this.topDivider = (View) mapBindings[3];
        this.topDivider.setTag((Object) null);
        this.middleDivider = (View) mapBindings[2];
        this.middleDivider.setTag((Object) null);
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (RelativeLayout) mapBindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (TextView) mapBindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (TextView) mapBindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (TextView) mapBindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView5 = (LinearLayout) mapBindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (LinearLayout) mapBindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) mapBindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) mapBindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (View) mapBindings[9];
        this.mboundView9.setTag((Object) null);
        this.bottomDivider = (View) mapBindings[4];
        this.bottomDivider.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass applies sizes and all four texts.
        this.invalidateAll();
    }

    @NonNull
    public static ItemContestListScoreBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any root not tagged with this layout's name, including an untagged one, ends in a
        // RuntimeException.
        if ("layout/item_contest_list_score_0".equals(view.getTag())) {
            return new ItemContestListScoreBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Maps a changed contest property to its own dirty bit and returns whether it was relevant. Id
     * 0 sets the same bit as a new contest, refreshing all three contest-derived texts.
     */
    private boolean onContestChanged(final Contest contest, final int fieldId) {
        boolean b = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
        } else if (fieldId == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
        } else if (fieldId == 306) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
        } else if (fieldId == 109) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
        } else {
            b = false;
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass survive for the next
            // one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String rank = null;
        final Contest contest = this.contest;
        final Integer round = this.round;
        final Context context = this.context;
        String date;
        String dppgSum;
        // 0x79 gathers every input of the three contest-derived texts; each inner mask adds the
        // one contest field that its text depends on.
        if ((mDirtyFlags & 0x79L) != 0x0L) {
            if ((mDirtyFlags & 0x51L) != 0x0L) {
                final int rankValue = contest != null ? contest.getRank() : 0;
                // The label comes from the rank_colon resource and the number is appended
                // directly, so a null contest shows the label followed by 0.
                rank = this.mboundView10.getResources().getString(R.string.rank_colon) + rankValue;
            }
            if ((mDirtyFlags & 0x49L) != 0x0L) {
                // Converts the completion timestamp from a pattern with milliseconds and a literal
                // Z into a month, day and hour:minute display. A null contest passes null as the
                // time.
                date = DateUtils.formatDate(contest != null ? contest.getCompletedTime() : null,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM月dd日 HH:mm");
            } else {
                date = null;
            }
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                // A null contest shows 0.0.
                dppgSum = String.valueOf(contest != null ? contest.getDppgSum() : 0.0f);
            } else {
                dppgSum = null;
            }
        } else {
            dppgSum = null;
            date = null;
            rank = null;
        }
        String roundText;
        if ((mDirtyFlags & 0x46L) != 0x0L) {
            // The round is zero-based, so the title shows round + 1: a null or 0 round formats as
            // 1, and round 2 formats as 3.
            final int safeUnbox = safeUnbox(round);
            final String roundFormat = context != null ? context.getString(R.string.which_round) : null;
            roundText = String.format(roundFormat, safeUnbox + 1);
        } else {
            roundText = null;
        }
        // Sizes depend on no data, so they are reapplied only on a full invalidation.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            ScaleBindingAdapters.setScaledMarginTop(this.topDivider, 4);
            ScaleBindingAdapters.setScaledLayoutWidth(this.topDivider, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(this.middleDivider, 16);
            ScaleBindingAdapters.setScaledLayoutWidth(this.middleDivider, 16);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView0, 100);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView1, 60);
            ScaleBindingAdapters.setScaledMarginBottom(this.mboundView10, 2);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView10, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView11, 2);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView11, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView12, 2);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView12, 13);
            ScaleBindingAdapters.setScaledMarginBottom(this.mboundView5, 10);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView5, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView5, 10);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView6, 200);
            ScaleBindingAdapters.setScaledMarginBottom(this.mboundView7, 4);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView7, 15);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView8, 4);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView8, 13);
            ScaleBindingAdapters.setScaledMarginBottom(this.mboundView9, 10);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView9, 10);
            ScaleBindingAdapters.setScaledMarginBottom(this.bottomDivider, 4);
            ScaleBindingAdapters.setScaledLayoutWidth(this.bottomDivider, 4);
        }
        // Each text is written only when its own mask matches, so a round change leaves rank, sum
        // and date untouched.
        if ((mDirtyFlags & 0x51L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView10, rank);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView12, dppgSum);
        }
        if ((mDirtyFlags & 0x46L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView7, roundText);
        }
        if ((mDirtyFlags & 0x49L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView8, date);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits. 0x40 is part of every mask, so this one bit refreshes
            // every view.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int fieldId) {
        // Slot 0, the contest, is the only observed object.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onContestChanged((Contest) o, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object o) {
        // Only these three ids are accepted; any other id returns false.
        if (85 == variableId) {
            this.setContest((Contest) o);
        } else if (287 == variableId) {
            this.setRound((Integer) o);
        } else if (92 == variableId) {
            this.setContext((Context) o);
        } else {
            return false;
        }
        return true;
    }

    public void setContest(@Nullable final Contest contest) {
        // Moves the observer to the new contest before storing it, so its property changes reach
        // onContestChanged.
        this.updateRegistration(0, contest);
        this.contest = contest;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(85);
        this.requestRebind();
    }

    /**
     * Of the texts, only the round title reads the context, through mask 0x46.
     */
    public void setContext(@Nullable final Context context) {
        this.context = context;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(92);
        this.requestRebind();
    }

    /**
     * Only the round title depends on the round, so only that text is rewritten.
     */
    public void setRound(@Nullable final Integer round) {
        this.round = round;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(287);
        this.requestRebind();
    }
}
