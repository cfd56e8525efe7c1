/*
 * Binds a challenge scoring details screen: it keeps a ranking, a context and a presenter, and
 * pushes ranking values into the avatar, nickname, score and bonus views. Setters and observed
 * ranking property changes set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose masks match. The included title
 * layout is driven through titleBinding, which receives the presenter and is flushed at the end of
 * each pass. A full invalidation also applies fixed scaled margins, sizes and text sizes that no
 * data change touches again.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Ranking;
import com.drasavel.fantasy.viewmodel.BackListener;

public class ActivityChallengeScoringDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0 (the root) contains the included "title" layout, which is bound into slot 11.
     * status_bar and recycler_view have no binding tag, so viewIdMap places them in slots 12 and
     * 13, giving the 14 slots that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0, 
            new String[] {"title"},
            new int[] {11},
            new int[] {com.drasavel.fantasy.R.layout.title});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.status_bar, 12);
        viewIdMap.put(R.id.recycler_view, 13);
    }
    public final com.drasavel.fantasy.widget.ImageViewCircle avatarImage;
    @Nullable
    public final TitleBinding titleBinding;
    @Nullable
    private Ranking ranking;
    @Nullable
    private Context context;
    @Nullable
    private BackListener presenter;
    /**
     * Dirty bits: 0x1 ranking replaced, 0x2 title binding, 0x4 presenter, 0x8 context, 0x10
     * avatarUrl, 0x20 nickName, 0x40 rank, 0x80 masterContestDppgSum, 0x100 full rebind. It starts
     * at -1 (all bits set), but the constructor's invalidateAll immediately narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.RelativeLayout rankBar;
    @NonNull
    private final android.widget.TextView scoreText;
    @NonNull
    private final android.widget.TextView nickNameText;
    @NonNull
    private final android.widget.LinearLayout bonusLayout;
    @NonNull
    private final android.widget.LinearLayout statsLayout;
    @NonNull
    private final android.view.View dividerOne;
    @NonNull
    private final android.widget.TextView bonusText;
    @NonNull
    private final android.widget.LinearLayout extraLayout;
    @NonNull
    private final android.view.View dividerTwo;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View statusBarView;

    public ActivityChallengeScoringDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for ranking and slot 1 for the title
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        this.avatarImage = (com.drasavel.fantasy.widget.ImageViewCircle) bindings[2];
        // Clears the layout's binding tag once the view has been captured into its field; the
        // other views are handled the same way.
        this.avatarImage.setTag(null);
        this.titleBinding = (TitleBinding) bindings[11];
        // Attaches the included title binding as a child so that its pending state is reported and
        // executed together with this binding.
        setContainedBinding(this.titleBinding);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.rankBar = (android.widget.RelativeLayout) bindings[1];
        this.rankBar.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[10];
        this.scoreText.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.bonusLayout = (android.widget.LinearLayout) bindings[4];
        this.bonusLayout.setTag(null);
        this.statsLayout = (android.widget.LinearLayout) bindings[5];
        this.statsLayout.setTag(null);
        this.dividerOne = (android.view.View) bindings[6];
        this.dividerOne.setTag(null);
        this.bonusText = (android.widget.TextView) bindings[7];
        this.bonusText.setTag(null);
        this.extraLayout = (android.widget.LinearLayout) bindings[8];
        this.extraLayout.setTag(null);
        this.dividerTwo = (android.view.View) bindings[9];
        this.dividerTwo.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.statusBarView = (android.view.View) bindings[12];
        setRootTag(root);
        // Schedules the first pass with only 0x100 set. Every mask in executeBindings contains
        // that bit, so all views are populated and scaled.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because 0x100 alone already satisfies every mask. The
     * title binding is invalidated as well, since it is rebound in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included title binding still
     * has changes of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its id, casting the value to the matching type, so a value of the wrong
     * type throws ClassCastException. Unknown ids return false and change nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353: presenter, 309: ranking, 92: context
        if (353 == variableId) {
            setPresenter((BackListener) variable);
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

    /**
     * Registering slot 0 first routes the new ranking's property changes to onFieldChange. Bit 0x1
     * lies in every ranking mask, so all four ranking-driven views are recomputed.
     */
    public void setRanking(@Nullable Ranking ranking) {
        updateRegistration(0, ranking);
        this.ranking = ranking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }
    /**
     * Context is not observed, so only this setter marks it dirty. Its bit 0x8 lies only in the
     * outer gate and the 0x149 mask, so it refreshes just the bonus text.
     */
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    /**
     * Presenter is not observed either. Bit 0x4 matches only mask 0x104, which passes the
     * presenter to the title binding.
     */
    public void setPresenter(@Nullable BackListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class that something became dirty and a rebind is needed.
     * Slots other than 0 and 1 report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRankingChanged((Ranking) object, fieldId);
            case 1 :
                return onTitleBinding((TitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed, so it falls back to the whole-object bit. Each named
     * property sets its own bit so that only the view depending on it is updated. Any other
     * property returns false.
     */
    private boolean onRankingChanged(Ranking Ranking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // avatarUrl
        if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // nickName
        if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // rank
        if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // masterContestDppgSum
        if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 only when the whole title binding reports a change. Other field ids are
     * ignored.
     */
    private boolean onTitleBinding(TitleBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.viewmodel.BackListener presenter = this.presenter;
        float rankingMasterContestDppgSumJavaLangFloat0f = 0.0f;
        java.lang.String MDppgMasterRankingMasterContestDppgSumMJavaLangStringMasterRankingMasterContestDppgSumScoreTextgetResourcesgetStringRmStringScoreTextgetResourcesgetStringRm = null;
        com.drasavel.fantasy.model.entity.Ranking ranking = this.ranking;
        java.lang.String RankingNickName = null;
        int RankingRank = 0;
        java.lang.String RankingAvatarUrl = null;
        java.lang.String BonusScoreStringformatBonusDistributionNameRankingRank = null;
        android.content.Context context = this.context;

        // Gate 0x1f9 covers the ranking, context, the four ranking properties and full rebind. The
        // presenter bit 0x4 skips every ranking read.
        if ((dirtyFlags & 0x1f9L) != 0) {
                // Adds the float sum to the R.string.m text, so a sum of 12.5 gives "12.5"
                // followed by that text. A null ranking uses 0.0 and gives "0.0" plus the same
                // text.
                if ((dirtyFlags & 0x181L) != 0) {
                        // read (ranking.masterContestDppgSum) + scoreText.getResources().getString(R.string.m)
                        MDppgMasterRankingMasterContestDppgSumMJavaLangStringMasterRankingMasterContestDppgSumScoreTextgetResourcesgetStringRmStringScoreTextgetResourcesgetStringRm = (ranking != null ? ranking.getMasterContestDppgSum() : rankingMasterContestDppgSumJavaLangFloat0f) + scoreText.getResources().getString(R.string.m);
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (ranking != null) {
                        // read ranking.nickName
                        RankingNickName = ranking.getNickName();
                    }
                }
                // The rank mask includes the context bit 0x8 because the bonus text needs rank
                // even when only the context changed. rank stays 0 when ranking is null.
                if ((dirtyFlags & 0x149L) != 0) {
                    if (ranking != null) {
                        // read ranking.rank
                        RankingRank = ranking.getRank();
                    }
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (ranking != null) {
                        // read ranking.avatarUrl
                        RankingAvatarUrl = ranking.getAvatarUrl();
                    }
                }
        }
        // Formats rank into the bonus_distribution_name_1 string taken from the context. For
        // example, rank 3 fills the template's placeholder with 3.
        if ((dirtyFlags & 0x149L) != 0) {
                // read String.format(context.getString(R.string.bonus_distribution_name_1), RankingRank)
                BonusScoreStringformatBonusDistributionNameRankingRank = java.lang.String.format(context != null ? context.getString(R.string.bonus_distribution_name_1) : null, RankingRank);
        }
        // Fixed scaled dimensions are applied only on a full rebind (0x100), because no data
        // change alters them.
        if ((dirtyFlags & 0x100L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.avatarImage, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rankBar, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.scoreText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.scoreText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nickNameText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nickNameText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.bonusLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.statsLayout, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.dividerOne, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.dividerOne, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.bonusText, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.bonusText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.extraLayout, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.dividerTwo, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.dividerTwo, 4);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Reloads the avatar at a scaled 60 by 60 only when the avatarUrl, the ranking or a
            // full rebind is dirty. The URL is null if ranking is null.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.avatarImage, RankingAvatarUrl, 0, (String) null, 60, 60);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Forwards the presenter to the title layout as its view model when the presenter
            // changed or on a full rebind.
            this.titleBinding.setViewModel(presenter);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, MDppgMasterRankingMasterContestDppgSumMJavaLangStringMasterRankingMasterContestDppgSumScoreTextgetResourcesgetStringRmStringScoreTextgetResourcesgetStringRm);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, RankingNickName);
        }
        if ((dirtyFlags & 0x149L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bonusText, BonusScoreStringformatBonusDistributionNameRankingRank);
        }
        // Runs after this binding's own views so that the included title applies any pending
        // changes in the same pass.
        executeBindingsOn(titleBinding);
    }
    /**
     * Accepts only a root view tagged for this layout. Any other tag, including null, throws a
     * RuntimeException that shows the tag.
     */
    public static ActivityChallengeScoringDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_challenge_scoring_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChallengeScoringDetailsBinding(bindingComponent, view);
    }
}
