/*
 * Binds one row of a contest list: it sizes four views and routes clicks on the row container to
 * the presenter. setPresenter sets bit 0x2 and requests a rebind. executeBindings then wraps the
 * presenter in a single reused ItemClickListener, whose onClick hands the clicked view to
 * presenter.bindClickView. The scaled sizes use bit 0x4, which only invalidateAll sets.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ContestItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray = null;
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.ImageView icon;
    @Nullable
    private com.drasavel.fantasy.model.entity.Contest contest;
    @NonNull
    public final android.widget.TextView amountText;
    @Nullable
    private com.drasavel.fantasy.b.ActivityProvider presenter;
    /**
     * The listener is created on first need and then reused across rebinds; only its presenter
     * changes.
     */
    private ItemClickListener clickListener;
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * Bits: 0x1 for a field-0 change on the contest, 0x2 for presenter set, 0x4 for full
     * invalidation.
     */
    private long dirtyFlags = -1;

    public ContestItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // There is one observed-object slot, numbered 0, and it belongs to the contest.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.amountText = (android.widget.TextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ContestItemBinding bind(@NonNull View view,
                                          @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // Only a view tagged with this exact layout string is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/dtl_module_10_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContestItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Only ids 85 and 149 are accepted; any other id returns false.
        if (85 == variableId) {
            setContest((com.drasavel.fantasy.model.entity.Contest) variable);
        } else if (149 == variableId) {
            setPresenter((com.drasavel.fantasy.b.ActivityProvider) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContest(@Nullable com.drasavel.fantasy.model.entity.Contest contest) {
        this.contest = contest;
    }

    public void setPresenter(@Nullable com.drasavel.fantasy.b.ActivityProvider presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContestChanged((com.drasavel.fantasy.model.entity.Contest) object, fieldId);
        }
        return false;
    }

    private boolean onContestChanged(com.drasavel.fantasy.model.entity.Contest Contest, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.drasavel.fantasy.b.ActivityProvider presenter = this.presenter;
        ItemClickListener contestItemBindingItemClickListener = null;
        // Example: setPresenter(null) sets 0x2, the presenter check fails, and the listener stays
        // null, so the container's click listener is cleared below. With a presenter set,
        // withPresenter returns the cached instance.
        if ((dirtyFlags & 0x6L) != 0x0 && presenter != null) {
            contestItemBindingItemClickListener = ((this.clickListener == null) ? (this.clickListener = new ItemClickListener()) : this.clickListener).withPresenter(presenter);
        }

        // These are constant sizes, applied only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0x0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.container, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.container, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.container, 40);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.icon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.amountText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.amountText, 13);
        }
        // This also runs on the first full pass, so a row bound before any presenter is set has no
        // click listener.
        if ((dirtyFlags & 0x6L) != 0x0) {

            this.container.setOnClickListener(contestItemBindingItemClickListener);
        }
    }

    public static class ItemClickListener implements android.view.View.OnClickListener {
        private com.drasavel.fantasy.b.ActivityProvider presenter;

        public ItemClickListener withPresenter(
                com.drasavel.fantasy.b.ActivityProvider presenter) {
            this.presenter = presenter;
            // A null presenter yields null, so the caller can pass the result straight to
            // setOnClickListener and clear the click.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The binding attaches this listener only after withPresenter received a non-null
            // presenter.
            this.presenter.bindClickView(arg0);
        }
    }
}
