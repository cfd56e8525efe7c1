/*
 * Binds one contest list row. setContest, setEnabled and setContext store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. The contest is also observed, so its property changes reach
 * onFieldChange and onContestChange and set narrower bits. LineupUtils, DateUtils and the adapter
 * classes turn the contest into rank, countdown, bonus and icon values. A full rebind (bit 64, set
 * by invalidateAll, which the constructor calls) also applies fixed scaled sizes.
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

import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.util.DateUtils;
import com.drasavel.fantasy.util.LineupUtils;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemMyGame3Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bitmask of pending work: 1 means the contest was replaced or changed as a whole, 2 enabled,
     * 4 context, 8, 16 and 32 single contest properties, 64 a full rebind. Higher bits are only
     * ever set on the local copy inside executeBindings. The starting value -1 is replaced by 64
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Boolean enabled;
    @Nullable
    private Contest contest;
    @Nullable
    private Context context;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    private final RelativeLayout leftPanel;
    @NonNull
    private final RelativeLayout bonusPanel;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView bonusText;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageView arrowIcon;
    @NonNull
    private final TextView bonusValue;
    @NonNull
    private final LinearLayout footerLayout;

    public ItemMyGame3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; slot 0 is the contest registered in
        // setContest.
        super(bindingComponent, root, 1);
        // Collects the 11 tagged views of the inflated layout into an array by index; each is cast
        // to its expected widget type below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[6];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.leftPanel = (RelativeLayout) bindings[0];
        this.leftPanel.setTag(null);
        this.bonusPanel = (RelativeLayout) bindings[1];
        this.bonusPanel.setTag(null);
        this.dateText = (TextView) bindings[10];
        this.dateText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.bonusText = (TextView) bindings[3];
        this.bonusText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.arrowIcon = (ImageView) bindings[7];
        this.arrowIcon.setTag(null);
        this.bonusValue = (TextView) bindings[8];
        this.bonusValue.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and applies the
        // scaled sizes.
        this.invalidateAll();
    }

    @NonNull
    public static ItemMyGame3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null,
        // throws.
        if (!"layout/item_my_game_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGame3Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 64 alone is enough, because every mask tested in executeBindings
            // includes 64, so every view group is recomputed.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter. An unknown id changes nothing and returns
        // false, while a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (261 == variableId) {
            this.setEnabled((Boolean) variable);
        } else if (85 == variableId) {
            this.setContest((Contest) variable);
        } else if (92 == variableId) {
            this.setContext((Context) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        // Slot 0 is the contest registered by setContest; it is the only observed slot.
        switch (localFieldId) {
            case 0:
                variableSet = this.onContestChange((Contest) object, fieldId);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    private boolean onContestChange(Contest contest, int fieldId) {
        boolean variableSet = true;
        // Field 0 means the whole contest changed and reruns every contest group. Field 47 reruns
        // only the bonus string group (mask 73), 50 only the bonus type icon (mask 81), and 233
        // only the countdown text (mask 101). Other ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 47) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (fieldId == 50) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        } else if (fieldId == 233) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized (this) {
            // Bit 4 appears only in mask 101, so a new context recomputes just the countdown text.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setContest(@Nullable Contest contest) {
        // Moves the observer from the previous contest to the new one, so later property changes
        // reach onContestChange; passing null just stops observing.
        this.updateRegistration(0, contest);
        this.contest = contest;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 2 appears only in mask 67, so enabled affects only the finished-state views and
            // the bonus panel.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int bonusTypeValue = 0;
        int userRank = 0;
        String betRemainingTime = null;
        String strBonus = null;
        String rank = null;
        boolean strBonusIsNull = false;
        boolean strBonusIsEmpty = false;
        boolean strBonusVisible = false;
        boolean jeBonusOK = false;
        String rankText = null;
        boolean jeContestOK = false;
        boolean matchDateIsNull = false;
        int visibilityBonusText = 0;
        int visibilityBonusPanel = 0;
        int visibilityBonusTextResourceId = 0;
        // The snapshot and clear happen under the lock, so a setter running meanwhile either lands
        // before the snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // A null enabled reads as false.
        boolean jeEnabled = safeUnbox(this.enabled);
        Contest contest = this.contest;
        Context context = this.context;
        // 127 covers bits 1 through 64. The masks below pick the groups: 81 bonus type, 101 match
        // date and countdown, 73 bonus string, 67 completed state, 65 rank.
        if ((dirtyFlags & 127L) != 0L) {
            if ((dirtyFlags & 81L) != 0L && contest != null) {
                bonusTypeValue = contest.getBonusType();
            }

            if ((dirtyFlags & 101L) != 0L) {
                String matchDate = contest != null ? contest.getMatchDate() : null;
                matchDateIsNull = matchDate == null;
                if ((dirtyFlags & 101L) != 0L) {
                    // 131072 (date present) is what lets the countdown be computed further down,
                    // so a null date never calls DateUtils.
                    if (matchDateIsNull) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }
            }

            if ((dirtyFlags & 73L) != 0L) {
                strBonus = contest != null ? contest.getBonus() : null;
                strBonusIsNull = strBonus == null;
                if ((dirtyFlags & 73L) != 0L) {
                    // 512 (bonus present) gates the isEmpty check below, so no method is called on
                    // a null string.
                    if (strBonusIsNull) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            }

            if ((dirtyFlags & 67L) != 0L) {
                jeContestOK = LineupUtils.isCompletedNonKnockout(jeEnabled, contest);
                if ((dirtyFlags & 67L) != 0L) {
                    if (jeContestOK) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE: the bonus panel shows only when
                // LineupUtils.isCompletedNonKnockout returns true.
                visibilityBonusPanel = jeContestOK ? 0 : 8;
            }

            if ((dirtyFlags & 65L) != 0L) {
                userRank = LineupUtils.getContestRank(contest);
                // The 1/0 value flags a rank of zero or below, which is later shown as "-". For
                // example, rank 3 gives flag 0, sets bit 8192 and yields the text "3"; rank 0
                // gives flag 1 and skips building the string.
                visibilityBonusText = userRank <= 0 ? 1 : 0;
                if ((dirtyFlags & 65L) != 0L) {
                    if (visibilityBonusText != 0) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
            }
        }

        if ((dirtyFlags & 8192L) != 0L) {
            rank = "" + userRank;
        }

        if ((dirtyFlags & 131072L) != 0L) {
            betRemainingTime = DateUtils.getBetCountdownText(context, contest);
        }

        if ((dirtyFlags & 512L) != 0L && strBonus != null) {
            strBonusIsEmpty = strBonus.isEmpty();
        }

        if ((dirtyFlags & 73L) != 0L) {
            // The bonus is hidden when it is null, empty or exactly "0". These are tested in that
            // order, so isEmpty and equals only run on a non-null string. "0" ends with jeBonusOK
            // true and visibility 8, while "12" ends with false and 0.
            jeBonusOK = strBonusIsNull ? true : strBonusIsEmpty;
            if ((dirtyFlags & 73L) != 0L) {
                if (jeBonusOK) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        }

        if ((dirtyFlags & 65L) != 0L) {
            rankText = visibilityBonusText != 0 ? "-" : rank;
        }

        if ((dirtyFlags & 101L) != 0L) {
            // A missing match date blanks the date text instead of showing a countdown.
            betRemainingTime = matchDateIsNull ? "" : betRemainingTime;
        }

        if ((dirtyFlags & 128L) != 0L && strBonus != null) {
            strBonusVisible = strBonus.equals("0");
        }

        if ((dirtyFlags & 73L) != 0L) {
            jeBonusOK = jeBonusOK ? true : strBonusVisible;
            if ((dirtyFlags & 73L) != 0L) {
                if (jeBonusOK) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            visibilityBonusTextResourceId = jeBonusOK ? 8 : 0;
        }

        // Scaled dimensions, applied on a full rebind
        if ((dirtyFlags & 64L) != 0L) {
            // Setter and property changes never set bit 64, so these sizes are not reapplied after
            // the first pass unless invalidateAll is called again.
            ScaleBindingAdapters.setScaledMarginBottom(rootLayout, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(rootLayout, 22);
            ScaleBindingAdapters.setScaledMarginBottom(statusText, 4);
            ScaleBindingAdapters.setScaledTextSize(statusText, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(statusText, 18);
            ScaleBindingAdapters.setScaledMarginLeft(bonusPanel, 168);
            ScaleBindingAdapters.setScaledTextSize(dateText, 11);
            ScaleBindingAdapters.setScaledLayoutHeight(iconView, 50);
            ScaleBindingAdapters.setScaledLayoutWidth(iconView, 50);
            ScaleBindingAdapters.setScaledTextSize(bonusText, 11);
            ScaleBindingAdapters.setScaledMarginRight(containerLayout, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(arrowIcon, 18);
            ScaleBindingAdapters.setScaledLayoutWidth(arrowIcon, 18);
            ScaleBindingAdapters.setScaledMarginLeft(bonusValue, 10);
            ScaleBindingAdapters.setScaledTextSize(bonusValue, 13);
            ScaleBindingAdapters.setScaledMarginTop(footerLayout, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(footerLayout, 16);
        }

        if ((dirtyFlags & 73L) != 0L) {
            // rootLayout, arrowIcon and bonusValue share the bonus visibility. rootLayout is also
            // passed to setFinishedLayoutVisibility below, which runs after this line when both
            // groups are dirty.
            rootLayout.setVisibility(visibilityBonusTextResourceId);
            arrowIcon.setVisibility(visibilityBonusTextResourceId);
            // A null bonus is still passed as the text, even though the hidden result means it is
            // not shown.
            TextViewBindingAdapter.setText(bonusValue, (CharSequence) strBonus);
            bonusValue.setVisibility(visibilityBonusTextResourceId);
        }

        if ((dirtyFlags & 67L) != 0L) {
            // Both finished-state adapters get the raw contest and enabled value and decide on
            // their own, so they rerun on either a contest or an enabled change.
            ViewBindingAdapters.setFinishedLayoutVisibility(rootLayout, contest, jeEnabled);
            ViewBindingAdapters.setFinishedResultText(statusText, contest, jeEnabled);
            bonusPanel.setVisibility(visibilityBonusPanel);
        }

        if ((dirtyFlags & 101L) != 0L) {
            // Holds either the DateUtils countdown or "" when the contest or its match date is
            // null.
            TextViewBindingAdapter.setText(dateText, (CharSequence) betRemainingTime);
        }

        if ((dirtyFlags & 65L) != 0L) {
            TextViewBindingAdapter.setText(this.bonusText, (CharSequence) rankText);
            // Text and colour come from the same rank group, so a contest change updates them
            // together.
            ViewBindingAdapters.setRankingCircleTextColor(this.bonusText, contest);
        }

        if ((dirtyFlags & 81L) != 0L) {
            // With a null contest, bonusTypeValue stays 0, and that 0 is still passed to the icon
            // adapter.
            ViewBindingAdapters.setBonusTypeIcon(arrowIcon, bonusTypeValue);
        }
    }
}
