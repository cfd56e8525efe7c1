/*
 * Binds a layout holding a title row and one included simple-army item, passing a settable Army
 * down to that nested binding. setArmy, or setVariable with id 12, registers the army in observed
 * slot 1, sets bit 1 and requests a rebind. onFieldChange turns notifications from slots 0 and 1
 * into bits 0 and 1. executeBindings applies the one-time scaling when bit 2 is set and forwards
 * the army to the item binding when bit 1 or 2 is set. It then runs the item binding's pending
 * work on every pass.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Army;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ArmySimpleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private Army army;
    @Nullable
    public final ItemSimpleArmyBinding armyItemBinding;
    // Bit 0: item binding, bit 1: army, bit 2: initial scaling
    private long dirtyFlags;
    @NonNull
    private final LinearLayout content;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView title;

    @NonNull
    public static ArmySimpleBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/dtl_module_17_0".equals(view.getTag())) {
            return new ArmySimpleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only property id 0 marks the army dirty. A notification with any other id returns false and
     * sets no bit.
     */
    private boolean onChangeArmy(final Army army, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeArmy, but it sets bit 0, which executeBindings does not test. The item
     * binding's own work still runs through executeBindingsOn.
     */
    private boolean onChangeArmyItem(final ItemSimpleArmyBinding itemSimpleArmyBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        (includes = new ViewDataBinding.IncludedLayouts(4)).setIncludes(0, new String[]{"item_simple_army"}, new int[]{3}, new int[]{R.layout.item_simple_army});
        // No views are found by id: every view comes from a tag or from the include declared
        // above, which places the item_simple_army layout's binding in slot 3.
        viewIdMap = null;
    }

    public ArmySimpleBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two observed slots, 0 for the item binding and 1 for the army, matching the cases in
        // onFieldChange.
        super(dataBindingComponent, view, 2);
        this.dirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ArmySimpleBinding.includes, ArmySimpleBinding.viewIdMap);
        this.root = (LinearLayout)mapBindings[0];
        this.root.setTag(null);
        this.content = (LinearLayout)mapBindings[1];
        this.content.setTag(null);
        this.title = (TextView)mapBindings[2];
        this.title.setTag(null);
        // Slot 3 holds the included layout's binding rather than a view. setContainedBinding links
        // it to this binding as its container.
        this.armyItemBinding = (ItemSimpleArmyBinding)mapBindings[3];
        this.setContainedBinding(this.armyItemBinding);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Army army = this.army;
        if ((0x4L & dirtyFlags) != 0x0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.content, 40);
            ScaleBindingAdapters.setScaledMarginLeft(this.title, 24);
            ScaleBindingAdapters.setScaledTextSize(this.title, 13);
        }
        // Mask 0x6 is bits 1 and 2. For example, after invalidateAll the flags are 4, and 4 & 6 =
        // 4, so the item receives the current army, which is null if setArmy was never called.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.armyItemBinding.setArmy(army);
        }
        // This runs unconditionally, so the item binding's own pending changes are applied in the
        // same pass.
        this.executeBindingsOn(this.armyItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The parent also reports pending work when only the item binding has some. That check
        // happens outside the lock.
        return this.armyItemBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment discards any bits 0 and 1 set earlier, but bit 2 alone still makes
            // executeBindings forward the army to the item.
            this.dirtyFlags = 4L;
        }
        // The item binding is invalidated too, so it redoes its own full binding on the next pass.
        this.armyItemBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeArmyItem((ItemSimpleArmyBinding)o, n2);
            }
            case 1: {
                return this.onChangeArmy((Army)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 12 is accepted. An object of the wrong type for it throws
        // ClassCastException at the cast.
        if (12 == n) {
            this.setArmy((Army)o);
            return true;
        }
        return false;
    }

    public void setArmy(@Nullable final Army army) {
        // This moves the slot 1 listener to the new army before storing it, so notifications from
        // the previous army no longer reach onChangeArmy.
        this.updateRegistration(1, army);
        this.army = army;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
}
