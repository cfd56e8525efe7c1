/*
 * Shows an image item and passes an ItemMain down to an included parent layout. setItemMain
 * registers the item as observed local field 0, and the include is observed as local field 1.
 * Their changes set dirty bits that executeBindings clears under the lock. executeBindings then
 * sizes the image and root once, forwards the item to the include, and runs the include's own
 * bindings last.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.ItemMain;

public class ItemMainFragmentChildCategoryImgBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the image at 1, and the included parent layout at 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_main_fragment_parent"},
            new int[] {2},
            new int[] {R.layout.item_main_fragment_parent});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMainParentBinding parentInclude;
    // variables
    @Nullable
    private ItemMain mItemMain;

    public ItemMainFragmentChildCategoryImgBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 for the ItemMain and id 1 for the include.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.parentInclude = (com.drasavel.fantasy.databinding.ItemMainParentBinding) bindings[2];
        setContainedBinding(this.parentInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMainFragmentChildCategoryImgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_main_fragment_child_category_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainFragmentChildCategoryImgBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its own views are fully rebound on the same
        // request.
        parentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report true.
        if (parentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 208 routes to setItemMain; other ids return false.
        if (208 == variableId) {
            setItemMain((ItemMain) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemMain(@Nullable ItemMain ItemMain) {
        // Moves the observer from the previous item to the new one, or clears it for null, before
        // the field is replaced.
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
        switch(localFieldId) {
            case 0 :
                return onChangeItemMain((ItemMain) object, fieldId);
            case 1 :
                return onChangeParentInclude((com.drasavel.fantasy.databinding.ItemMainParentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (all properties) sets 0x1; other item properties are not handled here.
     */
    private boolean onChangeItemMain(ItemMain ItemMain, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An all-properties change in the include sets 0x2. No branch in executeBindings tests 0x2,
     * but the include still runs its bindings at the end of the pass.
     */
    private boolean onChangeParentInclude(com.drasavel.fantasy.databinding.ItemMainParentBinding ParentInclude, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemMain itemMain = mItemMain;

        // Sizing runs only on full invalidation (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.imageView, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.imageView, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.imageView, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.imageView, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rootLayout, 20);
        }
        // 0x5 is itemMain (0x1) or invalidate all (0x4). An include change alone (0x2) does not
        // re-send the item.
        if ((dirtyFlags & 0x5L) != 0) {
            this.parentInclude.setItemMain(itemMain);
        }
        // Always runs the include's pending bindings after the item has been handed to it, so it
        // binds with the latest value.
        executeBindingsOn(parentInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMain
        flag 1 (0x2L): parentInclude
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
