/*
 * Binds the news screen layout to a single view model, which it forwards to the nested title
 * binding, and applies fixed scaled sizes to the empty-state image and text. Bit 1 marks a new
 * view model and bit 2, set by invalidateAll, marks a full refresh; executeBindings consumes both
 * under the lock.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ActivityNewsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_IDS;
    @NonNull
    public final ImageView imageEmpty;
    @NonNull
    public final TextView textEmpty;
    @NonNull
    public final LinearLayout linearContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View emptyView;
    @Nullable
    private final TitleBinding includedTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private BackListener viewModel;
    // Bit set of pending binding updates
    private long dirtyFlags;

    static {
        SPARSE_IDS = new SparseIntArray();
        // Seven binding slots: the title include at 3 and three views located by id at 4 to 6.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"title"}, new int[]{3}, new int[]{R.layout.title});
        SPARSE_IDS.put(R.id.status_bar, 4);
        SPARSE_IDS.put(R.id.no_data, 5);
        SPARSE_IDS.put(R.id.recycler_view, 6);
    }

    public ActivityNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_IDS);
        // Every bit starts set, then invalidateAll narrows the flags to bit 2.
        this.dirtyFlags = -1;
        this.includedTitle = (TitleBinding) bindings[3];
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageEmpty = (ImageView) bindings[1];
        this.imageEmpty.setTag(null);
        this.textEmpty = (TextView) bindings[2];
        this.textEmpty.setTag(null);
        // The three views found by id keep their tags; only views located by tag are cleared.
        this.linearContent = (LinearLayout) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.emptyView = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards a pending bit 1, but mask 3 in executeBindings still covers the
            // view model, so it is forwarded anyway.
            this.dirtyFlags = 2;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, because executeBindings runs
        // it.
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 353 is accepted; any other id returns false.
        if (353 == variableId) {
            setViewModel((BackListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no change report is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock lets a concurrent setViewModel set bit 1 again for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackListener viewModel = this.viewModel;
        // Mask 3 is bits 1 and 2. Example: after setViewModel alone the flags are 1, so the title
        // is updated while the scaling block (mask 2) is skipped.
        if ((3 & dirtyFlags) != 0) {
            this.includedTitle.setViewModel(viewModel);
        }
        if ((2 & dirtyFlags) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.imageEmpty, 142);
            ScaleBindingAdapters.setScaledLayoutWidth(this.imageEmpty, 170);
            ScaleBindingAdapters.setScaledMarginTop(this.textEmpty, 10);
            ScaleBindingAdapters.setScaledTextSize(this.textEmpty, 15);
        }
        // The title binding executes its own bindings after it has received the view model.
        executeBindingsOn(this.includedTitle);
    }
}
