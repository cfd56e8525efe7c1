/*
 * Binds one Special to a five-view item: its name and content fill two text views. A full
 * invalidation also applies fixed scaled sizes to the icon and text and scaled margins and
 * paddings to the layouts. setSpecial and a listener on the Special (local id 0) set bits in
 * mDirtyFlags. executeBindings takes and clears them under the lock and rewrites only the text
 * views whose mask matches. Bit 8 comes only from invalidateAll and is part of every mask, so the
 * first pass after construction writes all views.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Special;

public class ItemSpecialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 the Special was replaced, 2 field 254 changed, 4 field 84 changed, 8 full
     * invalidation; always guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView iconView;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView contentText;
    @Nullable
    private Special mSpecial;

    public ItemSpecialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed object, the Special at local id 0; the layout has 5 views mapped by index.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 outright, since bit 8 is part of every mask and supersedes other pending
            // bits.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0:
                return onSpecialChanged((Special) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means that all properties changed
    private boolean onSpecialChanged(Special Special, int fieldId) {
        // Returns true only for the three known ids, telling the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 254) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset in one locked step, so changes arriving mid-bind schedule another
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Special special = mSpecial;
        String nameTextSpecialTypeName = null;
        String contentTextSpecialContent = null;

        if ((dirtyFlags & 15L) != 0) {


            // 13 is 1|4|8: field 84 refreshes only the content text.
            if ((dirtyFlags & 13L) != 0) {

                // A null Special leaves the text null, so the view is cleared rather than left
                // unchanged.
                if (special != null) {
                    // read special.content
                    contentTextSpecialContent = special.getContent();
                }
            }
            // 11 is 1|2|8: e.g. a field 254 change sets bit 2, 11 & 2 is nonzero, so only the name
            // is read and written.
            if ((dirtyFlags & 11L) != 0) {

                if (special != null) {
                    // read special.name
                    nameTextSpecialTypeName = special.getName();
                }
            }
        }
        // Runs only after invalidateAll; the numbers are fixed sizes passed to the scaling
        // adapters.
        if ((dirtyFlags & 8L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.iconView, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.iconView, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.containerLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.containerLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.containerLayout, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.headerLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.contentText, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.contentText, 13);
        }
        if ((dirtyFlags & 11L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, nameTextSpecialTypeName);
        }
        if ((dirtyFlags & 13L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, contentTextSpecialContent);
        }
    }

    @NonNull
    public static ItemSpecialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the layout's tag before mapping views by index; a mismatch throws.
        if (!"layout/item_special_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpecialBinding(bindingComponent, view);
    }
    /**
     * Registers the listener before storing the Special, then bit 1 refreshes both texts and 333
     * notifies this binding's observers.
     */
    public void setSpecial(@Nullable Special Special) {
        updateRegistration(0, Special);
        this.mSpecial = Special;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 333 is accepted; any other id returns false.
        boolean variableSet = true;
        if (333 == variableId) {
            setSpecial((Special) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
