/*
 * Holds a tagged row of five views (the row root, a label, a container, an icon and an
 * ImageListBar widget) and applies scaled sizes, margins and paddings to them on the first binding
 * pass. bind checks the root tag and constructs the binding. The constructor maps all five views
 * by tag, clears each tag, and calls invalidateAll, which sets bit 0 and requests a rebind.
 * executeBindings consumes that bit once. With no variables or observed objects, only another
 * invalidateAll repeats the scaling.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.widget.ImageListBar;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ImageListBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageListBar imageList;
    @NonNull
    private final TextView label;
    @NonNull
    private final RelativeLayout row;
    @NonNull
    private final RelativeLayout container;

    @NonNull
    public static ImageListBarBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, is rejected with a RuntimeException rather than
        // bound.
        if ("layout/dtl_module_19_0".equals(view.getTag())) {
            return new ImageListBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includes = null;
        viewIdMap = null;
    }

    public ImageListBarBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // There are five slots, all filled from tags, since viewIdMap and includes are null: 0
        // row, 1 label, 2 container, 3 icon, 4 image list. The assignment order below differs from
        // the slot order, which does not matter because each field reads its fixed slot.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, ImageListBarBinding.includes, ImageListBarBinding.viewIdMap);
        this.imageList = (ImageListBar)mapBindings[4];
        this.imageList.setTag(null);
        this.row = (RelativeLayout)mapBindings[0];
        this.row.setTag(null);
        this.label = (TextView)mapBindings[1];
        this.label.setTag(null);
        this.container = (RelativeLayout)mapBindings[2];
        this.container.setTag(null);
        this.icon = (ImageView)mapBindings[3];
        this.icon.setTag(null);
        // Slot 0 is the root passed in as view, so the row's tag is cleared above before the
        // binding's root tag is set here.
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
        // Scaled dimensions are applied once, on the initial binding
        if ((dirtyFlags & 0x1L) != 0x0L) {
            // The calls are independent of each other. The icon gets equal width and height of 20,
            // and the row gets a height of 78 with padding of 24 on each side.
            ScaleBindingAdapters.setScaledLayoutHeight(this.imageList, 32);
            ScaleBindingAdapters.setScaledMarginTop(this.row, 10);
            ScaleBindingAdapters.setScaledPaddingLeft(this.row, 24);
            ScaleBindingAdapters.setScaledPaddingRight(this.row, 24);
            ScaleBindingAdapters.setScaledLayoutHeight(this.row, 78);
            ScaleBindingAdapters.setScaledMarginTop(this.label, 10);
            ScaleBindingAdapters.setScaledTextSize(this.label, 13);
            ScaleBindingAdapters.setScaledMarginBottom(this.container, 10);
            ScaleBindingAdapters.setScaledLayoutHeight(this.icon, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.icon, 20);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. Assigning 1 makes hasPendingBindings return true until the
            // next pass clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
