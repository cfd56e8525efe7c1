/*
 * Binds the entry fragment layout: four buttons whose clicks are forwarded to an EntryFragment,
 * plus fixed sizing values for those buttons. setFragment stores the fragment and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings takes both bits, builds or reuses one small
 * listener object per fragment callback, applies sizing only on a full rebind, and then installs
 * the listeners on the buttons. The four nested listener classes share one shape: each holds the
 * fragment and forwards onClick to one fragment method.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.fragment.EntryFragment;
import com.drasavel.fantasy.widget.FixedHeightImageView;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class FragmentEntryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Only the image is located by id, at slot 5; the buttons at slots 1 to 4 and the root at
        // slot 0 are found by binding tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img, 5);
    }

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final FixedHeightImageView image;
    /**
     * The listener holders are cached here and reused across passes, so a new fragment retargets
     * the same objects instead of creating new ones.
     */
    private FirstClickListener firstListener;
    private SecondClickListener secondListener;
    private ThirdClickListener thirdListener;
    private FourthClickListener fourthListener;
    /**
     * Bits: 0x1 fragment set, 0x2 full rebind. It holds -1 until the constructor's invalidateAll
     * sets 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private EntryFragment fragment;

    public FragmentEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[3];
        this.thirdButton.setTag(null);
        this.fourthButton = (Button) bindings[4];
        this.fourthButton.setTag(null);
        // The image was found by id, so unlike the buttons its tag is not cleared.
        this.image = (FixedHeightImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment also drops 0x1, but the 0x3 mask in executeBindings still rebuilds the
            // listeners on a full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 132 is accepted and routed to setFragment; any other id returns false.
        if (132 == variableId) {
            setFragment((EntryFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFragment(@Nullable EntryFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Only the listeners depend on the fragment, so this bit by itself skips the sizing
            // block.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The listener locals start null, so when no fragment is set every button is given a null
        // listener.
        long dirtyFlags = 0;
        FirstClickListener fragmentOnSportOneClickAndroidViewViewOnClickListener = null;
        SecondClickListener fragmentOnSportTwoClickAndroidViewViewOnClickListener = null;
        ThirdClickListener fragmentOnEnterMainClickAndroidViewViewOnClickListener = null;
        FourthClickListener fragmentOnSportThreeClickAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntryFragment fragment = this.fragment;
        // Mask 0x3 matches a new fragment or a full rebind. After setFragment(f) the flags are
        // 0x1: the listeners are rebuilt here and installed below, while 0x1 & 0x2 is zero, so
        // sizing is skipped.
        if ((0x3L & dirtyFlags) != 0) {

            // With a null fragment nothing is built, so the buttons below receive null and no
            // longer forward clicks.
            if (fragment != null) {
                // read fragment::onSportOneClick
                fragmentOnSportOneClickAndroidViewViewOnClickListener = (((firstListener == null) ? (firstListener = new FirstClickListener()) : firstListener).setFragment(fragment));
                // read fragment::onSportTwoClick
                fragmentOnSportTwoClickAndroidViewViewOnClickListener = (((secondListener == null) ? (secondListener = new SecondClickListener()) : secondListener).setFragment(fragment));
                // read fragment::onEnterMainClick
                fragmentOnEnterMainClickAndroidViewViewOnClickListener = (((thirdListener == null) ? (thirdListener = new ThirdClickListener()) : thirdListener).setFragment(fragment));
                // read fragment::onSportThreeClick
                fragmentOnSportThreeClickAndroidViewViewOnClickListener = (((fourthListener == null) ? (fourthListener = new FourthClickListener()) : fourthListener).setFragment(fragment));
            }
        }
        // Sizing uses fixed base values and runs only on a full rebind. The first three buttons
        // share text size 22, height 50 and width 225; the first has a top margin of 210 and the
        // next two have 50.
        if ((0x2L & dirtyFlags) != 0) {

            ScaleBindingAdapters.setScaledMarginTop(this.firstButton, 210);

            ScaleBindingAdapters.setScaledTextSize(this.firstButton, 22);

            ScaleBindingAdapters.setScaledLayoutHeight(this.firstButton, 50);

            ScaleBindingAdapters.setScaledLayoutWidth(this.firstButton, 225);

            ScaleBindingAdapters.setScaledMarginTop(this.secondButton, 50);

            ScaleBindingAdapters.setScaledTextSize(this.secondButton, 22);

            ScaleBindingAdapters.setScaledLayoutHeight(this.secondButton, 50);

            ScaleBindingAdapters.setScaledLayoutWidth(this.secondButton, 225);

            ScaleBindingAdapters.setScaledMarginTop(this.thirdButton, 50);

            ScaleBindingAdapters.setScaledTextSize(this.thirdButton, 22);

            ScaleBindingAdapters.setScaledLayoutHeight(this.thirdButton, 50);

            ScaleBindingAdapters.setScaledLayoutWidth(this.thirdButton, 225);

            // The fourth button has right and top margins of 20 and text size 18, and is given no
            // height or width here.
            ScaleBindingAdapters.setScaledMarginRight(this.fourthButton, 20);

            ScaleBindingAdapters.setScaledMarginTop(this.fourthButton, 20);

            ScaleBindingAdapters.setScaledTextSize(this.fourthButton, 18);
        }
        // As wired here, firstButton gets onSportTwoClick, secondButton gets onSportOneClick,
        // thirdButton gets onSportThreeClick and fourthButton gets onEnterMainClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstButton.setOnClickListener(fragmentOnSportTwoClickAndroidViewViewOnClickListener);

            this.secondButton.setOnClickListener(fragmentOnSportOneClickAndroidViewViewOnClickListener);

            this.thirdButton.setOnClickListener(fragmentOnSportThreeClickAndroidViewViewOnClickListener);

            this.fourthButton.setOnClickListener(fragmentOnEnterMainClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's inflation tag, and names the tag it
        // found.
        if (!"layout/fragment_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEntryBinding(bindingComponent, view);
    }

    /**
     * Holds the fragment and forwards clicks to onSportOneClick; the three classes below repeat
     * this shape with other fragment methods.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private EntryFragment value;

        public FirstClickListener setFragment(EntryFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this object only when it holds a non-null fragment.
            this.value.onSportOneClick(arg0);
        }
    }

    public static class SecondClickListener implements View.OnClickListener {
        private EntryFragment value;

        public SecondClickListener setFragment(EntryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSportTwoClick; executeBindings attaches it to the first button.
            this.value.onSportTwoClick(arg0);
        }
    }

    public static class ThirdClickListener implements View.OnClickListener {
        private EntryFragment value;

        public ThirdClickListener setFragment(EntryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onEnterMainClick; executeBindings attaches it to the fourth button.
            this.value.onEnterMainClick(arg0);
        }
    }

    public static class FourthClickListener implements View.OnClickListener {
        private EntryFragment value;

        public FourthClickListener setFragment(EntryFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSportThreeClick; executeBindings attaches it to the third button.
            this.value.onSportThreeClick(arg0);
        }
    }
}
