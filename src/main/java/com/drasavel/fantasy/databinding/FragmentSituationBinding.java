/*
 * Binds a layout of thirty mapped views: a root layout, three table rows, twelve icons and twelve
 * labels, plus a table and a recycler view that are found by id alone. The constructor maps the
 * inflated tree into an array, copies each slot into a field, and marks the binding dirty to force
 * a first pass. When executeBindings runs, one dirty bit drives a fixed set of scaled sizes,
 * paddings, margins and text sizes onto the rows, icons and labels. No data variables or observed
 * fields exist, so nothing in this class sets the flag again except another invalidateAll call.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.drasavel.fantasy.R;

public class FragmentSituationBinding extends ViewDataBinding {
    
    /**
     * Null for this layout, as set in the static block, so mapBindings creates no nested binding
     * objects for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    /**
     * Maps the view ids of the table and the recycler view to slots 28 and 29, so mapBindings can
     * place these two untagged views in the array.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray;
    
    /**
     * Taken from slot 0; executeBindings never changes it.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    
    /**
     * Slot 1; it is the only row that also gets a scaled height, besides the top and bottom
     * padding all three rows share.
     */
    @NonNull
    private final TableRow rowOne;
    
    /**
     * Slot 10; only its top and bottom padding are scaled.
     */
    @NonNull
    private final TableRow rowTwo;
    
    /**
     * Icons are cast to ImageView and labels to TextView, so a view of another type in a tagged
     * slot makes the constructor throw ClassCastException.
     */
    @NonNull
    private final ImageView iconOne;
    
    @NonNull
    private final TextView labelOne;
    
    @NonNull
    private final ImageView iconTwo;
    
    @NonNull
    private final TextView labelTwo;
    
    @NonNull
    private final ImageView iconThree;
    
    @NonNull
    private final TextView labelThree;
    
    @NonNull
    private final ImageView iconFour;
    
    @NonNull
    private final TextView labelFour;
    
    /**
     * Slot 19; like rowTwo, only its padding is scaled.
     */
    @NonNull
    private final TableRow rowThree;
    
    @NonNull
    private final ImageView iconFive;
    
    @NonNull
    private final ImageView iconSix;
    
    @NonNull
    private final TextView labelFive;
    
    @NonNull
    private final ImageView iconSeven;
    
    @NonNull
    private final TextView labelSix;
    
    @NonNull
    private final ImageView iconEight;
    
    @NonNull
    private final TextView labelSeven;
    
    @NonNull
    private final ImageView iconNine;
    
    @NonNull
    private final TextView labelEight;
    
    @NonNull
    private final TextView labelNine;
    
    @NonNull
    private final ImageView iconTen;
    
    @NonNull
    private final TextView labelTen;
    
    @NonNull
    private final ImageView iconEleven;
    
    @NonNull
    private final TextView labelEleven;
    
    @NonNull
    private final ImageView iconTwelve;
    
    @NonNull
    private final TextView labelTwelve;
    
    /**
     * Filled from slot 29 through the id map; executeBindings never touches it, so nothing in this
     * class configures it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    
    /**
     * Filled from slot 28 through the id map and, like recyclerView, left alone by the bind pass.
     */
    @NonNull
    public final TableLayout tableLayout;
    
    /**
     * Bit 0x1 means the fixed dimensions still have to be applied; the -1 start value is replaced
     * by 0x1 in the constructor's invalidateAll call before any pass reads it.
     */
    private long dirtyFlags = -1L;
    
    /**
     * Does no tag check of its own; bind checks the root tag before calling this.
     */
    public FragmentSituationBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Returns 30 slots: tagged views land at their tagged index, and the table and recycler
        // view land at 28 and 29 through sparseIntArray.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, includedLayouts, sparseIntArray);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each captured tagged view has its binding tag cleared in the same way, so the tag no
        // longer holds the binding marker.
        this.rootLayout.setTag(null);
        this.rowOne = (TableRow) bindings[1];
        this.rowOne.setTag(null);
        // Slot numbers do not follow the field names: rowTwo comes from slot 10 and iconFive from
        // slot 2, so any change to the mapping must be checked index by index.
        this.rowTwo = (TableRow) bindings[10];
        this.rowTwo.setTag(null);
        this.iconOne = (ImageView) bindings[11];
        this.iconOne.setTag(null);
        this.labelOne = (TextView) bindings[12];
        this.labelOne.setTag(null);
        this.iconTwo = (ImageView) bindings[13];
        this.iconTwo.setTag(null);
        this.labelTwo = (TextView) bindings[14];
        this.labelTwo.setTag(null);
        this.iconThree = (ImageView) bindings[15];
        this.iconThree.setTag(null);
        this.labelThree = (TextView) bindings[16];
        this.labelThree.setTag(null);
        this.iconFour = (ImageView) bindings[17];
        this.iconFour.setTag(null);
        this.labelFour = (TextView) bindings[18];
        this.labelFour.setTag(null);
        this.rowThree = (TableRow) bindings[19];
        this.rowThree.setTag(null);
        this.iconFive = (ImageView) bindings[2];
        this.iconFive.setTag(null);
        this.iconSix = (ImageView) bindings[20];
        this.iconSix.setTag(null);
        this.labelFive = (TextView) bindings[21];
        this.labelFive.setTag(null);
        this.iconSeven = (ImageView) bindings[22];
        this.iconSeven.setTag(null);
        this.labelSix = (TextView) bindings[23];
        this.labelSix.setTag(null);
        this.iconEight = (ImageView) bindings[24];
        this.iconEight.setTag(null);
        this.labelSeven = (TextView) bindings[25];
        this.labelSeven.setTag(null);
        this.iconNine = (ImageView) bindings[26];
        this.iconNine.setTag(null);
        this.labelEight = (TextView) bindings[27];
        this.labelEight.setTag(null);
        this.labelNine = (TextView) bindings[3];
        this.labelNine.setTag(null);
        this.iconTen = (ImageView) bindings[4];
        this.iconTen.setTag(null);
        this.labelTen = (TextView) bindings[5];
        this.labelTen.setTag(null);
        this.iconEleven = (ImageView) bindings[6];
        this.iconEleven.setTag(null);
        this.labelEleven = (TextView) bindings[7];
        this.labelEleven.setTag(null);
        this.iconTwelve = (ImageView) bindings[8];
        this.iconTwelve.setTag(null);
        this.labelTwelve = (TextView) bindings[9];
        this.labelTwelve.setTag(null);
        // These two come from the id lookup, not from tags, so their tags are not cleared.
        this.recyclerView = (RecyclerView) bindings[29];
        this.tableLayout = (TableLayout) bindings[28];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Requests the first pass, which is what applies the scaled values, since no variable is
        // ever set here.
        invalidateAll();
    }
    
    /**
     * Overwrites rather than ORs the flags, so any state collapses to the single full-rebind bit;
     * requestRebind then gets executeBindings run.
     */
    @Override
    public void invalidateAll() {
        // Locked on this because executeBindings reads and clears the same field under the same
        // monitor.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * There is no bindable variable to store, so the id and value are ignored and every id is
     * reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    
    /**
     * Nothing is observed, because the field count passed to super is zero, so no field change can
     * ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears dirtyFlags under the lock before any view work, so an invalidateAll
     * that arrives during the pass sets the bit again and leads to another pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only one used here; when it is set, every scaled value below is applied
        // in one go, and a pass with the bit clear does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            
                    // Row one gets top and bottom padding of 4 and a height of 100, while rows two
                    // and three get only the same padding, so their height comes from the layout.
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.rowOne, 4);
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.rowOne, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rowOne, 100);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.rowTwo, 4);
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.rowTwo, 4);
            
                    // Each icon gets width and height 12, and each label gets a left margin of 4
                    // and text size 13; the raw numbers are passed to the scaling adapter as they
                    // are.
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconOne, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconOne, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelOne, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelOne, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconTwo, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconTwo, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelTwo, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelTwo, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconThree, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconThree, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelThree, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelThree, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconFour, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconFour, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelFour, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelFour, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.rowThree, 4);
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.rowThree, 4);
            
                    // iconFive and iconSix are sized back to back, and labelNine further down gets
                    // only margin and text size, so the icon and label calls are not strictly
                    // paired.
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconFive, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconFive, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconSix, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconSix, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelFive, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelFive, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconSeven, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconSeven, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelSix, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelSix, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconEight, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconEight, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelSeven, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelSeven, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconNine, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconNine, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelEight, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelEight, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelNine, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelNine, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconTen, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconTen, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelTen, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelTen, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconEleven, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconEleven, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelEleven, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelEleven, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconTwelve, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconTwelve, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.labelTwelve, 4);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.labelTwelve, 13);
        }
    }

    /**
     * Checks the root's tag before building, so a view from another layout, or one with no tag,
     * fails here with a RuntimeException naming the tag found.
     */
    @NonNull
    public static FragmentSituationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag yields false rather than a
        // NullPointerException.
        if (!"layout/fragment_situation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSituationBinding(bindingComponent, view);
    }
    static {
        // No layout here is included as a nested binding.
        includedLayouts = null;
        
        // Holds only the two id-found views.
        sparseIntArray = new SparseIntArray();
        
        // Tagged views use slots 0 to 27, so 28 and 29 are the first free indices, matching the
        // 30-slot array the constructor requests.
        sparseIntArray.put(R.id.table, 28);
        
        sparseIntArray.put(R.id.recycler_view, 29);
        
    }
}
