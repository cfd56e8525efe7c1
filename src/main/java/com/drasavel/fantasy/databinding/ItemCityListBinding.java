/*
 * Binds a single TextView, which is the layout's root, to the name of a City. setCity sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes a snapshot of the bits and clears them, writes
 * the name when either bit is set, and applies the fixed scaled margin, text size and height only
 * under 0x2.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drasavel.fantasy.model.entity.City;

public class ItemCityListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView nameText;
    /**
     * Bit 0x1 means the city was set and 0x2 means a full refresh. The constructor's invalidateAll
     * turns the initial -1 into 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private City city;

    public ItemCityListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one tagged view exists, and it is the root itself, cast as a TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 70 is the only variable; any other id returns false.
        if (70 == variableId) {
            setCity((City) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCity(@Nullable City City) {
        // The City is stored without an observer, so renaming it later needs another setCity call
        // to show.
        this.city = City;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the bind carry over to the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cityName = null;
        com.drasavel.fantasy.model.entity.City city = this.city;

        // 0x3 covers both a new city and a full refresh. A null city leaves the name null, and
        // that null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {


                    if (city != null) {
                        // read city.name
                        cityName = city.getName();
                    }
        }
        // Only invalidateAll sets 0x2, so the scaling runs on the first bind and after each full
        // refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.nameText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.nameText, 40);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cityName);
        }
    }

    @NonNull
    public static ItemCityListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with a mismatched tag throws before the constructor can cast it to TextView.
        if (!"layout/item_city_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityListBinding(bindingComponent, view);
    }
}
