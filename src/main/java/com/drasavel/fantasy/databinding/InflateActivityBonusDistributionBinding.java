/*
 * Binds a row with an amount text, a title text, an arrow icon and a divider, and takes one
 * nullable Integer variable that selects the arrow's icon. Two dirty bits split the work: bit 0x2,
 * set by invalidateAll, applies fixed scaled margins, sizes and text sizes, while bit 0x1, set by
 * setBonustypeinfobonustype, marks the variable as changed. executeBindings unboxes the variable
 * and hands it to the icon adapter whenever either bit is set, so a full invalidation also
 * refreshes the icon.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class InflateActivityBonusDistributionBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    @Nullable
    private static final SparseIntArray sparseIntArray;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final ImageView arrowIcon;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    @NonNull
    private final View divider;
    
    @NonNull
    public final TextView amountText;
    
    /**
     * Latest value from setBonustypeinfobonustype; read only inside executeBindings, where null is
     * unboxed to 0.
     */
    @Nullable
    private Integer mBonustypeinfobonustype;
    
    // Bit 0: bonus type changed; bit 1: full rebind of the static layout values.
    private long dirtyFlags = -1L;
    
    public InflateActivityBonusDistributionBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots filled from binding tags: 0 root, 1 amount, 2 title, 3 icon, 4 divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.arrowIcon = (ImageView) bindings[3];
        this.arrowIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Sets only bit 0x2 and drops a pending 0x1, but the icon step tests mask 0x3, so the icon is
     * still refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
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
     * Only variable id 50 is accepted; its value is cast to Integer, so a value of another type
     * throws ClassCastException, and any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setBonustypeinfobonustype((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setBonustypeinfobonustype(@Nullable Integer bonustypeinfobonustype) {
        // The value is stored before the bit is set, so the pass that requestRebind triggers reads
        // the new value.
        this.mBonustypeinfobonustype = bonustypeinfobonustype;
        synchronized(this) {
            // ORed, so a pending 0x2 from invalidateAll is kept.
            dirtyFlags |= 0x1L;
        }
        // Lets registered property callbacks see the change to variable 50.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same value.
        Integer bonustypeinfobonustype = mBonustypeinfobonustype;
        int bonusType = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                    // safeUnbox turns null into 0; for example, a null variable gives bonusType 0
                    // and so setBonusTypeIcon(arrowIcon, 0).
                    bonusType = safeUnbox(bonustypeinfobonustype);
        }
        // The fixed layout values are applied only on a full invalidation, not when only the
        // variable changed.
        if ((dirtyFlags & 0x2L) != 0) {
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.titleText, 24);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 11);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.arrowIcon, 10);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.arrowIcon, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.arrowIcon, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 40);
            
                    // The divider is inset by 20 on each side, while amountText sits 24 from the
                    // left with margins of 10 above and below.
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.divider, 20);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.divider, 20);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.amountText, 10);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.amountText, 24);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.amountText, 10);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.amountText, 11);
        }
        // Runs after the sizing block, so on the first pass the icon is set on an arrowIcon
        // already sized 12 by 12.
        if ((dirtyFlags & 0x3L) != 0) {

            com.drasavel.fantasy.util.ViewBindingAdapters.setBonusTypeIcon(this.arrowIcon, bonusType);
        }
    }

    @NonNull
    public static InflateActivityBonusDistributionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/inflate_activity_bonus_distribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InflateActivityBonusDistributionBinding(bindingComponent, view);
    }
    static {
        sparseIntArray = null;
        includedLayouts = null;
        
    }
}
