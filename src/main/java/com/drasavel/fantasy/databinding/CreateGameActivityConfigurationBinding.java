/*
 * Binds the game-configuration screen layout to its views and keeps some of them in step with a
 * competition, an activity and a presenter. The constructor gets 23 views from mapBindings,
 * registers the included title layout and calls invalidateAll, which sets the full-refresh bit and
 * asks for a rebind. Setters and observable callbacks OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits in one step and updates only
 * the views whose masks match. The nested DoneClickListener passes confirm-button clicks on to the
 * bound activity's done method.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.activity.main.CreateGameActivityConfigurationActivity;
import com.drasavel.fantasy.model.entity.Competition;
import com.drasavel.fantasy.model.entity.ExpectedPrizePool;
import com.drasavel.fantasy.model.entity.Rule;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.MySeekBar;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class CreateGameActivityConfigurationBinding extends ViewDataBinding {
    /**
     * Built in the static block: it records that the title layout is included under the root view
     * (index 0) and ends up at bindings slot 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of status_bar, container and linear_layout to slots 20 to 22, so that
     * mapBindings finds those three views by id instead of by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included title layout. It receives the presenter and is re-bound at
     * the end of every executeBindings pass.
     */
    @Nullable
    public final TitleBinding titleInclude;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button previousButton;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final MySeekBar leftSeekBar;
    @NonNull
    public final MySeekBar rightSeekBar;
    @NonNull
    public final TextView selectedLabel;
    @NonNull
    public final TextView subtitle;
    /**
     * Private views held under their bindings slot number. Only the scaling pass and the
     * competition text reach them, through these fields.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView9;
    /**
     * A single listener reused across passes. When the activity changes, its target is swapped
     * instead of a new listener being allocated.
     */
    private DoneClickListener mOldPresenterDoneAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 1 means the competition was replaced or all of its properties changed, 2 the
     * title child changed, 4 the rule changed, 16 the activity, 32 the presenter, 128 competition
     * property 78, and 256 a full refresh. The field starts at -1, but the constructor's
     * invalidateAll replaces that with 256.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BackListener presenter;
    @Nullable
    private Competition competition;
    @Nullable
    private CreateGameActivityConfigurationActivity activity;
    @Nullable
    private Integer position;
    @Nullable
    private Rule rule;
    @Nullable
    private ExpectedPrizePool prizePool;

    /**
     * The 3 passed to super is the number of observable slots that onFieldChange dispatches (0 to
     * 2). bind checks the root's layout tag before calling this.
     */
    public CreateGameActivityConfigurationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // The slot numbers used below index this array. Views found through a binding tag have
        // that tag cleared; slots 20 to 22, found by id, are left as they are.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[7];
        this.backImage.setTag((Object) null);
        this.cancelButton = (Button) bindings[14];
        this.cancelButton.setTag((Object) null);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag((Object) null);
        this.container = (LinearLayout) bindings[21];
        this.linearLayout = (LinearLayout) bindings[22];
        this.leftSeekBar = (MySeekBar) bindings[4];
        this.leftSeekBar.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag((Object) null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.nextButton = (Button) bindings[11];
        this.nextButton.setTag((Object) null);
        this.previousButton = (Button) bindings[13];
        this.previousButton.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[17];
        this.recyclerView.setTag((Object) null);
        this.resetButton = (Button) bindings[12];
        this.resetButton.setTag((Object) null);
        this.rightSeekBar = (MySeekBar) bindings[15];
        this.rightSeekBar.setTag((Object) null);
        this.saveButton = (Button) bindings[10];
        this.saveButton.setTag((Object) null);
        this.selectedLabel = (TextView) bindings[6];
        this.selectedLabel.setTag((Object) null);
        this.statusBar = (View) bindings[20];
        this.subtitle = (TextView) bindings[8];
        this.subtitle.setTag((Object) null);
        this.titleInclude = (TitleBinding) bindings[19];
        // The title child must be assigned and registered before invalidateAll runs, because
        // invalidateAll calls titleInclude.invalidateAll through this field.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a view whose tag equals the layout tag string is accepted. Any other tag, null
     * included, ends in a RuntimeException whose message shows the tag that was found.
     */
    @NonNull
    public static CreateGameActivityConfigurationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_create_game_configuration_0".equals(view.getTag())) {
            return new CreateGameActivityConfigurationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Handles observable slot 0. Property id 0 means every property changed and sets bit 1; id 78
     * sets bit 128. Both bits feed mask 385, which rebuilds the selected-competition text. Any
     * other id returns false, meaning nothing here depends on it.
     */
    private boolean onChangeCompetition(Competition object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 78) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    /**
     * Slot 1: an all-properties change (id 0) on the title child marks bit 2, and every other id
     * is ignored.
     */
    private boolean onTitleChanged(TitleBinding titleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2: an all-properties change on the rule marks bit 4, and other property ids return
     * false.
     */
    private boolean onChangeRule(Rule object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 is part of mask 288, so the next pass hands the new presenter to the title child. 353
     * is the same id that setVariable routes here.
     */
    public void setPresenter(@Nullable BackListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    /**
     * updateRegistration moves observable slot 0 from the old competition to this one, so that
     * this competition's later property changes reach onChangeCompetition.
     */
    public void setCompetition(@Nullable Competition Competition) {
        updateRegistration(0, Competition);
        this.competition = Competition;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Bit 16 is part of mask 272, which decides the confirm button's click listener.
     */
    public void setActivity(@Nullable CreateGameActivityConfigurationActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * position, rule and prizePool are only stored. No dirty bit is set, no rebind is requested,
     * and executeBindings never reads them.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
    }

    public void setRule(@Nullable Rule rule) {
        this.rule = rule;
    }

    public void setPrizePool(@Nullable ExpectedPrizePool prizePool) {
        this.prizePool = prizePool;
    }

    /**
     * Reads and clears the dirty bits in one locked step. A setter that runs while the views are
     * being updated therefore leaves its bit for the next pass instead of losing it.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String activityResourcesGetStringMColonJavaLangStringCompetitionGetCompetitionName;
        String competitionName;
        DoneClickListener doneClickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Competition competition2 = this.competition;
        CreateGameActivityConfigurationActivity activity2 = this.activity;
        BackListener presenter2 = this.presenter;
        // Mask 385 = 256 + 128 + 1. For a competition named Cup, the text is the has_selected
        // string, then the colon string, then Cup.
        if ((385 & dirtyFlags) != 0) {
            if (competition2 != null) {
                competitionName = competition2.getCompetitionName();
            } else {
                competitionName = null;
            }
            activityResourcesGetStringMColonJavaLangStringCompetitionGetCompetitionName = this.mboundView2.getResources().getString(R.string.has_selected) + this.mboundView2.getResources().getString(R.string.colon) + competitionName;
        } else {
            activityResourcesGetStringMColonJavaLangStringCompetitionGetCompetitionName = null;
        }
        // Mask 272 = 256 + 16. With no activity, or no change to it, the local listener stays
        // null. The later setOnClickListener uses the same mask, so a null activity clears the
        // confirm button's listener.
        if ((272 & dirtyFlags) == 0 || activity2 == null) {
            doneClickListener = null;
        } else {
            if (this.mOldPresenterDoneAndroidViewViewOnClickListener == null) {
                this.mOldPresenterDoneAndroidViewViewOnClickListener = new DoneClickListener();
                this.mOldPresenterDoneAndroidViewViewOnClickListener.value = activity2;
                doneClickListener = this.mOldPresenterDoneAndroidViewViewOnClickListener;
            } else {
                doneClickListener = this.mOldPresenterDoneAndroidViewViewOnClickListener;
                doneClickListener.value = activity2;
            }
        }
        // In this class bit 256 is set only by invalidateAll. These fixed scaled sizes are
        // therefore applied on the first pass and after a full invalidate, not on ordinary
        // property changes.
        if ((256 & dirtyFlags) != 0) {
            ScaleBindingAdapters.setScaledMarginLeft(this.backImage, 4);
            ScaleBindingAdapters.setScaledLayoutHeight(this.backImage, 12);
            ScaleBindingAdapters.setScaledLayoutWidth(this.backImage, 12);
            ScaleBindingAdapters.setScaledMarginRight(this.resetButton, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.resetButton, 24);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.resetButton, 36);
            ScaleBindingAdapters.setScaledTextSize(this.selectedLabel, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.subtitle, 4);
            ScaleBindingAdapters.setScaledTextSize(this.subtitle, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView16, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView16, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView16, 20);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView16, 13);
            ScaleBindingAdapters.setScaledMarginBottom(this.mboundView18, 10);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView18, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView18, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView2, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView2, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView2, 20);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.mboundView3, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView3, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView3, 20);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView3, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.mboundView5, 20);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView5, 24);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView5, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView5, 60);
            ScaleBindingAdapters.setScaledMarginRight(this.mboundView9, 10);
            ScaleBindingAdapters.setScaledMarginRight(this.cancelButton, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.cancelButton, 24);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.cancelButton, 36);
            ScaleBindingAdapters.setScaledTextSize(this.confirmButton, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.confirmButton, 44);
            ScaleBindingAdapters.setScaledMarginRight(this.saveButton, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.saveButton, 24);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.saveButton, 36);
            ScaleBindingAdapters.setScaledMarginLeft(this.recyclerView, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.recyclerView, 17);
            ScaleBindingAdapters.setScaledLayoutHeight(this.leftSeekBar, 60);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rightSeekBar, 60);
            ScaleBindingAdapters.setScaledMarginRight(this.nextButton, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.nextButton, 24);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.nextButton, 36);
            ScaleBindingAdapters.setScaledMarginRight(this.previousButton, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.previousButton, 24);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.previousButton, 36);
        }
        if ((385 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, activityResourcesGetStringMColonJavaLangStringCompetitionGetCompetitionName);
        }
        if ((dirtyFlags & 272) != 0) {
            this.confirmButton.setOnClickListener(doneClickListener);
        }
        // Mask 288 = 256 + 32: the presenter reaches the title child on a full refresh or after
        // setPresenter.
        if ((288 & dirtyFlags) != 0) {
            this.titleInclude.setViewModel(presenter2);
        }
        // The child is driven from here on every pass, whatever bits were set, so its own pending
        // changes are applied in the same pass.
        executeBindingsOn(this.titleInclude);
    }

    /**
     * Reports pending work if any own dirty bit remains; otherwise the answer comes from the title
     * child.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleInclude.hasPendingBindings();
    }

    /**
     * Assigns 256 instead of OR-ing it in. Every mask tested in executeBindings contains 256, so
     * each binding still runs on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        this.titleInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is the competition registered by setCompetition; slots 1 and 2 route to the title and
     * rule handlers. Unknown slots report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCompetition((Competition) object, fieldId);
            case 1:
                return onTitleChanged((TitleBinding) object, fieldId);
            case 2:
                return onChangeRule((Rule) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Generic entry point keyed by variable id. The ids 74, 2 and 353 match those that the setters
     * announce through notifyPropertyChanged. An id this layout does not declare returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (316 == variableId) {
            setPosition((Integer) variable);
        } else if (74 == variableId) {
            setCompetition((Competition) variable);
        } else if (2 == variableId) {
            setActivity((CreateGameActivityConfigurationActivity) variable);
        } else if (353 == variableId) {
            setPresenter((BackListener) variable);
        } else if (128 == variableId) {
            setPrizePool((ExpectedPrizePool) variable);
        } else if (315 == variableId) {
            setRule((Rule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        sIncludes = includedLayouts;
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{19}, new int[]{R.layout.title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.status_bar, 20);
        sViewsWithIds.put(R.id.container, 21);
        sViewsWithIds.put(R.id.linear_layout, 22);
    }

    /**
     * Click target for the confirm button. executeBindings assigns value directly and installs the
     * listener only when the activity is non-null, so onClick has a target whenever the listener
     * is attached.
     */
    public static class DoneClickListener implements View.OnClickListener {
        private CreateGameActivityConfigurationActivity value;

        /**
         * Returns null for a null activity and this otherwise. executeBindings sets value directly
         * and does not call this method.
         */
        public DoneClickListener setActivity(CreateGameActivityConfigurationActivity value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.done(arg0);
        }
    }
}
