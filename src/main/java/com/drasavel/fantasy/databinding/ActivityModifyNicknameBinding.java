/*
 * Applies fixed scaled margins, text sizes and dimensions to the nickname-editing screen and binds
 * no data: it holds no variables, and the super call registers zero observed slots. The
 * constructor locates each view by tag index and calls invalidateAll, which sets the only dirty
 * bit, 0x1, and requests a rebind. executeBindings then clears that bit under the lock and passes
 * each fixed size to ScaleBindingAdapters.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drasavel.fantasy.R;

public class ActivityModifyNicknameBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the status bar is found by id, at slot 11 of the
        // 12-entry bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 11);
    }
    // views
    @NonNull
    public final android.widget.EditText nickname;
    @NonNull
    public final android.widget.RelativeLayout backRow;
    @NonNull
    public final android.widget.RelativeLayout saveRow;
    @NonNull
    public final android.widget.RelativeLayout cancelRow;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView nicknameCount;

    public ActivityModifyNicknameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With zero observed slots, no field change can reach onFieldChange, which is why it
        // simply returns false.
        super(bindingComponent, root, 0);
        // Each tagged view sits at the index given by its tag number, so the casts below must
        // match the layout's view types at those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.nickname = (android.widget.EditText) bindings[10];
        // The lookup tag is cleared once the view is captured; statusBar, found by id, is left
        // untouched.
        this.nickname.setTag(null);
        this.backRow = (android.widget.RelativeLayout) bindings[2];
        this.backRow.setTag(null);
        this.saveRow = (android.widget.RelativeLayout) bindings[8];
        this.saveRow.setTag(null);
        this.cancelRow = (android.widget.RelativeLayout) bindings[5];
        this.cancelRow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[9];
        this.avatarImage.setTag(null);
        this.statusBar = (android.view.View) bindings[11];
        this.title = (android.widget.TextView) bindings[6];
        this.title.setTag(null);
        this.nicknameCount = (android.widget.TextView) bindings[4];
        this.nicknameCount.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the sizes are applied on the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityModifyNicknameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for any other layout is refused with an exception that names the tag
        // found.
        if (!"layout/activity_modify_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyNicknameBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag exists, so invalidation is the only thing that schedules work in this
            // binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means only that the single size flag is still set; there is no nested
        // binding to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        // The bits are taken and cleared under the lock, so an invalidateAll during a pass sets
        // the flag again and triggers another full pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All sizes are reapplied together. The same 50 recurs for the three row widths and the
        // same 44 for the two row heights, so changing one row's size here leaves the others as
        // they were.
        if ((dirtyFlags & 0x1L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nickname, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nickname, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.backRow, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.saveRow, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.cancelRow, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView1, 44);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView3, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.mboundView7, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView7, 44);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.title, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nicknameCount, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nicknameCount, 15);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
