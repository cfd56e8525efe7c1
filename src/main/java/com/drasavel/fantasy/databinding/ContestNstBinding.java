/*
 * Binds a contest screen: a RelativeLayout holding a bet button, three text lines, two columns, a
 * divider, a footer with an included title layout, a list, and a stub for a lottery section. One
 * variable, a Contest, is observed at local field 0 and forwarded to the title binding, which is
 * itself local field 1. Dirty bits are 1 for the contest, 2 for the title and 4 for invalidateAll.
 * executeBindings applies scaled sizes only on bit 4, passes on the contest on bit 1 or 4, then
 * runs the title binding and, once the stub is inflated, the stub's binding.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ContestNstBinding extends ViewDataBinding  {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private Contest mContest;
    @NonNull
    public final Button betButton;
    @NonNull
    public final LinearLayout betContainer;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final ViewStubProxy lotteryStub;
    @Nullable
    public final ContestTitleBinding2 quTitleBinding;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout leftColumn;
    @NonNull
    private final LinearLayout rightColumn;
    @NonNull
    private final TextView label;
    @NonNull
    private final LinearLayout footer;

    public ContestNstBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 2);
        // There are fourteen slots. Slots 0 to 10 are tagged views, slot 11 is the title include
        // under the footer at 9, and slots 12 and 13 are the list and the stub, found by id.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds);

        this.betButton = (Button) bindings[1];
        this.betButton.setTag(null);
        this.betContainer = (LinearLayout) bindings[2];
        this.betContainer.setTag(null);
        this.primaryText = (TextView) bindings[5];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[8];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) bindings[4];
        this.tertiaryText.setTag(null);

        // A ViewStub has no binding until it inflates, so it is wrapped in a proxy. Naming this
        // binding as the container ties the inflated layout's binding back to this one.
        this.lotteryStub = new ViewStubProxy((ViewStub) bindings[13]);
        this.lotteryStub.setContainingBinding(this);


        this.quTitleBinding = (ContestTitleBinding2) bindings[11];
        this.setContainedBinding(this.quTitleBinding);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        this.leftColumn = (LinearLayout) bindings[3];
        this.leftColumn.setTag(null);
        this.rightColumn = (LinearLayout) bindings[6];
        this.rightColumn.setTag(null);
        this.label = (TextView) bindings[7];
        this.label.setTag(null);
        this.footer = (LinearLayout) bindings[9];
        this.footer.setTag(null);

        this.recyclerView = (RecyclerView) bindings[12];
        this.setRootTag(root);
        this.invalidateAll();
    }


    /**
     * fieldId 0 from the title binding sets bit 2 and returns true, so the base class schedules a
     * rebind. Other ids are ignored.
     */
    private boolean onChangeQuTitleBinding(ContestTitleBinding2 viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    private boolean onChangeContest(Contest contest, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    @NonNull
    public static ContestNstBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fra_qu_nst_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContestNstBinding(component, view);
        }
    }

    /**
     * updateRegistration drops the listener on any previous contest and listens on the new one at
     * local field 0, so later change notices reach onChangeContest. A null contest just removes
     * the listener. Bit 1 makes the next pass give the value to the title, and 99 is the same id
     * that setVariable maps to this setter.
     */
    public void setContest(@Nullable Contest contest) {
        this.updateRegistration(0, contest);
        this.mContest = contest;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Contest contest = this.mContest;

        // Bit 4 comes only from invalidateAll, so the layout sizes are applied once per
        // invalidation rather than on each contest change.
        if ((dirtyFlags & 0x4L) != 0) {

            ScaleBindingAdapters.setScaledTextSize(this.betButton, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.betButton, 40);

            ScaleBindingAdapters.setScaledLayoutHeight(this.betContainer, 72);

            ScaleBindingAdapters.setScaledTextSize(this.primaryText, 15);
            ScaleBindingAdapters.setScaledTextSize(this.secondaryText, 15);
            ScaleBindingAdapters.setScaledTextSize(this.tertiaryText, 15);

            ScaleBindingAdapters.setScaledMarginLeft(this.divider, 24);
            ScaleBindingAdapters.setScaledMarginBottom(this.leftColumn, 2);
            ScaleBindingAdapters.setScaledMarginTop(this.rightColumn, 2);
            ScaleBindingAdapters.setScaledTextSize(this.label, 15);
        }

        // Mask 0x5 covers the contest bit and the invalidate bit. For example, after setContest
        // alone the flags are 1: 1 & 4 is 0, so sizing is skipped, while 1 & 5 is 1, so the title
        // gets the contest. After invalidateAll the flags are 4, and both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
            this.quTitleBinding.setContest(contest);
        }
        // The title's own pending bindings run on every pass, whichever bits were set.
        executeBindingsOn(this.quTitleBinding);
        // The stub's binding is null until the lottery layout is inflated, so it is only run after
        // that.
        if (lotteryStub.getBinding() != null) {
            executeBindingsOn(lotteryStub.getBinding());
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.quTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning 4 instead of OR-ing clears any pending contest or title bit. The contest still
     * reaches the title, because 4 lies inside the 0x5 mask.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        quTitleBinding.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContest((Contest) object, fieldId);
            case 1:
                return onChangeQuTitleBinding((ContestTitleBinding2) object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 99 maps to the contest. Any other id returns false to show this layout does not
        // accept it.
        if (99 == variableId) {
            this.setContest((com.drasavel.fantasy.model.entity.Contest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(9, new String[]{"ly_qu_title"}, new int[]{11}, new int[]{R.layout.ly_qu_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.ly_qu_bet, 13);
    }
}
