/*
 * Fills a ranking entry with rank, name, avatar, a bonus area and a score text, choosing between
 * two sets of Ranking getters by whether getUserAvatarUrl is null. setRanking registers the
 * observable Ranking in slot 0, while setPosition and setContext store plain values that only mark
 * dirty bits. Each change ORs bits into mDirtyFlags under the lock and requests a rebind.
 * executeBindings takes those bits, adds higher local bits recording which branch each choice
 * takes, and calls only the getters the chosen branch needs. Bit 0x800 from invalidateAll is part
 * of every mask, so it recomputes all views.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.widget.ImageViewCircle;

public class RankingArmyPersonalBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageViewCircle avatar;
    @NonNull
    public final ImageView bonusIcon;
    @NonNull
    public final LinearLayout bonusLayout;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView scoreText;
    @Nullable
    private Integer position;
    @Nullable
    private Ranking ranking;
    @Nullable
    private Context context;
    /**
     * Stored bits: 0x1 ranking replaced or wholly changed, 0x2 position, 0x4 context, then 0x8
     * through 0x400 for Ranking field ids 306, 366, 29, 50, 109, 47, 260, 369 in that order, and
     * 0x800 full invalidation. Bits from 0x1000 up live only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RankingArmyPersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used only by setRanking; position and context are never observed.
        super(bindingComponent,     root,  1);
        // Seven views by fixed index: 0 container, 1 rank, 2 avatar, 3 bonus layout, 4 bonus icon,
        // 5 score, 6 name.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (ImageViewCircle) bindings[2];
        this.avatar.setTag(null);
        this.bonusIcon = (ImageView) bindings[4];
        this.bonusIcon.setTag(null);
        this.bonusLayout = (LinearLayout) bindings[3];
        this.bonusLayout.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.rankText = (TextView) bindings[1];
        this.rankText.setTag(null);
        this.scoreText = (TextView) bindings[5];
        this.scoreText.setTag(null);
        setRootTag (    root );
     
        invalidateAll();
    }

    @NonNull
    public static RankingArmyPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
         if (!"layout/item_ranking_army_personal_0".equals(view.getTag())) {
            throw new RuntimeException ( "view tag isn't correct on view:" + view.getTag() );
        }
                return new RankingArmyPersonalBinding(bindingComponent, view);
    }

  
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
        }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2048 is 0x800, the full-invalidation bit contained in every mask below.
                mDirtyFlags = 2048L;
        }
        super.requestRebind(   );
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails in its cast with a
        // ClassCastException.
        if (363 == variableId) {
            setPosition((Integer) variable);
        }
        else if (309 == variableId) {
            setRanking((Ranking) variable);
        }
        else if (92 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRankingChange((Ranking) object, fieldId);
        }
        return false;
    }
    private boolean onRankingChange(Ranking Ranking, int fieldId) {
        // Traced through the masks: 306 updates only the rank, 29 the avatar, 50 the bonus icon,
        // 109 and 47 the score, and 260 and 369 the name. 366 feeds the null test and so reaches
        // every view except rank and bonus icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public void setContext(@Nullable Context Context) {
        // Only bit 0x4 is marked, which the score mask 0x997 includes, so a new context rebuilds
        // the score text.
        this.context = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setRanking(@Nullable Ranking Ranking) {
        updateRegistration(0, Ranking);
        this.ranking = Ranking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }
    /**
     * Bit 0x2 also lies only in the score-related masks, since position matters only for the
     * coin-or-points choice.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rankingRankEmptyStringInt = null;
        java.lang.Integer position = this.position;
        java.lang.String rankingDppgSumEmptyString = null;
        com.drasavel.fantasy.model.entity.Ranking ranking = this.ranking;
        java.lang.String contextRankingCoin = null;
        android.content.Context context = this.context;
        boolean positionEqualsZero = false;
        int rankingUserAvatarUrlNullViewGONEViewVISIBLE = 0;
        boolean rankingUserAvatarUrlNull = false;
        java.lang.String rankingAvatarUrlRankingUserAvatarUrl = null;
        java.lang.String rankingUserAvatarUrl = null;
        java.lang.String rankingUserName = null;
        java.lang.String rankingNickName = null;
        java.lang.String rankingBonusEmptyString = null;
        java.lang.String positionEqualsZeroContextRankingCoinRankingDppgSumEmptyString = null;
        java.lang.String rankingUserAvatarUrlNullScoreTextRankingBonusEmptyString = null;
        java.lang.String rankingAvatarUrl = null;
        int rankingBonusType = 0;
        java.lang.String rankingUserAvatarUrlNullRankingNickNameRankingUserName = null;


        if ((dirtyFlags & 0xfffL) != 0) {


                // With no ranking the rank shows "0"; a rank of 5 shows "5".
                if ((dirtyFlags & 0x809L) != 0) {

                        // read String.valueOf(ranking.rank)
                        rankingRankEmptyStringInt = java.lang.String.valueOf(((ranking != null) ? (ranking.getRank()) : (0)));
                }
                // 0xfb7 is every stored bit except 0x8 and 0x40, meaning every output that depends
                // on the avatar-URL null test.
                if ((dirtyFlags & 0xfb7L) != 0) {


                        if (ranking != null) {
                            // read ranking.userAvatarUrl
                            rankingUserAvatarUrl = ranking.getUserAvatarUrl();
                        }


                        // read ranking.userAvatarUrl == null
                        rankingUserAvatarUrlNull = (rankingUserAvatarUrl) == (null);
                    // Each pair of branch bits is set only when its output is dirty. The higher
                    // bit means the null branch and the lower means non-null, so later blocks
                    // fetch just what the taken branch needs.
                    if((dirtyFlags & 0x811L) != 0) {
                        if(rankingUserAvatarUrlNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xe11L) != 0) {
                        if(rankingUserAvatarUrlNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x997L) != 0) {
                        if(rankingUserAvatarUrlNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x831L) != 0) {
                        if(rankingUserAvatarUrlNull) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // With no user avatar URL the bonus icon is hidden, otherwise shown.
                    if((dirtyFlags & 0x811L) != 0) {

                        // read ranking.userAvatarUrl == null ? View.GONE : View.VISIBLE
                        rankingUserAvatarUrlNullViewGONEViewVISIBLE = ((rankingUserAvatarUrlNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }
                if ((dirtyFlags & 0x841L) != 0) {

                        if (ranking != null) {
                            // read ranking.bonusType
                            rankingBonusType = ranking.getBonusType();
                        }
                }
        }
        // Position is looked at only when the score takes the null branch; safeUnbox turns a null
        // position into 0, which then selects the coin text.
        if ((dirtyFlags & 0x20000L) != 0) {


                // read position == 0
                positionEqualsZero = (safeUnbox(position)) == (0);
            if((dirtyFlags & 0x20000L) != 0) {
                if(positionEqualsZero) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0x21c000 groups the four branch bits (0x4000, 0x8000, 0x10000, 0x200000) that each need
        // a getter call below.
        if ((dirtyFlags & 0x21c000L) != 0) {

                if ((dirtyFlags & 0x4000L) != 0) {

                        if (ranking != null) {
                            // read ranking.userName
                            rankingUserName = ranking.getUserName();
                        }
                }
                if ((dirtyFlags & 0x8000L) != 0) {

                        if (ranking != null) {
                            // read ranking.nickName
                            rankingNickName = ranking.getNickName();
                        }
                }
                // A null ranking yields "0"; a bonus of 3 yields "3".
                if ((dirtyFlags & 0x10000L) != 0) {

                        // read String.valueOf(ranking.bonus)
                        rankingBonusEmptyString = java.lang.String.valueOf(((ranking != null) ? (ranking.getBonus()) : (0)));
                }
                if ((dirtyFlags & 0x200000L) != 0) {

                        if (ranking != null) {
                            // read ranking.avatarUrl
                            rankingAvatarUrl = ranking.getAvatarUrl();
                        }
                }
        }
        if ((dirtyFlags & 0xe11L) != 0) {

                // read ranking.userAvatarUrl == null ? ranking.nickName : ranking.userName
                rankingUserAvatarUrlNullRankingNickNameRankingUserName = ((rankingUserAvatarUrlNull) ? (rankingNickName) : (rankingUserName));
        }
        if ((dirtyFlags & 0x831L) != 0) {

                // read ranking.userAvatarUrl == null ? ranking.avatarUrl : ranking.userAvatarUrl
                rankingAvatarUrlRankingUserAvatarUrl = ((rankingUserAvatarUrlNull) ? (rankingAvatarUrl) : (rankingUserAvatarUrl));
        }
        // A dppgSum of 12.5 yields "12.5"; a null ranking yields "0.0".
        if ((dirtyFlags & 0x40000L) != 0) {

                // read String.valueOf(ranking.dppgSum)
                rankingDppgSumEmptyString = java.lang.String.valueOf(((ranking != null) ? (ranking.getDppgSum()) : (0.0F)));
        }
        // Reached only when the user avatar URL is null and position is 0 or null; context and
        // ranking are passed as stored.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read Ranking.prettyCoin(context, ranking)
                contextRankingCoin = com.drasavel.fantasy.model.entity.Ranking.prettyCoin(context, ranking);
        }
        if ((dirtyFlags & 0x20000L) != 0) {

                // read position == 0 ? Ranking.prettyCoin(context, ranking) : String.valueOf(ranking.dppgSum)
                positionEqualsZeroContextRankingCoinRankingDppgSumEmptyString = ((positionEqualsZero) ? (contextRankingCoin) : (rankingDppgSumEmptyString));
        }
        // Example: null user avatar URL and position 0 give the prettyCoin text, the same with
        // position 2 and dppgSum 8.0 gives "8.0", and a non-null user avatar URL with bonus 3
        // gives "3".
        if ((dirtyFlags & 0x997L) != 0) {

                // without a user avatar the score shows coins or points, otherwise the bonus
                rankingUserAvatarUrlNullScoreTextRankingBonusEmptyString = ((rankingUserAvatarUrlNull) ? (positionEqualsZeroContextRankingCoinRankingDppgSumEmptyString) : (rankingBonusEmptyString));
        }
        // Fixed sizes are reapplied only on full invalidation, never on data changes.
        if ((dirtyFlags & 0x800L) != 0) {

                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.avatar, 61);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 30);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 30);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.bonusIcon, 4);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.bonusIcon, 12);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.bonusIcon, 12);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.bonusLayout, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 50);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nameText, 122);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.rankText, 24);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.rankText, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.scoreText, 13);
        }
        if ((dirtyFlags & 0x831L) != 0) {

                // Loads at 30 by 30, the same size given to the avatar layout above.
                com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.avatar, rankingAvatarUrlRankingUserAvatarUrl, 1, null, 30, 30);
        }
        if ((dirtyFlags & 0x811L) != 0) {

                this.bonusIcon.setVisibility(rankingUserAvatarUrlNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x841L) != 0) {

                // The icon is chosen from the bonus type even while the visibility above has
                // hidden it.
                com.drasavel.fantasy.util.ViewBindingAdapters.setBonusTypeIcon(this.bonusIcon, rankingBonusType);
        }
        if ((dirtyFlags & 0xe11L) != 0) {

                // A null user avatar URL shows the nick name, otherwise the user name.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, rankingUserAvatarUrlNullRankingNickNameRankingUserName);
        }
        if ((dirtyFlags & 0x809L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, rankingRankEmptyStringInt);
        }
        if ((dirtyFlags & 0x997L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, rankingUserAvatarUrlNullScoreTextRankingBonusEmptyString);
        }
    }
}
