/*
 * Shows an ItemMain's image in a list section and passes the same item down to an included parent
 * layout. setItemMain registers the item as observed local field 0, and the include is observed as
 * local field 1. A change to the whole item or to its image URL sets dirty bits. executeBindings
 * clears those bits, then reloads the image, re-feeds the include and applies one-time sizing
 * depending on which bits were set. It finishes by running the include's bindings.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.ItemMain;

public class ItemMainFragmentChildCompetitionListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the header root at 0, the content layout at 1, the image at 2, and the
        // included parent layout at 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_main_fragment_parent"},
            new int[] {3},
            new int[] {R.layout.item_main_fragment_parent});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMainParentBinding parentInclude;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final com.jp.promptdialog.widget.ImageViewRectangle imageView;
    // variables
    @Nullable
    private ItemMain mItemMain;

    public ItemMainFragmentChildCompetitionListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 for the ItemMain and id 1 for the include.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.parentInclude = (com.drasavel.fantasy.databinding.ItemMainParentBinding) bindings[3];
        setContainedBinding(this.parentInclude);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.imageView = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMainFragmentChildCompetitionListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_main_fragment_child_competition_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainFragmentChildCompetitionListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 satisfies the 0xd, 0x9 and 0x8 tests, so a full invalidation refreshes every
            // group.
            mDirtyFlags = 0x8L;
        }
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
        if (parentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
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
     * The whole-item change sets 0x1 and the image URL property 184 sets 0x4. Other properties
     * return false and cause no rebind.
     */
    private boolean onChangeItemMain(ItemMain ItemMain, int fieldId) {
        // 0 is BR._all, 184 the image url property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * An all-properties change in the include sets 0x2, which no branch below tests. The include's
     * own bindings still run at the end of each pass.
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
        java.lang.String itemMainImgUrl = null;
        ItemMain itemMain = mItemMain;

        // 0xd is itemMain (0x1), imgUrl (0x4) or invalidate all (0x8). For example, a URL change
        // leaves 0x4, and 0x4 & 0xd is nonzero, so the URL is re-read; a null item leaves it null.
        if ((dirtyFlags & 0xdL) != 0) {
                if (itemMain != null) {
                    // read itemMain.imgUrl
                    itemMainImgUrl = itemMain.getImgUrl();
                }
        }
        // 0x9 is itemMain (0x1) or invalidate all (0x8). For example, after a URL-only change
        // (0x4) the test fails and the include keeps its current item.
        if ((dirtyFlags & 0x9L) != 0) {
            this.parentInclude.setItemMain(itemMain);
        }
        // Sizing runs only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.contentLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPadding(this.contentLayout, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.headerLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.imageView, 72);
        }
        // The image reloads for the same bits that caused the URL to be re-read above.
        if ((dirtyFlags & 0xdL) != 0) {
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImage(this.imageView, itemMainImgUrl, 0, 0);
        }
        // Runs the include's pending bindings on every pass, after it may have received the item.
        executeBindingsOn(parentInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMain
        flag 1 (0x2L): parentInclude
        flag 2 (0x4L): itemMain.imgUrl
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
