/*
 * Binds the delivery info layout's views to a presenter and an Address, and sizes those views
 * through ScaleBindingAdapters. The constructor pulls 26 views from the layout by slot index and
 * adopts the included title binding. It then calls invalidateAll, so the first pass runs every
 * block. The setters and the title listener set bits in mDirtyFlags under the instance lock and
 * ask for a rebind. executeBindings later takes and clears those bits and updates only the views
 * each bit covers: the presenter goes to the title binding, and the address fills two text views
 * with its province and city names.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Address;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class DeliveryInfoBinding extends ViewDataBinding {
    /**
     * Sized to the 26 binding slots; the static block records that the root view at slot 0
     * includes the title layout, whose binding lands in slot 24.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(26);
    /**
     * Maps view ids to slots for views that are found by id rather than by binding tag; the static
     * block fills it with the status bar at slot 25.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final EditText etInput;
    /**
     * Receives the presenter, and its own pending bindings are run at the end of every
     * executeBindings pass.
     */
    @Nullable
    public final TitleBinding titleLayout;
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    private final TextView tvLabelTop;
    @NonNull
    private final TextView tvLabelBottom;
    @NonNull
    private final View viewDividerTop;
    @NonNull
    private final TextView tvValueTop;
    @NonNull
    private final TextView tvValueBottom;
    @NonNull
    private final View viewDividerMiddle;
    @NonNull
    private final LinearLayout llFirstRow;
    @NonNull
    private final LinearLayout llSecondRow;
    @NonNull
    private final TextView tvThird;
    @NonNull
    private final View viewDividerThird;
    @NonNull
    private final TextView tvFourth;
    @NonNull
    private final View viewDividerFourth;
    @NonNull
    private final LinearLayout llFifthRow;
    @NonNull
    private final TextView tvFifth;
    @NonNull
    private final View viewDividerFifth;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final RelativeLayout rlActions;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final View viewStatusBar;
    @Nullable
    private BackListener mPresenter;
    @Nullable
    private Address mAddress;
    /**
     * Bits of pending work: 1 title field changed, 2 presenter, 4 address, 8 full refresh. It
     * starts with all bits set, but the constructor's invalidateAll replaces that with 8 before
     * any pass.
     */
    private long mDirtyFlags = -1L;

    public DeliveryInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument gives one observed local field slot, which onFieldChange treats as
        // slot 0 for the title binding.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills an array indexed by slot, using the views'
        // binding tags, the included layout table and the id map. Each cast below relies on its
        // slot holding that view type.
        Object[] bindings = mapBindings(bindingComponent, root, 26, INCLUDED_LAYOUTS, VIEW_IDS);
        this.rlContainer = ((RelativeLayout) bindings[15]);
        // Clears the layout tag once the view has been mapped; the same is done for every tagged
        // view below.
        this.rlContainer.setTag(null);
        this.etInput = ((EditText) bindings[22]);
        this.etInput.setTag(null);
        this.titleLayout = ((TitleBinding) bindings[24]);
        // Registers this binding as the title binding's container, so the title takes part in this
        // binding's passes.
        this.setContainedBinding(this.titleLayout);
        this.rlRoot = ((RelativeLayout) bindings[0]);
        this.rlRoot.setTag(null);
        this.tvLabelTop = ((TextView) bindings[11]);
        this.tvLabelTop.setTag(null);
        this.tvLabelBottom = ((TextView) bindings[13]);
        this.tvLabelBottom.setTag(null);
        this.viewDividerTop = ((View) bindings[14]);
        this.viewDividerTop.setTag(null);
        this.tvValueTop = ((TextView) bindings[16]);
        this.tvValueTop.setTag(null);
        this.tvValueBottom = ((TextView) bindings[18]);
        this.tvValueBottom.setTag(null);
        this.viewDividerMiddle = ((View) bindings[19]);
        this.viewDividerMiddle.setTag(null);
        this.llFirstRow = ((LinearLayout) bindings[2]);
        this.llFirstRow.setTag(null);
        this.llSecondRow = ((LinearLayout) bindings[20]);
        this.llSecondRow.setTag(null);
        this.tvThird = ((TextView) bindings[21]);
        this.tvThird.setTag(null);
        this.viewDividerThird = ((View) bindings[23]);
        this.viewDividerThird.setTag(null);
        this.tvFourth = ((TextView) bindings[3]);
        this.tvFourth.setTag(null);
        this.viewDividerFourth = ((View) bindings[5]);
        this.viewDividerFourth.setTag(null);
        this.llFifthRow = ((LinearLayout) bindings[6]);
        this.llFifthRow.setTag(null);
        this.tvFifth = ((TextView) bindings[7]);
        this.tvFifth.setTag(null);
        this.viewDividerFifth = ((View) bindings[9]);
        this.viewDividerFifth.setTag(null);
        this.ivPhoto = ((ImageView) bindings[12]);
        this.ivPhoto.setTag(null);
        this.ivIcon = ((ImageView) bindings[17]);
        this.ivIcon.setTag(null);
        this.etAmount = ((EditText) bindings[8]);
        this.etAmount.setTag(null);
        this.rlActions = ((RelativeLayout) bindings[10]);
        this.rlActions.setTag(null);
        this.etRemark = ((EditText) bindings[4]);
        this.etRemark.setTag(null);
        this.btnSubmit = ((Button) bindings[1]);
        this.btnSubmit.setTag(null);
        // The status bar is found by id through VIEW_IDS, not by a binding tag, so its tag is left
        // as it is.
        this.viewStatusBar = ((View) bindings[25]);
        this.setRootTag(root);
        // Sets the full-refresh bit, so the first pass applies all scaled sizes even before any
        // variable is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock the setters use; when none are pending, the answer
        // falls through to the title binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending change inside the included title also counts, because executeBindings here
        // drives the title's pass.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 353 selects the presenter and 5 the address, and an object of another type
        // fails the cast with ClassCastException. Any other id is rejected by returning false.
        if (353 == variableId) {
            this.setPresenter((BackListener) variable);
        } else if (5 == variableId) {
            this.setAddress((Address) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable BackListener Presenter) {
        // The field is written before the bit is set, so the pass that requestRebind triggers
        // reads the new presenter.
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 2 falls under mask 10, so the next pass hands the presenter to the title
            // binding.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    public void setAddress(@Nullable Address Address) {
        // Null is allowed; the next pass then sets both address text views to null.
        this.mAddress = Address;
        synchronized (this) {
            // Bit 4 falls under mask 12, so the next pass refreshes the province and city texts
            // without rerunning the scaling block.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reading both fields once gives the whole pass one consistent pair, even if a setter
        // replaces them meanwhile.
        BackListener presenter = this.mPresenter;
        Address address = this.mAddress;
        String addressCityName = null;
        String addressProvinceName = null;
        // Mask 12 is address (4) or full refresh (8). After setAddress alone the flags are 4: 12 &
        // 4 is nonzero, so the names are read, while the scaling (8) and presenter (10) tests stay
        // false. A null address leaves both names null.
        if (((12L & dirtyFlags) != 0L) && (address != null)) {
            addressCityName = address.getCityName();
            addressProvinceName = address.getProvinceName();
        }
        // Scale view sizes only on a full rebind
        if ((8L & dirtyFlags) != 0L) {
            // Each call passes a base size to ScaleBindingAdapters, which sets the scaled result
            // on the view; these three set rlContainer's side margins and height.
            ScaleBindingAdapters.setScaledMarginLeft(this.rlContainer, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.rlContainer, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rlContainer, 40);
            ScaleBindingAdapters.setScaledTextSize(this.etInput, 13);
            ScaleBindingAdapters.setScaledTextSize(this.tvLabelTop, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.tvLabelTop, 100);
            ScaleBindingAdapters.setScaledMarginRight(this.tvLabelBottom, 10);
            ScaleBindingAdapters.setScaledTextSize(this.tvLabelBottom, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.viewDividerTop, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.viewDividerTop, 24);
            ScaleBindingAdapters.setScaledTextSize(this.tvValueTop, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.tvValueTop, 100);
            ScaleBindingAdapters.setScaledMarginRight(this.tvValueBottom, 10);
            ScaleBindingAdapters.setScaledTextSize(this.tvValueBottom, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.viewDividerMiddle, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.viewDividerMiddle, 24);
            ScaleBindingAdapters.setScaledMarginLeft(this.llFirstRow, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.llFirstRow, 24);
            ScaleBindingAdapters.setScaledMinHeight(this.llFirstRow, 40);
            ScaleBindingAdapters.setScaledMarginLeft(this.llSecondRow, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.llSecondRow, 24);
            ScaleBindingAdapters.setScaledMinHeight(this.llSecondRow, 80);
            ScaleBindingAdapters.setScaledTextSize(this.tvThird, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.viewDividerThird, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.viewDividerThird, 24);
            ScaleBindingAdapters.setScaledTextSize(this.tvFourth, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.tvFourth, 100);
            ScaleBindingAdapters.setScaledMarginLeft(this.viewDividerFourth, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.viewDividerFourth, 24);
            ScaleBindingAdapters.setScaledMarginLeft(this.llFifthRow, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.llFifthRow, 24);
            ScaleBindingAdapters.setScaledMinHeight(this.llFifthRow, 40);
            ScaleBindingAdapters.setScaledTextSize(this.tvFifth, 13);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.tvFifth, 100);
            ScaleBindingAdapters.setScaledMarginLeft(this.viewDividerFifth, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.viewDividerFifth, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.ivPhoto, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.ivPhoto, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.ivIcon, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.ivIcon, 20);
            ScaleBindingAdapters.setScaledTextSize(this.etAmount, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.rlActions, 24);
            ScaleBindingAdapters.setScaledMarginRight(this.rlActions, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rlActions, 40);
            ScaleBindingAdapters.setScaledTextSize(this.etRemark, 13);
            ScaleBindingAdapters.setScaledTextSize(this.btnSubmit, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.btnSubmit, 40);
        }
        // Mask 10 is presenter (2) or full refresh (8), so on the first pass the title receives
        // whatever presenter is set, possibly null.
        if ((10L & dirtyFlags) != 0L) {
            this.titleLayout.setViewModel(presenter);
        }
        if ((12L & dirtyFlags) != 0L) {
            // The province name goes to tvLabelBottom and the city name to tvValueBottom; both are
            // null when there is no address.
            TextViewBindingAdapter.setText(this.tvLabelBottom, addressProvinceName);
            TextViewBindingAdapter.setText(this.tvValueBottom, addressCityName);
        }
        // Runs the title's own pending bindings after its view model has been set above. The
        // title-changed bit 1 has no branch of its own and is served only by this call.
        executeBindingsOn(this.titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-refresh bit 8 is part of every mask tested
            // in executeBindings.
            this.mDirtyFlags = 8L;
        }
        // Invalidates the included title as well, so a full refresh reaches every view of the
        // layout.
        this.titleLayout.invalidateAll();
        // Only schedules a pass; the views change when executeBindings runs.
        this.requestRebind();
    }

    @NonNull
    public static DeliveryInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // gets a RuntimeException instead of a binding built on mismatched slot casts.
        if (!"layout/activity_delivery_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliveryInfoBinding(bindingComponent, view);
    }

    private boolean onTitleChanged(TitleBinding titleBinding, int fieldId) {
        // Field id 0 marks a change of the whole title binding and sets bit 1; returning true
        // reports the change as relevant so a rebind can follow. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret;
        // Slot 0 is the only observed slot here; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                ret = this.onTitleChanged((TitleBinding) object, fieldId);
                return ret;
            default:
                ret = false;
                return ret;
        }
    }

    static {
        // Tells mapBindings that the view at slot 0 includes the title layout, with its binding in
        // slot 24.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"title"}, new int[]{24}, new int[]{R.layout.title});
        VIEW_IDS = new SparseIntArray();
        // The status bar has no binding tag, so it is located by its id and stored in slot 25.
        VIEW_IDS.put(R.id.status_bar, 25);
    }
}
