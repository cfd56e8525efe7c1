/*
 * Binds the shared parent header embedded in the child rows: a name, a score and a subtitle text
 * on a root layout. An ItemMain set through setItemMain or setVariable is observed; replacing it
 * or changing its name marks dirty bits, and executeBindings then reads the name into nameText.
 * Score and subtitle only receive scaled text sizes, applied after construction or invalidateAll.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.ItemMain;

public class ItemMainParentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView scoreText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;
    // variables
    @Nullable
    private ItemMain mItemMain;

    public ItemMainParentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, holds the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[2];
        this.scoreText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMainParentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, an untagged one included, throws a
        // RuntimeException.
        if (!"layout/item_main_fragment_parent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainParentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the layout bit; mask 0x7 includes it, so an invalidation also rewrites
                // the name.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Other ids return false and leave the item unchanged; a value that is not an ItemMain
        // fails at the cast.
        if (208 == variableId) { // itemMain
            setItemMain((ItemMain) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemMain(@Nullable ItemMain ItemMain) {
        // Moves the listener for local field 0 onto the new item, so its later changes reach
        // onChangeItemMain.
        updateRegistration(0, ItemMain);
        this.mItemMain = ItemMain;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemMain((ItemMain) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMain(ItemMain ItemMain, int fieldId) {
        // Field id 0 means any property changed, and a name change sets 0x2; both fall in mask
        // 0x7, so either one makes the next bind reread the name.
        if (fieldId == 0) { // any property
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 254) { // name
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the bind survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.model.entity.ItemMain itemMain = mItemMain;
        java.lang.String itemMainName = null;

        // Mask 0x7 covers item, name or layout; a null item leaves the name null, and that null is
        // written to nameText.
        if ((dirtyFlags & 0x7L) != 0) {


                if (itemMain != null) {
                    // read itemMain.name
                    itemMainName = itemMain.getName();
                }
        }
        // Only the layout bit applies the fixed text sizes and margin; for example, a name change
        // (0x2) skips this block and only resets the text.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.subtitleText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.scoreText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.scoreText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemMainName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMain
        flag 1 (0x2L): itemMain.name
        flag 2 (0x4L): null
    flag mapping end*/
}
