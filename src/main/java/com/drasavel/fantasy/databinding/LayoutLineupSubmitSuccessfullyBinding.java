/*
 * Binds a screen built from nested LinearLayouts, one text view, one image, two side columns and
 * two buttons, all found by binding tag into ten slots. The constructor clears each view's tag,
 * attaches the binding to the root and calls invalidateAll(), which sets dirty bit 0x1 and
 * requests a rebind. executeBindings() consumes the bit and makes one fixed set of
 * ScaleBindingAdapters calls. There are no variables or observed fields, so only invalidateAll()
 * schedules another pass.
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

public class LayoutLineupSubmitSuccessfullyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    /**
     * Only the two buttons and the two columns are public; the private views are used only inside
     * executeBindings().
     */
    @NonNull
    public final Button primaryButton;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    public final LinearLayout leftColumn;
    @NonNull
    public final LinearLayout rightColumn;
    @NonNull
    public final Button secondaryButton;

    public LayoutLineupSubmitSuccessfullyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Uses slots 0 to 9. The buttons sit at 8 and 9 and the columns at 5 and 6, so field order
        // here does not follow slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.primaryButton = (Button) bindings[8];
        this.primaryButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.leftColumn = (LinearLayout) bindings[5];
        this.leftColumn.setTag(null);
        this.rightColumn = (LinearLayout) bindings[6];
        this.rightColumn.setTag(null);
        this.secondaryButton = (Button) bindings[9];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Needed for the first pass, because nothing else in this class marks the binding dirty.
        invalidateAll();
    }

    @NonNull
    public static LayoutLineupSubmitSuccessfullyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_lineup_submit_successfully_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLineupSubmitSuccessfullyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to 0 under the lock before the adapters run, so an invalidateAll()
        // arriving meanwhile leads to a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The two buttons mirror each other: both get height 44 and text size 15, with right
            // margin 12 on the primary button and left margin 12 on the secondary.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.primaryButton, 44);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.primaryButton, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.primaryButton, 15);
            // mboundView1 gets height 100, the text view mboundView2 gets size 15, and the image
            // mboundView3 gets a 20 by 20 box with left margin 16.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView1, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView3, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView3, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView3, 16);
            // mboundView4 gets equal side margins of 14; mboundView7 gets top margin 88 and equal
            // side padding of 24.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView4, 14);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.mboundView4, 14);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.mboundView7, 88);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView7, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.mboundView7, 24);
            // Both columns get the same vertical padding, 10 at the top and 10 at the bottom.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.leftColumn, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.leftColumn, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.rightColumn, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.rightColumn, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.secondaryButton, 44);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.secondaryButton, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.secondaryButton, 15);
        }
    }
}
