/*
 * Binds a user row with an avatar, a name, a badge, a create area and an empty area, and embeds an
 * ItemMainParentBinding for the shared parent header. Its one variable, an ItemMain, arrives
 * through setItemMain or setVariable, which observe it, set a dirty bit and request a rebind.
 * executeBindings applies fixed scaled sizes only after an invalidation; otherwise it just
 * forwards the item to the embedded binding and then runs that binding's pending work. None of the
 * row's own views receive text from the item here.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.ItemMain;

public class ItemMainChildUserCreateBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots are mapped; the included parent layout sits inside slot 0 and is delivered in
        // slot 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"item_main_fragment_parent"},
            new int[] {8},
            new int[] { com.drasavel.fantasy.R.layout.item_main_fragment_parent});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout userLayout;
    @NonNull
    public final android.widget.LinearLayout createLayout;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    /**
     * invalidateAll, hasPendingBindings and executeBindings use this without a null check, so the
     * layout must supply the include.
     */
    @Nullable
    public final com.drasavel.fantasy.databinding.ItemMainParentBinding itemMainParentBinding;
    @NonNull
    private final android.widget.LinearLayout avatarLayout;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.ImageView badgeImage;
    @NonNull
    private final android.widget.TextView badgeText;
    // variables
    @Nullable
    private ItemMain mItemMain;

    public ItemMainChildUserCreateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field ids are reserved: setItemMain registers id 0, and onFieldChange also
        // routes id 1 to onChangeParentBinding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.userLayout = (android.widget.LinearLayout) bindings[0];
        this.userLayout.setTag(null);
        this.createLayout = (android.widget.LinearLayout) bindings[2];
        this.createLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[5];
        this.emptyLayout.setTag(null);
        this.itemMainParentBinding = (com.drasavel.fantasy.databinding.ItemMainParentBinding) bindings[8];
        setContainedBinding(this.itemMainParentBinding);
        this.avatarLayout = (android.widget.LinearLayout) bindings[1];
        this.avatarLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[6];
        this.badgeImage.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[7];
        this.badgeText.setTag(null);
        setRootTag(root);
        // Called last because it touches itemMainParentBinding; it also overwrites the all-ones
        // initial flags with the layout bit 0x4 alone.
        invalidateAll();
    }

    @NonNull
    public static ItemMainChildUserCreateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, an untagged one included, with a
        // RuntimeException.
        if (!"layout/item_main_fragment_child_user_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainChildUserCreateBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the layout bit; both masks in executeBindings (0x4 and 0x5) include it,
                // so a full rebind reapplies the sizes and sends the item again.
                mDirtyFlags = 0x4L;
        }
        // Resets the embedded binding as well, since its sizes and name sit under its own flags.
        itemMainParentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The embedded binding's pending work counts as pending here, because executeBindings
        // below is what flushes it.
        if (itemMainParentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemMain id is accepted; other ids return false and change nothing, and a value
        // that is not an ItemMain fails at the cast.
        if (208 == variableId) { // itemMain
            setItemMain((ItemMain) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemMain(@Nullable ItemMain ItemMain) {
        updateRegistration(0, ItemMain);
        this.mItemMain = ItemMain;
        synchronized(this) {
            // Bit 0x1 matches mask 0x5 but not 0x4, so the next bind forwards the new item without
            // redoing the sizes.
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
            case 1 :
                return onChangeParentBinding((ItemMainParentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMain(ItemMain ItemMain, int fieldId) {
        // Any property change, field id 0, sets the same bit as replacing the item, so the item is
        // forwarded again; changes to a named field return false here and are left to the embedded
        // binding's own listener.
        if (fieldId == 0) { // any property
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentBinding(ItemMainParentBinding ParentBinding, int fieldId) {
        if (fieldId == 0) { // any property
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
            // Copying and then clearing under the lock keeps bits raised during the bind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasavel.fantasy.model.entity.ItemMain itemMain = mItemMain;

        if ((dirtyFlags & 0x4L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.userLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.userLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.createLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.createLayout, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.emptyLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.emptyLayout, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.avatarLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.badgeImage, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.badgeImage, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.badgeText, 13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setItemMain the flags are 0x1; 0x1 & 0x4 is 0, so the sizes are
            // skipped, while 0x1 & 0x5 is 1, so this call runs.
            this.itemMainParentBinding.setItemMain(itemMain);
        }
        // Flushes the embedded binding in the same pass, right after its item was set.
        executeBindingsOn(itemMainParentBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMain
        flag 1 (0x2L): parentBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
