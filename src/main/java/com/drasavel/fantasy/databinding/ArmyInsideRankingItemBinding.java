/*
 * Binds one ranking row by pushing a Ranking object and an Integer rank into an avatar image and
 * three text views. Setters and property callbacks from the observed Ranking only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the instance lock, then rewrites only the views whose bit mask intersects them. Both the avatar
 * and the nickname depend on whether the ranking's user avatar URL is null, which picks between
 * two pairs of Ranking getters. Fixed scaled sizes are applied only on a full invalidation.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ArmyInsideRankingItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings fills the array purely from the tagged views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.drasavel.fantasy.widget.ImageViewCircle avatarImage;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final android.widget.TextView dppgText;
    // variables
    @Nullable
    private com.drasavel.fantasy.model.entity.Ranking mRanking;
    /**
     * The rank is not registered for change callbacks, so a new value reaches this binding only
     * through setRank.
     */
    @Nullable
    private java.lang.Integer mRank;

    /**
     * The super call reserves one observable slot, local id 0, which the Ranking uses. mapBindings
     * returns five views indexed by their binding tag number. Each view's tag is cleared once it
     * has been captured.
     */
    public ArmyInsideRankingItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarImage = (com.drasavel.fantasy.widget.ImageViewCircle) bindings[2];
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.rankText = (android.widget.TextView) bindings[1];
        this.rankText.setTag(null);
        this.dppgText = (android.widget.TextView) bindings[3];
        this.dppgText.setTag(null);
        setRootTag(root);
        // This schedules the first full bind, so the views show no data until that rebind runs or
        // pending bindings are executed.
        invalidateAll();
    }

    @NonNull
    public static ArmyInsideRankingItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view inflated from any other layout
        // fails here with a RuntimeException instead of a ClassCastException later.
        if (!"layout/item_army_inside_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArmyInsideRankingItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is contained in every mask in executeBindings, so assigning it alone
                // recomputes every value. It also replaces any pending bits rather than adding to
                // them, which loses nothing because 0x80 covers them all.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is outstanding, and this layout has no child bindings that
        // need to be consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 309 maps to the ranking and 287 to the rank. Any other id returns false so
        // the caller knows the variable is not part of this layout. A value of the wrong type
        // fails on the cast.
        if (309 == variableId) {
            setRanking((com.drasavel.fantasy.model.entity.Ranking) variable);
        }
        else if (287 == variableId) {
            setRank((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRanking(@Nullable com.drasavel.fantasy.model.entity.Ranking Ranking) {
        // updateRegistration moves the observer under local id 0 to the new Ranking, so property
        // changes from the previously bound object stop reaching onChangeRanking.
        updateRegistration(0, Ranking);
        this.mRanking = Ranking;
        synchronized(this) {
            // Bit 0x1 appears in every ranking-derived mask (0x91, 0xed, 0xe5, 0x8d), so replacing
            // the object refreshes the avatar, the nickname and the dppg text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(309);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls made in a row collapse into one pass.
        super.requestRebind();
    }
    public void setRank(@Nullable java.lang.Integer Rank) {
        this.mRank = Rank;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x82, so a new rank rewrites rankText and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered. Returning false for any other id tells the base class
        // that nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeRanking((com.drasavel.fantasy.model.entity.Ranking) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRanking(com.drasavel.fantasy.model.entity.Ranking Ranking, int fieldId) {
        // Field id 0 is the notification that all properties changed, so it is handled exactly
        // like replacing the whole ranking.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 366) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock so that a change arriving during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarImageRankingUserAvatarUrlRankingAvatarUrl = null;
        java.lang.String rankJavaLangStringValueOfRank = null;
        java.lang.String rankingUserAvatarUrl = null;
        java.lang.String dppgTextDppgRankingDppgSum = null;
        float rankingDppgSum = 0;
        boolean rankingUserAvatarUrl$ = false;
        java.lang.String rankingUserName = null;
        java.lang.String rankingAvatarUrl = null;
        java.lang.String nicknameTextRankingNickName = null;
        // Both variables are read once into locals so that a setter running concurrently cannot
        // change them partway through the pass.
        com.drasavel.fantasy.model.entity.Ranking ranking = mRanking;
        java.lang.Integer rank = mRank;
        java.lang.String rankingNickName = null;

        // Mask 0xfd covers every ranking bit plus 0x80 but not the rank-only bit 0x2, so a change
        // to the rank alone skips every Ranking getter.
        if ((dirtyFlags & 0xfdL) != 0) {

                if ((dirtyFlags & 0x91L) != 0) {

                            // read String.valueOf(ranking.dppgSum)
                            rankingDppgSum = (ranking != null) ? (ranking.getDppgSum()) : 0;
                            // A float concatenated with an empty string is rendered in decimal
                            // form. A null ranking yields 0 and displays "0.0", while a dppgSum of
                            // 12.5 displays "12.5".
                            dppgTextDppgRankingDppgSum = ((rankingDppgSum) + (""));
                }
                // Mask 0xed is the union of the nickname mask 0xe5 and the avatar mask 0x8d,
                // because both need the null test on the user avatar URL.
                if ((dirtyFlags & 0xedL) != 0) {

                        if (ranking != null) {
                            // read ranking.userAvatarUrl
                            rankingUserAvatarUrl = ranking.getUserAvatarUrl();
                        }

                        // read ranking.userAvatarUrl != null
                        rankingUserAvatarUrl$ = (rankingUserAvatarUrl) != (null);
                        // Bits 0x100 and 0x200 exist only within this pass and record which name
                        // getter to call below. They are set only when the nickname is dirty.
                        if ((dirtyFlags & 0xe5L) != 0) {
                            if(rankingUserAvatarUrl$) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        // Bits 0x400 and 0x800 record the avatar branch. Only 0x800 needs a
                        // further read, because the user avatar URL is already in hand.
                        if ((dirtyFlags & 0x8dL) != 0) {
                            if(rankingUserAvatarUrl$) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

                // read String.valueOf(rank)
                rankJavaLangStringValueOfRank = String.valueOf(safeUnbox(rank));
        }
        // Only the getter for the branch chosen above is called, and the name left null is not
        // used.
        if ((dirtyFlags & 0x100L) != 0) {

                if (ranking != null) {
                    // read ranking.userName
                    rankingUserName = ranking.getUserName();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (ranking != null) {
                    // read ranking.nickName
                    rankingNickName = ranking.getNickName();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (ranking != null) {
                    // read ranking.avatarUrl
                    rankingAvatarUrl = ranking.getAvatarUrl();
                }
        }
        // Worked case: when the user avatar URL is non-null, bit 0x100 is set and userName is
        // shown; when it is null, bit 0x200 is set and nickName is shown instead. A null ranking
        // takes the null path and shows a null name.
        if ((dirtyFlags & 0xe5L) != 0) {

                // read ranking.userAvatarUrl != null ? ranking.userName : ranking.nickName
                nicknameTextRankingNickName = ((rankingUserAvatarUrl$) ? (rankingUserName) : (rankingNickName));
        }
        // The same branch picks the image: the non-null user avatar URL itself, or else avatarUrl,
        // which may also be null.
        if ((dirtyFlags & 0x8dL) != 0) {

                // read ranking.userAvatarUrl != null ? ranking.userAvatarUrl : ranking.avatarUrl
                avatarImageRankingUserAvatarUrlRankingAvatarUrl = ((rankingUserAvatarUrl$) ? (rankingUserAvatarUrl) : (rankingAvatarUrl));
        }
        // Bit 0x80 is set by invalidateAll and by no setter or callback, so these fixed scaled
        // margins, sizes and text sizes are applied on the first bind and after each full
        // invalidation, not on data changes.
        if ((dirtyFlags & 0x80L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.avatarImage, 88);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nicknameText, 157);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nicknameText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.nicknameText, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.rankText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.rankText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.dppgText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.dppgText, 13);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.avatarImage, avatarImageRankingUserAvatarUrlRankingAvatarUrl, 1, (java.lang.String) null, 30, 30);
        }
        // Each setter runs only when its mask intersects the snapshot, so views whose inputs did
        // not change are left untouched.
        if ((dirtyFlags & 0xe5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nicknameTextRankingNickName);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, rankJavaLangStringValueOfRank);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dppgText, dppgTextDppgRankingDppgSum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ranking
        flag 1 (0x2L): rank
        flag 2 (0x4L): ranking.userAvatarUrl
        flag 3 (0x8L): ranking.avatarUrl
        flag 4 (0x10L): ranking.dppgSum
        flag 5 (0x20L), flag 6 (0x40L): ranking.nickName, ranking.userName
        flag 7 (0x80L): null
        flag 8 (0x100L): ranking.userAvatarUrl != null, reads ranking.userName
        flag 9 (0x200L): ranking.userAvatarUrl == null, reads ranking.nickName
        flag 10 (0x400L): ranking.userAvatarUrl != null, shows ranking.userAvatarUrl
        flag 11 (0x800L): ranking.userAvatarUrl == null, reads ranking.avatarUrl
    flag mapping end*/
}
