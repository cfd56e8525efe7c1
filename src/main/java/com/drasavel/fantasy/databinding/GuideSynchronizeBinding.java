/*
 * Binds a four-view layout made up of a root layout, an icon, a message text and an action button,
 * and applies fixed scaled dimensions to all four on the first pass. The constructor maps the
 * tagged views into slots 0 to 3, clears their tags and marks bit 0x1 dirty, and executeBindings
 * then applies the sizes once. No variables or observed fields exist, so later passes happen only
 * after invalidateAll.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GuideSynchronizeBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    @Nullable
    private static final SparseIntArray sparseIntArray;
    
    @NonNull
    public final Button actionButton;
    
    @NonNull
    public final TextView messageText;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    @NonNull
    private final ImageView iconView;
    
    /**
     * The -1 start value is replaced by 0x1 in the constructor before any pass reads it.
     */
    private long dirtyFlags = -1L;
    
    public GuideSynchronizeBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, all filled from binding tags: 0 root, 1 message, 2 icon, 3 button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidation during the pass leads to another
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            
                    // The button gets text size 13, height 26 and width 80; the cast to View makes
                    // the width call resolve against a View parameter.
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.actionButton, 13);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.actionButton, 26);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.actionButton, 80);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.messageText, 10);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.messageText, 10);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.messageText, 13);
            
                    // Only the root's height is scaled; its width is left to the layout.
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 140);
            
                    // The icon gets a top margin of 16 and a size of 48 wide by 40 high, so it is
                    // not square like the other icons in this package.
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.iconView, 16);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconView, 40);
            
                    com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconView, 48);
        }
    }

    @NonNull
    public static GuideSynchronizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag throws before any field is assigned.
        if (!"layout/guide_synchronize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideSynchronizeBinding(bindingComponent, view);
    }
    static {
        sparseIntArray = null;
        includedLayouts = null;
        
    }
}
