/*
 * Binds a contest pager screen: a CoordinatorLayout holding a LinearLayout, which holds an
 * included title, an included result-user layout, a page indicator and a ViewPager. It takes two
 * variables, a Contest and a User, and forwards them to the title and result bindings. Only the
 * contest and the two includes are observed (local fields 0 to 2), so a User refreshes the result
 * layout only when setUser is called again. The bits are contest 1, title 2, result 4, user 8 and
 * invalidateAll 16.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.User;
import com.drasavel.fantasy.widget.ViewPagerIndicator;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class ContestPagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private Contest mContest;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    public final ViewPagerIndicator indicator;
    @Nullable
    public final ResultUserBinding quRsBinding;
    @Nullable
    public final ContestTitleBinding2 quTitleBinding;
    @Nullable
    private User mUser;
    private long mDirtyFlags = -1L;
    @NonNull
    public final ViewPager pager;

    public ContestPagerBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 3);
        // There are six slots. Slots 0 to 2 are tagged views, slots 3 and 4 are the title and
        // result includes under the container at 1, and slot 5 is the pager, found by id.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds);
        this.indicator = (ViewPagerIndicator) bindings[2];
        this.indicator.setTag(null);


        this.quRsBinding = (ResultUserBinding) bindings[4];
        this.setContainedBinding(this.quRsBinding);
        this.quTitleBinding = (ContestTitleBinding2) bindings[3];
        this.setContainedBinding(this.quTitleBinding);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.pager = (ViewPager) bindings[5];

        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeQuRsBinding(ResultUserBinding viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    private boolean onChangeQuTitleBinding(ContestTitleBinding2 viewBinding, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    private boolean onChangeContest(Contest contest, int fieldId) {
        boolean isChanged;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }

                isChanged = true;
                break;
            default:
                isChanged = false;
                break;
        }
        return isChanged;
    }

    @NonNull
    public static ContestPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fra_qu_cpt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContestPagerBinding(component, view);
        }
    }

    /**
     * updateRegistration listens on the new contest at local field 0 and stops listening on any
     * previous one. Bit 1 then sends the contest to the title on the next pass.
     */
    public void setContest(@Nullable Contest contest) {
        this.updateRegistration(0, contest);
        this.mContest = contest;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Unlike setContest, this setter registers nothing, so edits inside the User are not seen and
     * bit 8 covers only the reassignment. 365 is the id that setVariable maps to this setter.
     */
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(365);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Contest contest = this.mContest;
        User user = this.mUser;

        if ((dirtyFlags & 0x10L) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.indicator, 36);
        }

        // Mask 0x18 is the user bit plus the invalidate bit. For example, after setUser alone the
        // flags are 8: 8 & 0x18 is 8, so the result binding gets the user; 8 & 0x11 is 0, so the
        // title is left alone; and 8 & 0x10 is 0, so the indicator is not resized.
        if ((dirtyFlags & 0x18L) != 0) {
            this.quRsBinding.setUser(user);
        }

        // Mask 0x11 is the contest bit plus the invalidate bit, so either a contest change or
        // invalidateAll passes the contest to the title.
        if ((dirtyFlags & 0x11L) != 0) {
            this.quTitleBinding.setContest(contest);
        }
        // Both includes run their own pending bindings on every pass, with the title first.
        executeBindingsOn(this.quTitleBinding);
        executeBindingsOn(this.quRsBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.quTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.quRsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 replaces any pending bits. The user and contest are still passed on,
            // because 16 lies inside both forwarding masks.
            mDirtyFlags = 16L;
        }
        quTitleBinding.invalidateAll();
        quRsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the contest, 1 the title include and 2 the result include. Bits 2 and 4
     * only mark this binding pending, since executeBindings tests neither of them.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContest((Contest) object, fieldId);
            case 1:
                return onChangeQuTitleBinding((ContestTitleBinding2) object, fieldId);
            case 2:
                return onChangeQuRsBinding((ResultUserBinding) object, fieldId);
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (99 == variableId) {
            this.setContest((com.drasavel.fantasy.model.entity.Contest) variable);
        } else if (365 == variableId) {
            this.setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"ly_qu_title", "ly_qu_rs"}, new int[]{3, 4}, new int[]{R.layout.ly_qu_title, R.layout.ly_qu_rs});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 5);
    }
}
