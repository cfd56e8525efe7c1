/*
 * Binds a three-view item: it sets the label's scaled text size from an Integer count, and sets
 * the root background colour and the icon size from the enabled and selected flags of an observed
 * ToggleState. Setters and item change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits and updates only the views whose mask matches. There are no
 * child bindings, so pending state is this binding's own flags alone.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.binding.ViewBindingAdapters;
import com.drasavel.fantasy.binding.ToggleState;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ItemTestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;
    /**
     * Sets the label text size; a null count becomes 0 through safeUnbox.
     */
    @Nullable
    private Integer count;
    /**
     * Observed as local field 0 once passed to setItem; its change ids map to bits 0x1, 0x4 and
     * 0x8.
     */
    @Nullable
    private ToggleState item;

    static {
        // No includes and no id-only views; all three views come from the layout's tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTestBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, the item, which is the only case onFieldChange handles.
        super(bindingComponent, root, 1);
        // Slot 0 is the root layout, slot 1 the label and slot 2 the icon.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.iconView = (ImageView)bindings[2];
        this.iconView.setTag((Object)null);
        this.labelText = (TextView)bindings[1];
        this.labelText.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit 0x10, which every mask below contains.
        this.invalidateAll();
    }

    @NonNull
    public static ItemTestBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, null included, fails with a RuntimeException that names the tag found.
        if (!"layout/item_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTestBinding(dataBindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a setter that runs during the pass marks its bit for
        // the next pass.
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Integer count = this.count;
        final ToggleState item = this.item;
        boolean toggled = false;
        boolean selected = false;
        int scaledTextSize = 0;
        int backgroundColor = 0;
        // 0x12 is count changed (0x2) or full refresh (0x10).
        if ((0x12L & mDirtyFlags) != 0x0L) {
            scaledTextSize = safeUnbox(count);
        }
        // 0x1D is item replaced 0x1, item field id 296 (0x4), item field id 297 (0x8) or full
        // refresh 0x10; a null item leaves both flags false.
        if ((0x1DL & mDirtyFlags) != 0x0L) {
            if (item != null) {
                toggled = item.getEnabled();
                selected = item.getSelected();
            }
            if ((0x15L & mDirtyFlags) != 0x0L) {
                if (selected) {
                    mDirtyFlags |= 0x40L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                }
            }
            // 0x15 leaves out 0x8, so a change reported as field id 297 alone updates the icon
            // size but keeps the current background.
            if ((0x15L & mDirtyFlags) != 0x0L) {
                // Selected gives white, otherwise the tabTextColor resource; for example a null
                // item gives selected false and so the tabTextColor background.
                backgroundColor = (selected ? this.getColorFromResource(this.rootLayout, android.R.color.white) : this.getColorFromResource(this.rootLayout, R.color.tabTextColor));
            }
        }
        if ((0x15L & mDirtyFlags) != 0x0L) {
            // The colour int is wrapped as a drawable before it is set as the root background.
            ViewBindingAdapter.setBackground((View)this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((0x1DL & mDirtyFlags) != 0x0L) {
            // Both flags go to the icon size adapter, so any of the 0x1D bits recomputes it.
            ViewBindingAdapters.bindIconSize(this.iconView, selected, toggled);
        }
        if ((0x12L & mDirtyFlags) != 0x0L) {
            ScaleBindingAdapters.setScaledTextSize(this.labelText, scaledTextSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no children, only this binding's own bits count as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 replaces any earlier bits; since each mask includes 0x10, the next
            // pass updates every view.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // 349 and 115 are the ids the two setters report; any other id returns false.
        if (349 == n) {
            this.setCount((Integer)o);
        }
        else if (115 == n) {
            this.setItem((ToggleState)o);
        }
        else {
            b = false;
        }
        return b;
    }

    private boolean onChangeItem(final ToggleState ToggleState, final int n) {
        // Maps item change ids to bits: 0 to 0x1, 296 to 0x4 and 297 to 0x8; any other id is
        // ignored and returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 296) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (n == 297) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the item, is observed.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeItem((ToggleState)o, n2);
            }
        }
    }

    /**
     * Bit 0x2 is only in mask 0x12, so a new count changes only the label text size.
     */
    public void setCount(@Nullable final Integer count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(349);
        super.requestRebind();
    }

    public void setItem(@Nullable final ToggleState item) {
        // Registers first so the new item is observed under local field 0 in place of the previous
        // one, then stores it and sets bit 0x1.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }
}
