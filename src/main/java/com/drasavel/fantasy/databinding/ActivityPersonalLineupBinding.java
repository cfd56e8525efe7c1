/*
 * Binds the personal lineup screen to an entry detail, a view model and a context. It fills the
 * rank, score, remaining salary and update-time text and forwards the view model to the nested
 * title binding. The entry detail is observed through updateRegistration, and onFieldChange turns
 * its property changes into dirty bits, so each text is recomputed only when a property it depends
 * on changes. Bits: 1 for a new entry or all its properties, 16 and 32 for two single properties,
 * 4 for the view model, 2 for a title change and 64 for a full refresh; executeBindings consumes
 * them under the lock.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.util.DateUtils;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.LineupBasketball;
import com.drasavel.fantasy.widget.LineupFootball;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityPersonalLineupBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_IDS;
    @NonNull
    public final LineupBasketball lineupBasketball;
    @NonNull
    public final LineupFootball lineupFootball;
    @Nullable
    public final TitleBinding includedTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final TextView labelRank;
    @NonNull
    private final TextView labelUpdated;
    @NonNull
    private final TextView labelTotal;
    @NonNull
    private final TextView valueRank;
    @NonNull
    private final TextView labelScore;
    @NonNull
    private final TextView valueScore;
    @NonNull
    private final LinearLayout salaryLayout;
    @NonNull
    private final TextView labelSalary;
    @NonNull
    private final TextView valueSalary;
    @NonNull
    private final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View dividerBottom;
    @Nullable
    private EntryDetail entryDetail;
    @Nullable
    private BackListener viewModel;
    @Nullable
    private Context context;
    // Bit set of pending binding updates
    private long dirtyFlags;

    static {
        SPARSE_IDS = new SparseIntArray();
        // 17 binding slots: the title include at 12 and four views located by id at 13 to 16.
        INCLUDES = new IncludedLayouts(17);
        INCLUDES.setIncludes(0, new String[]{"title"}, new int[]{12}, new int[]{R.layout.title});
        SPARSE_IDS.put(R.id.status_bar, 13);
        SPARSE_IDS.put(R.id.lineup_football, 14);
        SPARSE_IDS.put(R.id.lineup_basketball, 15);
        SPARSE_IDS.put(R.id.recycler_view, 16);
    }

    public ActivityPersonalLineupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange maps to the entry detail and
        // the title binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 17, INCLUDES, SPARSE_IDS);
        this.dirtyFlags = -1;
        this.lineupBasketball = (LineupBasketball) bindings[15];
        this.lineupFootball = (LineupFootball) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.labelRank = (TextView) bindings[10];
        this.labelRank.setTag(null);
        this.labelUpdated = (TextView) bindings[11];
        this.labelUpdated.setTag(null);
        this.labelTotal = (TextView) bindings[2];
        this.labelTotal.setTag(null);
        this.valueRank = (TextView) bindings[3];
        this.valueRank.setTag(null);
        this.labelScore = (TextView) bindings[4];
        this.labelScore.setTag(null);
        this.valueScore = (TextView) bindings[5];
        this.valueScore.setTag(null);
        this.salaryLayout = (LinearLayout) bindings[6];
        this.salaryLayout.setTag(null);
        this.labelSalary = (TextView) bindings[7];
        this.labelSalary.setTag(null);
        this.valueSalary = (TextView) bindings[8];
        this.valueSalary.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        this.recyclerView = (RecyclerView) bindings[16];
        this.dividerBottom = (View) bindings[13];
        this.includedTitle = (TitleBinding) bindings[12];
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityPersonalLineupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_personal_lineup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalLineupBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so a full refresh recomputes all
            // text and reapplies the scaled dimensions.
            this.dirtyFlags = 64;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 119, 353 and 92 route to the three setters; any other id returns false.
        if (119 == variableId) {
            setEntryDetail((EntryDetail) variable);
        } else if (353 == variableId) {
            setViewModel((BackListener) variable);
        } else if (92 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable Context context) {
        // Stored only; no dirty bit is set and no rebind is requested.
        this.context = context;
    }

    public void setViewModel(@Nullable BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    public void setEntryDetail(@Nullable EntryDetail entryDetail) {
        // updateRegistration moves the change listener for local field 0 from the previous entry
        // to this one, so later property changes of the new entry reach onFieldChange.
        updateRegistration(0, entryDetail);
        this.entryDetail = entryDetail;
        synchronized (this) {
            // Bit 1 alone refreshes rank, score, salary and update time, because masks 81, 65 and
            // 97 all include it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int entryDetailRank;
        int remainderSalary;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The temp strings start as null, so a text whose mask is not hit stays null; it is also
        // not applied, because each setText below uses the same mask.
        String tempRank = null;
        EntryDetail entryDetail = this.entryDetail;
        String tempScore = null;
        String tempSalary = null;
        BackListener viewModel = this.viewModel;
        String tempUpdatedTime = null;
        // Mask 113 is bits 64, 32, 16 and 1, the union of the text masks below, so nothing is read
        // from the entry when only bits 2 or 4 are set.
        if ((113 & dirtyFlags) != 0) {
            if ((81 & dirtyFlags) != 0) {
                // A null entry yields rank 0, which is shown as the string "0".
                if (entryDetail != null) {
                    entryDetailRank = entryDetail.getRank();
                } else {
                    entryDetailRank = 0;
                }
                tempRank = String.valueOf(entryDetailRank);
            }
            if ((65 & dirtyFlags) != 0) {
                remainderSalary = EntryDetail.getRemainderSalary(entryDetail);
                tempScore = EntryDetail.getTotalScore(entryDetail);
            } else {
                // This 0 is never shown, because tempSalary is built and applied only under the
                // same mask 65.
                remainderSalary = 0;
            }
            if ((65 & dirtyFlags) != 0) {
                tempSalary = String.valueOf(remainderSalary);
            }
            if ((97 & dirtyFlags) != 0) {
                // The update time, or null when there is no entry, is passed to
                // DateUtils.formatDate together with the two patterns shown.
                tempUpdatedTime = DateUtils.formatDate(entryDetail != null ? entryDetail.getUpdatedTime() : null,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy/MM/dd HH:mm:ss");
            }
        }
        // Only invalidateAll sets bit 64, so these scaled paddings, heights and text sizes are
        // reapplied only on the first pass and on full refreshes.
        if ((64 & dirtyFlags) != 0) {
            ScaleBindingAdapters.setScaledPaddingLeft(this.infoLayout, 30);
            ScaleBindingAdapters.setScaledPaddingRight(this.infoLayout, 30);
            ScaleBindingAdapters.setScaledLayoutHeight(this.infoLayout, 50);
            ScaleBindingAdapters.setScaledTextSize(this.labelRank, 13);
            ScaleBindingAdapters.setScaledTextSize(this.labelUpdated, 13);
            ScaleBindingAdapters.setScaledTextSize(this.labelTotal, 13);
            ScaleBindingAdapters.setScaledTextSize(this.valueRank, 13);
            ScaleBindingAdapters.setScaledTextSize(this.labelScore, 13);
            ScaleBindingAdapters.setScaledTextSize(this.valueScore, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.salaryLayout, 15);
            ScaleBindingAdapters.setScaledPaddingLeft(this.salaryLayout, 30);
            ScaleBindingAdapters.setScaledPaddingRight(this.salaryLayout, 30);
            ScaleBindingAdapters.setScaledLayoutHeight(this.salaryLayout, 50);
            ScaleBindingAdapters.setScaledTextSize(this.labelSalary, 13);
            ScaleBindingAdapters.setScaledTextSize(this.valueSalary, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.divider, 40);
        }
        // Example: the entry reports field 364, onEntryDetailChanged sets bit 32, and of the text
        // masks only 97 matches, so only the update-time label changes.
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelUpdated, tempUpdatedTime);
        }
        if ((81 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueRank, tempRank);
        }
        if ((65 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueScore, tempScore);
            TextViewBindingAdapter.setText(this.valueSalary, tempSalary);
        }
        // Mask 68 is bits 64 and 4, so the title receives the view model after setViewModel or on
        // a full refresh.
        if ((68 & dirtyFlags) != 0) {
            this.includedTitle.setViewModel(viewModel);
        }
        // The title binding's pending work runs last, after it has been handed the view model.
        executeBindingsOn(this.includedTitle);
    }

    private boolean onEntryDetailChanged(EntryDetail oldValue, int fieldId) {
        // Field id 0 is the data binding library's id for all properties. It sets bit 1, the same
        // bit setEntryDetail uses, so every text derived from the entry is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 364) {
            // Any field id other than 0, 306 and 364 returns false and leaves the flags untouched.
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    private boolean onTitleChanged(TitleBinding title, int fieldId) {
        // Only field id 0 from the title binding is handled; it sets bit 2 and returns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the watched object, 0 for the entry detail and 1 for the title
        // binding. Returning true lets the superclass schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onEntryDetailChanged((EntryDetail) object, fieldId);
            case 1:
                return onTitleChanged((TitleBinding) object, fieldId);
            default:
                return false;
        }
    }
}
