/*
 * Binds one transaction row made of a title, a number and a date text under a root layout.
 * setTransaction stores the Transaction and sets bit 0x1, and invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings reads the number, title and time, formats them and writes
 * them to the three texts, and on bit 0x2 alone it also applies fixed scaled paddings, margins and
 * text sizes. A null transaction still produces output: the number shows as "0" and a null time is
 * passed to the date formatter.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Transaction;

public class ItemAccountDetailBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    @Nullable
    private static final SparseIntArray sparseIntArray;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    @NonNull
    private final TextView numberText;
    
    @NonNull
    private final TextView dateText;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Latest row data; may be null, in which case the getters are skipped and defaults are used.
     */
    @Nullable
    private Transaction mTransaction;
    
    // Bit 0: transaction changed; bit 1: full rebind of the static layout values.
    private long dirtyFlags = -1L;
    
    public ItemAccountDetailBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots filled from tags: 0 root, 1 title, 2 number, 3 date.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText = (TextView) bindings[2];
        this.numberText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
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
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (361 == variableId) {
            setTransaction((Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    /**
     * Stores the object before flagging so the triggered pass sees it; later changes inside the
     * Transaction are not observed, because onFieldChange tracks nothing, so this must be called
     * again to refresh the row.
     */
    public void setTransaction(@Nullable Transaction transaction) {
        this.mTransaction = transaction;
        synchronized(this) {
            // ORed, so a pending full rebind from invalidateAll survives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(361);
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
        // Read once into a local; the number stays 0 and the strings stay null unless the
        // transaction is non-null.
        Transaction transaction = mTransaction;
        String numberString = null;
        int number = 0;
        String title = null;
        String time = null;
        if ((dirtyFlags & 0x3L) != 0) {

                    if(transaction != null) {
                        number = transaction.getNumber();
                        title = transaction.getTitle();
                        time = transaction.getTime();
                    }

                // Concatenation converts the int: number 7 gives "7", and a null transaction gives
                // "0".
                numberString = "" + number;

                // The raw time, possibly null, is replaced by what formatBetEndTime returns for
                // the pattern yyyy.MM.dd, and that result is what dateText shows.
                time = com.drasavel.fantasy.util.DateUtils.formatBetEndTime(time, "yyyy.MM.dd");
        }
        // The fixed scaling runs only on a full invalidation; a new transaction alone skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            
                    // The row is fixed at height 56 with a left padding of 24; the number and date
                    // texts each sit 12 from their left neighbour, and the date keeps 24 from the
                    // right edge.
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.rootLayout, 24);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 56);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.numberText, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.numberText, 15);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.dateText, 12);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.dateText, 24);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.dateText, 15);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 15);
        }
        // The texts are refreshed on either bit, so both the first pass and every setTransaction
        // call rewrite all three.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.numberText, numberString);
            TextViewBindingAdapter.setText(this.dateText, time);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @NonNull
    public static ItemAccountDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag throws a RuntimeException before the binding is built.
        if (!"layout/item_account_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccountDetailBinding(bindingComponent, view);
    }
    static {
        sparseIntArray = null;
        includedLayouts = null;
        
    }
}
