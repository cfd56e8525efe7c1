/*
 * Connects the army hall activity layout to its views and to a BackListener view model, and owns
 * the binding of an included title layout. The constructor resolves views from the mapBindings
 * slots and calls invalidateAll. Setters and title changes set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, pushes the view model into the title
 * binding, applies fixed sizing values on a full rebind, and then runs the title binding's own
 * pending work. dirtyFlags is always read and written while synchronized on this binding.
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
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class ActivityArmyHallBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Eleven binding slots: the included title layout sits inside slot 0 and is stored at slot
        // 5.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[] { "title" }, new int[] { 5 }, new int[] { R.layout.title });
        // Views found by resource id rather than by binding tag go to slots 6 through 10, and the
        // constructor reads them back from those indexes.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.status_bar, 6);
        viewIds.put(R.id.no_data, 7);
        viewIds.put(R.id.nd_img, 8);
        viewIds.put(R.id.swipe_refresh_layout, 9);
        viewIds.put(R.id.recycler_view, 10);
    }

    @NonNull
    public final SHSwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final TitleBinding titleBar;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBar;
    /**
     * Bits: 0x1 title binding changed, 0x2 view model set, 0x4 full rebind. It holds -1 until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout bodyLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @Nullable
    private BackListener viewModel;

    public ActivityArmyHallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed local field, id 0, which is the included title
        // binding that onFieldChange routes.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIds);
        this.titleBar = (TitleBinding) bindings[5];
        // Registers the title binding as a child of this one, so it is tied to this binding's
        // rebinds.
        setContainedBinding(this.titleBar);

        this.headerLayout = (LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared once mapped; the id-located views in slots
        // 6 to 10 are left as they are.
        this.headerLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.noDataImage = (ImageView) bindings[8];
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[7];
        this.recyclerView = (RecyclerView) bindings[10];
        this.statusBar = (View) bindings[6];
        this.swipeRefreshLayout = (SHSwipeRefreshLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included title binding also counts, so a caller that flushes
        // bindings reaches it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any earlier bits, because 0x4 alone makes
            // executeBindings redo every step.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 353 is accepted and routed to setViewModel; any other id returns false,
        // so the caller knows nothing was stored.
        if (353 == variableId) {
            setViewModel((BackListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((TitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChange(TitleBinding binding, int fieldId) {
        // Only fieldId 0 marks the title as dirty; any other field change is reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BackListener viewModel) {
        // The field is written before the flag is set, so executeBindings, which reads the field
        // after taking the flags, sees the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackListener viewModel = this.viewModel;
        // Mask 0x6 covers a new view model or a full rebind. After setViewModel alone the flags
        // are 0x2: 0x2 & 0x6 is nonzero, so the title gets the model, while 0x2 & 0x4 is zero, so
        // the sizing block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Fixed base values go to ScaleBindingAdapters only on a full rebind, since no
            // observed value can change them.
            ScaleBindingAdapters.setScaledMarginBottom(this.bodyLayout, 16);

            ScaleBindingAdapters.setScaledMarginLeft(this.bodyLayout, 24);

            ScaleBindingAdapters.setScaledMarginRight(this.bodyLayout, 24);

            ScaleBindingAdapters.setScaledMarginTop(this.bodyLayout, 16);

            ScaleBindingAdapters.setScaledLayoutHeight(this.bodyLayout, 56);

            ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);

            ScaleBindingAdapters.setScaledTextSize(this.subtitleText, 17);

            ScaleBindingAdapters.setScaledMarginTop(this.countText, 10);

            ScaleBindingAdapters.setScaledTextSize(this.countText, 15);
        }
        // Runs on every pass, so a title-only change (bit 0x1) still reaches the included binding.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityArmyHallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's inflation tag; a view from any other layout fails
        // here, and the message shows the tag it actually had.
        if (!"layout/activity_army_hall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArmyHallBinding(bindingComponent, view);
    }
}
