/*
 * Binds one contest to eight views: competition name, rule short name, prize-pool text and a
 * predict-bonus detail line, plus fixed scaled sizes. setContest, setPresenter, setVariable and
 * tracked changes on the observed contest or its rule each OR a bit into dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and rewrites only the views whose
 * inputs changed. The contest and its current rule are observed in listener slots 0 and 1. The
 * presenter is not observed, so its activity is read again only when bit 0x4, 0x1 or 0x20 is set.
 */
package com.drasavel.fantasy.databinding;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;

public class ContestDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;
    @NonNull
    private final android.widget.RelativeLayout rulesLayout;
    @Nullable
    private com.drasavel.fantasy.model.entity.Contest contest;
    @Nullable
    private com.drasavel.fantasy.b.ActivityProvider presenter;
    @NonNull
    public final android.widget.TextView ruleNameText;
    @NonNull
    private final android.widget.TextView prizePoolText;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView competitionNameText;
    @NonNull
    private final android.widget.TextView detailText;
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Bits: 0x1 new contest or a field-0 change on it, 0x2 contest field 317 or a field-0 change
     * on the rule, 0x4 presenter, 0x8 contest field 78, 0x10 rule field 329, 0x20 full
     * invalidation. 0x40 and 0x80 are set only on the local copy in executeBindings and record
     * whether an activity was found. The value starts at -1, so everything is pending until the
     * constructor's invalidateAll sets it to 0x20.
     */
    private long dirtyFlags = -1;

    public ContestDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        super(bindingComponent, root, 2);
        // The eight views are taken by index, and index 0 is the root LinearLayout; if a view's
        // type differs from the cast below, a ClassCastException is thrown.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 8, includedLayouts, sparseIntArray);
        this.competitionNameText = (android.widget.TextView) bindings[5];
        this.competitionNameText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.rulesLayout = (android.widget.RelativeLayout) bindings[1];
        this.rulesLayout.setTag(null);
        this.prizePoolText = (android.widget.TextView) bindings[2];
        this.prizePoolText.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[6];
        this.logoImage.setTag(null);
        this.detailText = (android.widget.TextView) bindings[7];
        this.detailText.setTag(null);
        this.ruleNameText = (android.widget.TextView) bindings[3];
        this.ruleNameText.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[4];
        this.arrowImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ContestDetailBinding bind(@NonNull View view,
                                            @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // Only a view whose tag equals this exact layout string is accepted; any other tag,
        // including null, throws before a binding is built.
        if (!"layout/dtl_module_11_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContestDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // This replaces the pending bits rather than OR-ing into them; 0x20 is in every mask that
        // writes a view, so the next pass rewrites all of them.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 85 and 149 are accepted; any other id returns false and changes nothing, and an
        // object of the wrong type throws ClassCastException.
        if (85 == variableId) {
            setContest((com.drasavel.fantasy.model.entity.Contest) variable);
        } else if (149 == variableId) {
            setPresenter((com.drasavel.fantasy.b.ActivityProvider) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContest(@Nullable com.drasavel.fantasy.model.entity.Contest contest) {
        // Slot 0 is pointed at the new contest so its property changes reach onContestChanged.
        updateRegistration(0, contest);
        this.contest = contest;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.drasavel.fantasy.b.ActivityProvider presenter) {
        // The presenter gets no listener slot, so a later change in what it returns is not seen
        // until something sets 0x4, 0x1 or 0x20.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means the change was recorded in dirtyFlags and a rebind is needed; an
        // unknown slot or field id returns false.
        switch (localFieldId) {
            case 0:
                return onContestChanged((com.drasavel.fantasy.model.entity.Contest) object, fieldId);
            case 1:
                return onRuleChanged((com.drasavel.fantasy.model.entity.Rule) object, fieldId);
        }
        return false;
    }

    private boolean onContestChanged(com.drasavel.fantasy.model.entity.Contest Contest, int fieldId) {
        // Field 317 sets 0x2, which makes the next pass call contest.getRuleName() again and
        // re-register slot 1; field 78 sets 0x8, which only the competition-name mask 0x29 reads.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 317) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onRuleChanged(com.drasavel.fantasy.model.entity.Rule Rule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 329) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // leaves fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String prizeText = null;
        Activity activity = null;
        com.drasavel.fantasy.model.entity.Contest contest = this.contest;
        com.drasavel.fantasy.b.ActivityProvider presenter = this.presenter;
        java.lang.String competitionNameValue = null;
        java.lang.String ruleNameText = null;
        com.drasavel.fantasy.model.entity.Rule ruleName = null;
        boolean presenterActivityObjectNull0 = false;
        if ((dirtyFlags & 0x3bL) != 0x0) {


            if (((dirtyFlags & 0x29L) != 0x0)) {

                if (contest != null) {
                    // read contest.competitionName
                    competitionNameValue = contest.getCompetitionName();
                }
            }
            if (((dirtyFlags & 0x33L) != 0x0)) {

                if (contest != null) {
                    // read contest.ruleName
                    ruleName = contest.getRuleName();
                }
                // This runs even when ruleName is null, so slot 1 always follows the rule the
                // contest holds now.
                updateRegistration(1, ruleName);


                if (ruleName != null) {
                    // read contest.ruleName.shortName
                    ruleNameText = ruleName.getShortName();
                }
            }
        }
        // Example: after setPresenter alone, dirtyFlags is 0x4. 0x4 & 0x3b is 0, so no contest
        // text is read; 0x4 & 0x25 is 0x4, so the activity is fetched and 0x40 or 0x80 is added.
        if ((dirtyFlags & 0x25L) != 0x0) {

            if (presenter != null) {
                // read presenter.activity
                activity = presenter.getActivity2();
            }


            presenterActivityObjectNull0 = (activity) == (null);
            if ((dirtyFlags & 0x25L) != 0) {
                if (presenterActivityObjectNull0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // the formatted prize pool is only needed while an activity is available
        if ((dirtyFlags & 0x40L) != 0x0) {

            // This runs only when 0x40 was set, so the activity is non-null here. Both the format
            // string and its argument from LineupUtils.getBonusPoolText come from that activity.
            prizeText = java.lang.String.format(
                    activity != null ? activity.getString(R.string.prize_pool) : null,
                    com.drasavel.fantasy.util.LineupUtils.getBonusPoolText(activity, contest));
        }

        // prizeText is shown only under mask 0x25; inside it, a missing activity yields an empty
        // string.
        if (((dirtyFlags & 0x25L) != 0)) {
            if (presenterActivityObjectNull0) {
                prizeText = "";
            }
        } else {
            prizeText = null;
        }
        // These sizes are constants, so they are applied only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0x0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.competitionNameText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.competitionNameText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.container, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.rulesLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rulesLayout, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.prizePoolText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.prizePoolText, 140);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.logoImage, 5);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.logoImage, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.logoImage, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.detailText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.detailText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.detailText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.detailText, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.ruleNameText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.arrowImage, 5);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.arrowImage, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.arrowImage, 12);
        }
        // Views are written per input set: 0x29 for competition name, 0x25 for prize pool, 0x21
        // for the detail text (which gets the contest even when it is null), and 0x33 for rule
        // name.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.competitionNameText, competitionNameValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizePoolText, prizeText);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.drasavel.fantasy.util.ViewBindingAdapters.setPredictBonusText(this.detailText, contest);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ruleNameText, ruleNameText);
        }
    }
}
