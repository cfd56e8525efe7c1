/*
 * Binds a Contest to a seven-view title row: the competition logo, the question text, a deadline
 * line and an entries count. It also applies fixed scaled sizes, margins and text sizes to those
 * views. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose inputs
 * changed. Bit 0x1 means the whole Contest changed, 0x2 to 0x10 mean one Contest property each,
 * and 0x20 means a full refresh that also reapplies the sizes.
 */
package com.drasavel.fantasy.databinding;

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
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class ContestTitleBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final ImageViewRectangle imageView;
    @NonNull
    public final TextView peopleView;
    @NonNull
    private final TextView questionView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20. Every
     * update mask in executeBindings includes 0x20, so the first pass fills all views.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Contest mContest;

    public ContestTitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which setContest fills with the
        // Contest.
        super(bindingComponent, root, 1);
        // Collects the seven views of the root by index 0 to 6. The casts below rely on the layout
        // placing these view types at those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageView = (ImageViewRectangle) bindings[2];
        this.imageView.setTag(null);
        this.peopleView = (TextView) bindings[6];
        this.peopleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.questionView = (TextView) bindings[3];
        this.questionView.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // By here each view's tag used by mapBindings has been cleared, and setRootTag links the
        // root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ContestTitleBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from any other layout fails equals, so such a view throws instead of
        // being cast into these fields.
        if (!"layout/ly_qu_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContestTitleBinding2(bindingComponent, view);
    }

    public void setContest(@Nullable Contest Contest) {
        // Registering the Contest under local id 0 routes its later property changes to
        // onFieldChange case 0.
        updateRegistration(0, Contest);
        this.mContest = Contest;
        synchronized (this) {
            // 0x1 is part of every update mask, so it marks every Contest-derived value stale at
            // once.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 99 that setVariable routes to this setter, so observers of this binding
        // see the variable change.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x20 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives during this pass then sets
        // fresh bits and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String urlCompetitionIcon = null;
        String contestQuestion = null;
        int contestEntriesCount = 0;
        String peopleText = null;
        String ttDatetext = null;
        String contestBetEndTime = null;

        Contest contest = mContest;
        // 0x3f covers all six bits. Each mask below joins one property bit with 0x1 (whole
        // Contest) and 0x20 (full refresh). For example, a question change sets 0x4: 0x4 & 0x25 is
        // non-zero, while 0x4 & 0x29, 0x23 and 0x31 are all zero, so only questionView is
        // rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {
                if (contest != null) {
                    // read contest.question
                    contestQuestion = contest.getQuestion();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // With a null Contest the end time stays null, and that null is still handed to
                // DateUtils.formatDate together with the source and target patterns.
                if (contest != null) {
                    // read contest.betEndTime
                    contestBetEndTime = contest.getBetEndTime();
                }

                // read DateUtils.formatDate(contest.betEndTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd HH:mm")
                ttDatetext = DateUtils.formatDate(contestBetEndTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd HH:mm");

                // read mboundView5.getResources().getString(R.string.deadline_colon) + DateUtils.formatDate(contest.betEndTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd HH:mm")
                ttDatetext = mboundView5.getResources().getString(R.string.deadline_colon) + ttDatetext;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (contest != null) {
                    // read contest.competitionLogo
                    urlCompetitionIcon = contest.getCompetitionLogo();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // A null Contest leaves the count at 0. For 12 entries the text is "12" followed
                // directly by the people_involved string.
                if (contest != null) {
                    // read contest.entriesCount
                    contestEntriesCount = contest.getEntriesCount();
                }

                // read (contest.entriesCount) + (peopleView.getResources().getString(R.string.people_involved))
                peopleText = (contestEntriesCount) + (peopleView.getResources().getString(R.string.people_involved));
            }
        }
        // These sizes depend on no data, so they are applied only on a full refresh (0x20) and
        // never on Contest changes alone.
        if ((dirtyFlags & 0x20L) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.imageView, 52);
            ScaleBindingAdapters.setScaledLayoutWidth(this.imageView, 52);
            ScaleBindingAdapters.setScaledTextSize(this.peopleView, 11);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView0, 24);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView0, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView1, 84);
            ScaleBindingAdapters.setScaledMarginLeft(this.questionView, 16);
            ScaleBindingAdapters.setScaledTextSize(this.questionView, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView4, 50);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView5, 11);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The 52 by 52 image request matches the scaled size given to imageView above.
            ViewBindingAdapters.loadImage(this.imageView, urlCompetitionIcon, 52, 52);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.peopleView, peopleText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.questionView, contestQuestion);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, ttDatetext);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already selects every update block.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 99 is accepted; any other id returns false and changes nothing.
        if (99 == variableId) {
            setContest((Contest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the Contest registered by setContest, and it is the only slot.
        switch (localFieldId) {
            case 0:
                return onContestChanged((Contest) object, fieldId);
        }
        return false;
    }
    private boolean onContestChanged(Contest Contest, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // competitionLogo
        else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // question
        else if (fieldId == 302) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // betEndTime
        else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // entriesCount
        else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
