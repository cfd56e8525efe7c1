/*
 * Binds one army notice row that shows a formatted creation time and the notice text above a
 * divider. setNotice, or setVariable with id 22, stores the ArmyNotice, marks bit 1 and requests a
 * rebind. executeBindings reads the content and time, formats the time through DateUtils and sets
 * both texts. invalidateAll sets bit 2, which applies fixed scaled paddings, margins and text
 * sizes and also refreshes the text, because those checks use mask 3.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.ArmyNotice;
import com.drasavel.fantasy.util.DateUtils;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemArmyNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final View divider;
    @Nullable
    private ArmyNotice notice;
    /**
     * Bit 1 means the notice was replaced and bit 2 that sizing is pending; -1 starts with both
     * set.
     */
    private long mDirtyFlags = -1L;

    public ItemArmyNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: changes inside the notice are not watched, so it must be set again
        // to refresh.
        super(bindingComponent, root, 0);
        // Five slots: 0 container, 1 content layout, 2 time text, 3 content text, 4 divider.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ItemArmyNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's tag.
        if (!"layout/item_army_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemArmyNoticeBinding(bindingComponent, view);
        }
    }

    public void setNotice(@Nullable ArmyNotice notice) {
        this.notice = notice;
        synchronized (this) {
            // Any call, even with a null notice, marks the data as changed.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset in one locked step, so bits set while binding survive for the
            // next pass.
            this.mDirtyFlags = 0L;
        }
        String noticeContent = null;
        String createdTime = null;
        ArmyNotice notice = this.notice;

        if ((3L & dirtyFlags) != 0L) {
            // With a null notice the content stays null, yet the formatter below still runs and
            // receives a null time.
            if (notice != null) {
                noticeContent = notice.getContent();
                createdTime = notice.getCreatedTime();
            }

            // The time is reformatted on every data pass with the pattern shown, whether or not a
            // notice is present; whatever the formatter returns for null is what appears.
            createdTime = DateUtils.formatBetEndTime(createdTime, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
        }

        // Bit 2 comes only from the initial mask or invalidateAll, so setNotice does not reapply
        // these sizes.
        if ((2L & dirtyFlags) != 0L) {
            ScaleBindingAdapters.setScaledMinHeight(this.container, 84);
            ScaleBindingAdapters.setScaledPaddingBottom(this.contentLayout, 12);
            ScaleBindingAdapters.setScaledPaddingLeft(this.contentLayout, 24);
            ScaleBindingAdapters.setScaledPaddingTop(this.contentLayout, 12);
            ScaleBindingAdapters.setScaledTextSize(this.timeText, 11);
            ScaleBindingAdapters.setScaledMarginRight(this.contentText, 24);
            ScaleBindingAdapters.setScaledMarginTop(this.contentText, 4);
            ScaleBindingAdapters.setScaledTextSize(this.contentText, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.divider, 24);
        }

        if ((3L & dirtyFlags) != 0L) {
            // The time view gets the formatted string and the content view the raw notice content.
            TextViewBindingAdapter.setText(this.timeText, createdTime);
            TextViewBindingAdapter.setText(this.contentText, noticeContent);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to 2 alone; both texts still refresh because mask 3 includes bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change returns false.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ArmyNotice variable1;
        boolean variableSet = true;
        // Accepts only id 22; other ids return false, and a value that is not an ArmyNotice fails
        // the cast.
        if (22 == variableId) {
            variable1 = (ArmyNotice) variable;
            this.setNotice(variable1);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
