/*
 * Binds a screen with a page indicator and a ViewPager below an included title layout. Its one
 * variable, a BackListener, is not shown by this layout's own views but passed on to the title
 * binding. Bit 1 marks a title change, bit 2 a new view model and bit 4 a full refresh.
 * executeBindings scales the indicator height only on a full refresh, forwards the view model when
 * bits 2 or 4 are set, then runs the title binding.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.viewmodel.BackListener;
import com.drasavel.fantasy.widget.ViewPagerIndicator;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class FragmentMyGameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPagerIndicator indicator;
    @Nullable
    public final TitleBinding titleBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private BackListener viewModel;
    private long dirtyFlags = -1L;

    public FragmentMyGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, used for the included title. mapBindings fills five slots: root,
        // indicator, title, status bar and pager.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.indicator = (ViewPagerIndicator) bindings[1];
        this.indicator.setTag((Object) null);
        this.titleBinding = (TitleBinding) bindings[2];
        this.setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // statusBarView and viewPager are located by id through sViewsWithIds, so their tags are
        // left as they are.
        this.statusBarView = (View) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentMyGameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view not tagged with this layout's marker string. A null tag fails too.
        if (!"layout/fragment_my_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMyGameBinding(component, view);
        }
    }

    private boolean onChangeTitle(TitleBinding titleBinding, int fieldId) {
        // Only fieldId 0 marks bit 1 and reports a change. Other ids need no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The view model is not registered as an observable, so the title sees a different
     * BackListener only after another setViewModel call.
     */
    public void setViewModel(@Nullable BackListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BackListener viewModel = this.viewModel;
        // 6 is 2|4: either a new view model or a full refresh.
        long dirtyFlags6 = dirtyFlags & 6L;
        // Bit 4 is set only by invalidateAll, so the indicator height is scaled on the first pass
        // and on full invalidations.
        if (((dirtyFlags & 4L)) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.indicator, 36);
        }

        if (dirtyFlags6 != 0L) {
            this.titleBinding.setViewModel(viewModel);
        }

        this.executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 satisfies both checks in executeBindings.
            this.dirtyFlags = 4L;
        }

        this.titleBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeTitle((TitleBinding) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 353 is the same id setViewModel passes to notifyPropertyChanged. Other ids return false.
        if (353 == variableId) {
            this.setViewModel((BackListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        // The title include on the root at slot 0 goes to slot 2. status_bar and view_pager map to
        // slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title"}, new int[]{2}, new int[]{R.layout.title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
}
