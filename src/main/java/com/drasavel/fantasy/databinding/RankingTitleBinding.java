/*
 * Binds a Ranking to a title block: avatar image, nickname, a summed value with a unit suffix, a
 * bonus-type icon and a bonus number. It also applies fixed scaled sizes to the nine views. Setter
 * and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits and touches only the views whose inputs changed. Bit 0x1 stands for the
 * whole Ranking, 0x2 to 0x20 for one property each, and 0x40 for a full refresh that also
 * reapplies the sizes.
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
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class RankingTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageViewCircle avatarView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView bonusIconView;
    @NonNull
    private final TextView bonusView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40. That
     * bit is in every update mask, so the first pass fills every view.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Ranking mRanking;

    public RankingTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, which setRanking fills with the Ranking.
        super(bindingComponent, root, 1);
        // Nine views, found by index 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatarView = (ImageViewCircle) bindings[1];
        this.avatarView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The mboundView names do not follow the mapBindings indexes: mboundView1 is index 2, and
        // so on up to mboundView5 at index 6. avatarView is index 1.
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[6];
        this.mboundView5.setTag(null);
        this.bonusIconView = (ImageView) bindings[7];
        this.bonusIconView.setTag(null);
        this.bonusView = (TextView) bindings[8];
        this.bonusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RankingTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws instead of building the binding.
        if (!"layout/lz_ranking_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RankingTitleBinding(bindingComponent, view);
    }

    public void setRanking(@Nullable Ranking Ranking) {
        // Registers the Ranking at local id 0, so its property changes reach onRankingChanged.
        updateRegistration(0, Ranking);
        this.mRanking = Ranking;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 309, the same id setVariable routes here.
        notifyPropertyChanged(309);
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags;
        int uBonusType = 0;
        int rankingBonusMasterContest = 0;
        String urlAvatar = null;
        float rankingMasterContestDpsgSum = 0.0F;
        String rankingNickname = null;
        String ttScore = null;
        String rankingMasterContestDppgSumTtDppgText = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during this pass set new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Ranking ranking = mRanking;
        // 0x7f covers all seven bits. Each mask below joins one property bit with 0x1 and 0x40.
        // For example, a nickName change sets 0x4: only 0x4 & 0x45 is non-zero, so only the
        // nickname text is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x49L) != 0) {
                // A null Ranking leaves 0.0F. Float concatenation prints 12.5 as "12.5" and 3 as
                // "3.0", followed directly by the R.string.m text.
                if (ranking != null) {
                    // read ranking.masterContestDppgSum
                    rankingMasterContestDpsgSum = ranking.getMasterContestDppgSum();
                }

                // read (ranking.masterContestDppgSum) + (mboundView5.getResources().getString(R.string.m))
                rankingMasterContestDppgSumTtDppgText = (rankingMasterContestDpsgSum) + (mboundView5.getResources().getString(R.string.m));
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (ranking != null) {
                    // read ranking.nickname
                    rankingNickname = ranking.getNickName();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // A null Ranking leaves 0, shown as "0"; a bonus of 30 becomes "30".
                if (ranking != null) {
                    // read ranking.masterContestBonus
                    rankingBonusMasterContest = ranking.getMasterContestBonus();
                }

                // read String.valueOf(ranking.masterContestBonus)
                ttScore = String.valueOf(rankingBonusMasterContest);
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (ranking != null) {
                    // read ranking.avatarUrl
                    urlAvatar = ranking.getAvatarUrl();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // Stays 0 for a null Ranking, and that 0 is still passed to setBonusTypeIcon.
                if (ranking != null) {
                    // read ranking.bonusType
                    uBonusType = ranking.getBonusType();
                }
            }
        }
        // Sizes use no Ranking data, so only a full refresh (0x40) applies them.
        if ((dirtyFlags & 0x40L) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatarView, 60);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatarView, 60);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView0, 140);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView1, 4);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView1, 15);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.mboundView1, 120);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView2, 30);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView2, 77);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView2, 60);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView3, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView4, 18);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView4, 4);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView5, 2);
            ScaleBindingAdapters.setScaledLayoutHeight(this.bonusIconView, 15);
            ScaleBindingAdapters.setScaledLayoutWidth(this.bonusIconView, 15);
            ScaleBindingAdapters.setScaledMarginLeft(this.bonusView, 2);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The 60 by 60 request matches the scaled avatar size set above.
            ViewBindingAdapters.loadImageWithFallback(this.avatarView, urlAvatar, 0, (String) null, 60, 60);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rankingNickname);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, rankingMasterContestDppgSumTtDppgText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapters.setBonusTypeIcon(this.bonusIconView, uBonusType);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.bonusView, ttScore);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 alone already selects every update block.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 309 is accepted; any other id returns false.
        if (309 == variableId) {
            setRanking((Ranking) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the Ranking.
        switch (localFieldId) {
            case 0:
                return onRankingChanged((Ranking) object, fieldId);
        }
        return false;
    }
    private boolean onRankingChanged(Ranking Ranking, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // avatarUrl
        else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // nickName
        else if (fieldId == 260) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // masterContestDppgSum
        else if (fieldId == 227) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // bonusType
        else if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // masterContestBonus
        else if (fieldId == 226) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
