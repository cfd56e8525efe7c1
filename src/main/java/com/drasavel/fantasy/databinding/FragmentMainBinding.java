/*
 * Binds the main screen layout: a header with title text and icon, a tab area, a
 * ViewPagerIndicator, an action button, a bottom area, and three views found by id (status bar,
 * gift layout, ViewPager). It observes nothing. invalidateAll sets bit 2, and executeBindings then
 * passes fixed sizes and margins to ScaleBindingAdapters for nine views. A MainFragment can be
 * stored through setFragment or setVariable id 149, but no binding step reads it. bind checks the
 * root tag before constructing.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.fragment.MainFragment;
import com.drasavel.fantasy.widget.ViewPagerIndicator;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class FragmentMainBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout giftLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout tabLayout;
    @NonNull
    public final TextView tabText;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ViewPagerIndicator viewPagerIndicator;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ImageView bottomIcon;
    /**
     * Only bit 2 is ever set; it means a full rebind.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView titleIcon;
    @Nullable
    private MainFragment fragment;

    public FragmentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 13 slots, 0 to 12; slots 10, 11 and 12 come from sViewsWithIds and the rest from binding
        // tags.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // The gift layout is found by id, so its tag is not cleared; the same holds for statusBar
        // and viewPager.
        this.giftLayout = (RelativeLayout) bindings[11];
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.titleIcon = (ImageView) bindings[8];
        this.titleIcon.setTag(null);
        this.tabLayout = (RelativeLayout) bindings[7];
        this.tabLayout.setTag(null);
        this.tabText = (TextView) bindings[6];
        this.tabText.setTag(null);
        this.statusBar = (View) bindings[10];
        this.viewPagerIndicator = (ViewPagerIndicator) bindings[9];
        this.viewPagerIndicator.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        this.viewPager = (ViewPager) bindings[12];
        this.bottomLayout = (RelativeLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.bottomIcon = (ImageView) bindings[5];
        this.bottomIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, the value executeBindings tests, then schedules a pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Stores the fragment only: no flag is set, no rebind is requested, and executeBindings never
     * reads it.
     */
    public void setFragment(@Nullable MainFragment Fragment) {
        this.fragment = Fragment;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means each invalidateAll is applied by exactly one pass.
            this.mDirtyFlags = 0L;
        }

        // Runs on the first pass and after each invalidateAll. Each call passes a fixed number,
        // for example 30 for the header height and 17 for the title text size; bottomIcon gets 24
        // for both height and width.
        if ((dirtyFlags & 2L) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.headerLayout, 30);
            ScaleBindingAdapters.setScaledTextSize(this.titleText, 17);
            ScaleBindingAdapters.setScaledMarginRight(this.titleIcon, 10);
            ScaleBindingAdapters.setScaledMarginRight(this.tabLayout, 10);
            ScaleBindingAdapters.setScaledMarginLeft(this.tabText, 4);
            ScaleBindingAdapters.setScaledTextSize(this.tabText, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.viewPagerIndicator, 44);
            ScaleBindingAdapters.setScaledTextSize(this.actionButton, 15);
            ScaleBindingAdapters.setScaledMarginLeft(this.bottomLayout, 18);
            ScaleBindingAdapters.setScaledLayoutHeight(this.bottomIcon, 24);
            ScaleBindingAdapters.setScaledLayoutWidth(this.bottomIcon, 24);
        }

    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the main layout tag throws RuntimeException.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMainBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 149 routes to setFragment, and a value of another type throws ClassCastException;
            // any other id returns false.
            case 149:
                this.setFragment((com.drasavel.fantasy.fragment.MainFragment) variable);
                return true;
            default:
                return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views get no scaling in executeBindings; they are only looked up and exposed
        // as fields.
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.gift, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
}
