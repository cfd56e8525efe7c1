/*
 * Binds the synchronized-list screen: a selector bar, left and right buttons, an included title
 * bar, a status bar, a flex layout and a RecyclerView. The diamond count, presenter and context
 * each set a dirty bit and request a rebind. executeBindings uses the count and the context to
 * build the right button's text and passes the presenter to the title binding. It applies fixed
 * scaled sizes to the bar and buttons on a full rebind. A positive count takes its text from the
 * context's string resource.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.SelectorBar;
import com.google.android.flexbox.FlexboxLayout;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class SynchronizedListActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FlexboxLayout flexLayout;
    @Nullable
    private Integer diamondCount;
    @Nullable
    private BackListener presenter;
    @Nullable
    private Context context;
    @Nullable
    public final TitleBinding titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SelectorBar selectorBar;
    @NonNull
    public final View statusBar;
    @NonNull
    public final Button rightButton;
    /**
     * Bit 1 is a title binding change, 2 the diamond count, 4 the presenter, 8 the context and 16
     * a full rebind. Bits 32 and 64 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public SynchronizedListActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slots 0 to 3 are tagged views and slot 4 is the title include. Slots 5 to 7 are the
        // status bar, flex layout and RecyclerView, found by id, so only the tagged views get
        // setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flexLayout = (FlexboxLayout)bindings[6];
        this.titleBar = (TitleBinding)bindings[4];
        this.setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.leftButton = (Button)bindings[2];
        this.leftButton.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[7];
        this.selectorBar = (SelectorBar)bindings[1];
        this.selectorBar.setTag((Object)null);
        this.statusBar = (View)bindings[5];
        this.rightButton = (Button)bindings[3];
        this.rightButton.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static SynchronizedListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_synchronized_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SynchronizedListActivityBinding(bindingComponent, view);
        }
    }

    private boolean onTitleChanged(TitleBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    public void setPresenter(@Nullable BackListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    public void setDiamondCount(@Nullable Integer diamondCount) {
        this.diamondCount = diamondCount;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(107);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer diamondCount = this.diamondCount;
        boolean isDiamondEmpty = false;
        BackListener presenter = this.presenter;
        Context context = this.context;
        String diamondText = null;
        String diamondCountText = null;
        // Mask 26 is bits 2, 8 and 16, because the button text depends on the count and the
        // context and must also be rebuilt on a full rebind.
        if ((dirtyFlags & 26L) != 0L) {
            // safeUnbox turns a null count into 0, so null, zero and any negative count all count
            // as empty.
            isDiamondEmpty = safeUnbox(diamondCount) <= 0;
            if ((dirtyFlags & 26L) != 0L) {
                if (isDiamondEmpty) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        // Bit 32 is set just above only for a positive count, so the format string is loaded and
        // filled only then. For example, a count of 5 fills the how_much_diamond string with 5.
        if ((dirtyFlags & 32L) != 0L) {
            diamondText = context != null ? context.getString(R.string.how_much_diamond) : null;
            diamondCountText = String.format(diamondText, diamondCount);
        }

        String diamondCountRightText = null;
        if ((dirtyFlags & 26L) != 0L) {
            // An empty count reads its string through the button's own resources, so this branch
            // does not need the context. A positive count uses the formatted text built above.
            diamondCountRightText = isDiamondEmpty ? this.rightButton.getResources().getString(R.string.please_bitch) : diamondCountText;
        }

        // Mask 20 is bits 4 and 16, so the title bar gets the presenter when it changes and on any
        // full rebind.
        if ((dirtyFlags & 20L) != 0L) {
            this.titleBar.setViewModel(presenter);
        }

        // Only invalidateAll sets bit 16, so the button and bar sizes are applied once and after
        // each explicit invalidation.
        if ((dirtyFlags & 16L) != 0L) {
            ScaleBindingAdapters.setScaledTextSize(this.leftButton, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.leftButton, 32);
            // the View cast picks the plain View overload for the button
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.leftButton, 112);
            ScaleBindingAdapters.setScaledLayoutHeight(this.selectorBar, 44);
            ScaleBindingAdapters.setScaledTextSize(this.rightButton, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.rightButton, 32);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.rightButton, 215);
        }

        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.rightButton, diamondCountRightText);
        }

        this.executeBindingsOn(this.titleBar);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 lies in masks 26 and 20 as well, so a full rebind also rebuilds the button
            // text and resends the presenter.
            this.mDirtyFlags = 16L;
        }

        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onTitleChanged((TitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 107, 353 and 100 are the ids that setDiamondCount, setPresenter and setContext notify;
        // any other id returns false.
        if (107 == variableId) {
            this.setDiamondCount((Integer)variable);
        } else if (353 == variableId) {
            this.setPresenter((BackListener)variable);
        } else if (100 == variableId) {
            this.setContext((Context)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{4}, new int[]{R.layout.title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
}
