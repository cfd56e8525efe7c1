/*
 * Binds a contest-detail card layout to an optional EntryDetail. The constructor collects eight
 * tagged views. A full invalidation runs the scaling adapters over them with fixed values, and
 * lastSalaryText and fullDppgText are refilled from the detail through the app's view binding
 * adapters. setDetail and change notifications from the observed detail set dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings reads and clears both under the object's lock.
 * The views are fixed once constructed; only the detail can be replaced afterwards.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.EntryDetail;

public class CompetitionCommon1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView lastSalaryText;
    @NonNull
    private final TextView label;
    @NonNull
    private final TextView fullDppgText;
    @NonNull
    private final ImageView iconView;
    @NonNull
    public final Button actionButton;
    /**
     * Held only so executeBindings can read it; it may be null, and then null is handed to both
     * text adapters.
     */
    @Nullable
    private EntryDetail detail;
    /**
     * Bit 0x1 marks a detail change and bit 0x2 a full invalidation. The value starts at -1 (all
     * bits set) until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public CompetitionCommon1Binding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        // The last argument 1 reserves one observed-field slot, which setDetail fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Walks the root's hierarchy and puts each tagged view into the slot its tag names, in an
        // array of eight; with no id map, every view here is found through its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS);
        this.contentLayout = (LinearLayout) bindings[6];
        // Clearing the tag after lookup keeps the binding marker from staying on the view.
        this.contentLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.lastSalaryText = (TextView) bindings[2];
        this.lastSalaryText.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        this.fullDppgText = (TextView) bindings[4];
        this.fullDppgText.setTag(null);
        this.iconView = (ImageView) bindings[7];
        this.iconView.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Schedules the first executeBindings with bit 0x2, so both the scaling and the detail
        // texts run once even if setDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is dropped; the detail
                // texts still refresh because 0x2 also passes the 0x3 check in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setDetail, field change or invalidation until executeBindings clears the
        // flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 119 is the binding id of the detail variable
            if (119 == variableId) {
                setDetail((EntryDetail) variable);
            }
            else {
                // Unknown ids return false so the caller can tell this layout has no such
                // variable.
                variableSet = false;
            }
        return variableSet;
    }

    public void setDetail(@Nullable EntryDetail Detail) {
        // Moves the change listener in slot 0 from the previous detail to the new one, so updates
        // from the new object reach onFieldChange.
        updateRegistration(0, Detail);
        this.detail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        // Only schedules a rebind; the views change on the next executeBindings, not during this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, and it holds the detail.
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((EntryDetail) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(EntryDetail Detail, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding id for a change to the whole object. Any other
            // property id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving while the views update
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntryDetail detail = this.detail;

        // Scaling runs only on full invalidation. After setDetail the flags are 0x1: 0x1 & 0x2 is
        // 0, so sizes are left alone, while 0x1 & 0x3 is nonzero, so the two texts are refreshed.
        if ((dirtyFlags & 0x2L) != 0) {
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.contentLayout, 36);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 46);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 11);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.lastSalaryText, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.label, 11);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.fullDppgText, 13);
                // Height and width get the same value, so the icon gets equal scaled sides.
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconView, 12);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconView, 12);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMargin(this.actionButton, 12);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.actionButton, 13);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.actionButton, 30);
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.actionButton, 70);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    com.drasavel.fantasy.util.ViewBindingAdapters.setLastSalaryText(this.lastSalaryText,
                            detail);
                    com.drasavel.fantasy.util.ViewBindingAdapters.setFullDppgText(this.fullDppgText,
                            detail);
        }
    }

    @NonNull
    public static CompetitionCommon1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other view, or one without a tag, throws, and
        // the message shows the tag that was found.
        if ("layout/fragment_contest_detail_competition_layout_common_1_0".equals(view.getTag())) {
            return new CompetitionCommon1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
