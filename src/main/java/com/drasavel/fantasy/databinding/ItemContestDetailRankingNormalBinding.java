/*
 * Binds one normal row of a contest ranking list, filling rank, avatar, nickname, bonus and
 * dppg-sum views from a Ranking and an Integer position. Setters and ranking property callbacks
 * only OR bits into the shared mDirtyFlags word and request a rebind. executeBindings later
 * snapshots and clears that word, derives extra branch bits from the position and the bonus
 * values, and writes only to views whose mask intersects the result. A null position unboxes to 0
 * and so behaves like the first row. Fixed sizes are applied through the scaled adapters only on a
 * full invalidation.
 */
package com.drasavel.fantasy.databinding;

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
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemContestDetailRankingNormalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.right to slot 8, so rightLayout is found by view id instead of a binding tag. That
     * is why it is the only view whose tag the constructor leaves alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageViewCircle avatarImage;
    @NonNull
    public final TextView bonusText;
    /**
     * Pending-update bits: 0x1 is a new ranking (or field 0), 0x2 is the position, 0x4 to 0x400
     * are one per observed ranking field, and 0x800 is a full invalidation. Higher bits are set
     * only on the local copy inside executeBindings, to record which branch each view takes. Every
     * bit starts set until the constructor's invalidateAll narrows the word to 0x800.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView dppgSumText;
    @NonNull
    public final RelativeLayout rightLayout;
    @Nullable
    private Integer position;
    @Nullable
    private Ranking ranking;

    static {
        sViewsWithIds = new SparseIntArray();
        ItemContestDetailRankingNormalBinding.sViewsWithIds.put(R.id.right, 8);
    }

    public ItemContestDetailRankingNormalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves a single observed-object slot, which setRanking fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Collects the layout's nine views into an array indexed by binding slot, so each cast
        // below must match that slot order.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 9, ItemContestDetailRankingNormalBinding.sIncludes, ItemContestDetailRankingNormalBinding.sViewsWithIds);
        this.avatarImage = (ImageViewCircle) mapBindings[2];
        // Clears the lookup tag once the view has been captured; the same is done for each tagged
        // view below.
        this.avatarImage.setTag((Object) null);
        this.bonusText = (TextView) mapBindings[6];
        this.bonusText.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView4 = (LinearLayout) mapBindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (ImageView) mapBindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView7 = (TextView) mapBindings[7];
        this.mboundView7.setTag((Object) null);
        this.rankText = (TextView) mapBindings[1];
        this.rankText.setTag((Object) null);
        this.rightLayout = (RelativeLayout) mapBindings[8];
        this.dppgSumText = (TextView) mapBindings[3];
        this.dppgSumText.setTag((Object) null);
        // Registers this binding on the root view, then marks everything dirty so the first pass
        // applies both sizes and content.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemContestDetailRankingNormalBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged with this layout's name is accepted. Any other tag, including none,
        // ends in a RuntimeException.
        if ("layout/item_contest_detail_ranking_normal_0".equals(view.getTag())) {
            return new ItemContestDetailRankingNormalBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Maps a changed ranking property to its own dirty bit and returns whether the id was
     * relevant. Field id 0 sets the same bit as replacing the ranking, so every ranking-dependent
     * view refreshes. Unknown ids return false and leave the flags unchanged.
     */
    private boolean onRankingChanged(final Ranking ranking, final int fieldId) {
        boolean b = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
        } else if (fieldId == 306) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
        } else if (fieldId == 229) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
        } else if (fieldId == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
        } else if (fieldId == 109) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
        } else if (fieldId == 227) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
            }
        } else if (fieldId == 47) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80;
            }
        } else if (fieldId == 226) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100;
            }
        } else if (fieldId == 50) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200;
            }
        } else if (fieldId == 260) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400;
            }
        } else {
            b = false;
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives mid-pass lands in a fresh
        // word and triggers another pass instead of being erased.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String bonusDisplay = null;
        final Integer position = this.position;
        // Position 0 shows the ranking's own values, other positions the master contest's
        boolean positionIsZero = false;
        String nickName = null;
        int bonusVisibility = 0;
        int masterBonusVisibility = 0;
        String masterContestBonusValue = null;
        final Ranking ranking = this.ranking;
        int bonus = 0;
        String avatarUrl = null;
        String masterContestDppgSumValue = null;
        boolean bonusNotPositive = false;
        String rankDisplay = null;
        String dppgSumValue = null;
        // 0x9EF gathers every input that depends on the position. Each block below turns the
        // position test into one of two branch bits per view, so later steps compute only the
        // value that will be shown.
        if ((0x9EFL & mDirtyFlags) != 0x0L) {
            positionIsZero = safeUnbox(position) == 0;
            // Bonus text branch: 0x2000 selects the row's own bonus and 0x1000 selects the master
            // contest bonus.
            if ((mDirtyFlags & 0x983L) != 0x0L) {
                if (positionIsZero) {
                    mDirtyFlags |= 0x2000L;
                } else {
                    mDirtyFlags |= 0x1000L;
                }
            }
            // Rank branch: 0x80000 selects the own rank and 0x40000 selects the master contest
            // rank.
            if ((mDirtyFlags & 0x80FL) != 0x0L) {
                if (positionIsZero) {
                    mDirtyFlags |= 0x80000L;
                } else {
                    mDirtyFlags |= 0x40000L;
                }
            }
            // Dppg-sum branch: 0x200000 selects the own sum and 0x100000 selects the master
            // contest sum.
            if ((mDirtyFlags & 0x863L) != 0x0L) {
                if (positionIsZero) {
                    mDirtyFlags |= 0x200000L;
                } else {
                    mDirtyFlags |= 0x100000L;
                }
            }
        }
        int bonusType;
        if ((mDirtyFlags & 0xF91L) != 0x0L) {
            if ((mDirtyFlags & 0xC01L) != 0x0L && ranking != null) {
                nickName = ranking.getNickName();
            }
            // A null ranking leaves bonus at 0, which counts as not positive. 0x8000 then asks for
            // the master contest bonus to decide visibility, while 0x4000 marks a positive own
            // bonus.
            if ((mDirtyFlags & 0x981L) != 0x0L) {
                if (ranking != null) {
                    bonus = ranking.getBonus();
                }
                if (bonus <= 0) {
                    bonusNotPositive = true;
                } else {
                    bonusNotPositive = false;
                }
                if ((mDirtyFlags & 0x981L) != 0x0L) {
                    if (bonusNotPositive) {
                        mDirtyFlags |= 0x8000L;
                    } else {
                        mDirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((mDirtyFlags & 0x811L) != 0x0L && ranking != null) {
                avatarUrl = ranking.getAvatarUrl();
            }
            if ((mDirtyFlags & 0xA01L) != 0x0L && ranking != null) {
                bonusType = ranking.getBonusType();
            } else {
                bonusType = 0;
            }
        } else {
            bonusType = 0;
            bonus = 0;
            nickName = null;
            bonusNotPositive = false;
            avatarUrl = null;
        }
        String bonusValue;
        String masterContestRankValue;
        String rankValue;
        if ((mDirtyFlags & 0x3CB000L) != 0x0L) {
            if ((mDirtyFlags & 0x100000L) != 0x0L) {
                // Each figure falls back to 0 or 0.0 when the ranking is null, so a missing
                // ranking shows "0.0" here.
                masterContestDppgSumValue = String.valueOf(ranking != null ? ranking.getMasterContestDppgSum() : 0.0f);
            }
            if ((mDirtyFlags & 0x200000L) != 0x0L) {
                dppgSumValue = String.valueOf(ranking != null ? ranking.getDppgSum() : 0.0f);
            }
            // 0x9000 covers both consumers of the master bonus: visibility when the own bonus is
            // not positive, and the displayed text for any position other than 0.
            if ((mDirtyFlags & 0x9000L) != 0x0L) {
                int masterContestBonus;
                if (ranking != null) {
                    masterContestBonus = ranking.getMasterContestBonus();
                } else {
                    masterContestBonus = 0;
                }
                if ((mDirtyFlags & 0x8000L) != 0x0L) {
                    final boolean masterBonusNotPositive = masterContestBonus <= 0;
                    if ((mDirtyFlags & 0x8000L) != 0x0L) {
                        if (masterBonusNotPositive) {
                            mDirtyFlags |= 0x20000L;
                        } else {
                            mDirtyFlags |= 0x10000L;
                        }
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    masterBonusVisibility = masterBonusNotPositive ? 8 : 0;
                }
                if ((mDirtyFlags & 0x1000L) != 0x0L) {
                    masterContestBonusValue = String.valueOf(masterContestBonus);
                }
            }
            if ((mDirtyFlags & 0x80000L) != 0x0L) {
                rankValue = String.valueOf(ranking != null ? ranking.getRank() : 0);
            } else {
                rankValue = null;
            }
            if ((mDirtyFlags & 0x40000L) != 0x0L) {
                masterContestRankValue = String.valueOf(ranking != null ? ranking.getMasterContestRank() : 0);
            } else {
                masterContestRankValue = null;
            }
            if ((mDirtyFlags & 0x2000L) != 0x0L) {
                // With a non-null ranking this reads getBonus again; the local bonus fallback is
                // used only when the ranking is null, and then it is 0.
                bonusValue = String.valueOf(ranking != null ? ranking.getBonus() : bonus);
            } else {
                bonusValue = null;
            }
        } else {
            masterContestRankValue = null;
            bonusValue = null;
            masterContestBonusValue = null;
            masterBonusVisibility = 0;
            rankValue = null;
            masterContestDppgSumValue = null;
        }
        if ((mDirtyFlags & 0x983L) != 0x0L) {
            bonusDisplay = positionIsZero ? bonusValue : masterContestBonusValue;
        }
        if ((mDirtyFlags & 0x981L) != 0x0L) {
            // Bonus text and icon stay visible whenever the own bonus is positive; otherwise they
            // follow the master bonus. For example, bonus 0 with master bonus 5 gives 0 (visible),
            // and bonus 0 with master bonus 0 gives 8 (gone). The position plays no part in this
            // choice.
            bonusVisibility = bonusNotPositive ? masterBonusVisibility : 0;
        }
        if ((mDirtyFlags & 0x80FL) != 0x0L) {
            rankDisplay = positionIsZero ? rankValue : masterContestRankValue;
        }
        final String dppgSumDisplay = (mDirtyFlags & 0x863L) != 0x0L ? (positionIsZero ? dppgSumValue : masterContestDppgSumValue) : null;
        // Sizes are in the scaled unit and depend on no data, so they are reapplied only when
        // 0x800 marks a full invalidation.
        if ((mDirtyFlags & 0x800L) != 0x0L) {
            ScaleBindingAdapters.setScaledMarginLeft(this.avatarImage, 61);
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 30);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 30);
            ScaleBindingAdapters.setScaledTextSize(this.bonusText, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView0, 50);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView4, 86);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView5, 2);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView5, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView5, 12);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView7, 122);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView7, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.mboundView7, 120);
            ScaleBindingAdapters.setScaledMarginLeft(this.rankText, 24);
            ScaleBindingAdapters.setScaledTextSize(this.rankText, 13);
            ScaleBindingAdapters.setScaledMarginRight(this.dppgSumText, 24);
            ScaleBindingAdapters.setScaledTextSize(this.dppgSumText, 13);
        }
        if ((mDirtyFlags & 0x811L) != 0x0L) {
            // Reloads the avatar whenever the ranking, its avatar property or a full invalidation
            // sets a bit in 0x811. A null ranking passes a null url.
            ViewBindingAdapters.loadImageWithFallback(this.avatarImage, avatarUrl, 1, (String) null, 30, 30);
        }
        if ((mDirtyFlags & 0x983L) != 0x0L) {
            TextViewBindingAdapter.setText(this.bonusText, bonusDisplay);
        }
        if ((mDirtyFlags & 0x981L) != 0x0L) {
            this.bonusText.setVisibility(bonusVisibility);
            this.mboundView5.setVisibility(bonusVisibility);
        }
        if ((mDirtyFlags & 0xA01L) != 0x0L) {
            // The icon view shares bonusVisibility with the bonus text, and this call picks its
            // image from the ranking's bonus type, which is 0 when the ranking is null.
            ViewBindingAdapters.setBonusTypeIcon(this.mboundView5, bonusType);
        }
        if ((mDirtyFlags & 0xC01L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView7, nickName);
        }
        if ((mDirtyFlags & 0x80FL) != 0x0L) {
            TextViewBindingAdapter.setText(this.rankText, rankDisplay);
        }
        if ((mDirtyFlags & 0x863L) != 0x0L) {
            TextViewBindingAdapter.setText(this.dppgSumText, dppgSumDisplay);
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
            // Replaces the pending bits rather than ORing into them. Every view mask in
            // executeBindings includes 0x800, so this one bit refreshes every view.
            this.mDirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int fieldId) {
        // Slot 0 is the only registered observable, the ranking; any other slot is ignored.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onRankingChanged((Ranking) o, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object o) {
        // Only these two variable ids are accepted. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (4 == variableId) {
            this.setPosition((Integer) o);
        } else if (309 == variableId) {
            this.setRanking((Ranking) o);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets only the position bit; executeBindings derives the rank, bonus and sum branches from it
     * on the next pass.
     */
    public void setPosition(@Nullable final Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    public void setRanking(@Nullable final Ranking ranking) {
        // Moves the observer from the previous ranking to the new one before storing it, so later
        // property changes on the new object reach onRankingChanged.
        this.updateRegistration(0, ranking);
        this.ranking = ranking;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(309);
        this.requestRebind();
    }
}
