/*
 * Connects the next button on the first create-game page to the fragment variable through a
 * reusable click listener. setFragment stores the fragment, sets bit 0x1 and schedules a pass. On
 * bit 0x1 or the full-rebind bit 0x2, executeBindings points one cached NextClickListener at the
 * fragment and installs it, or clears the button's listener when the fragment is null. The two
 * lists are only exposed for other code to fill.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drasavel.fantasy.BR;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.fragment.CreateGameFragment1;

/**
 * Binds the first create-game page: the competition and match lists and the next button,
 * whose clicks go to the fragment variable. Dirty bits: 0x1 fragment, 0x2 full rebind.
 */
public class CreateGameChild1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The lists have no binding tag and are found by id into slots 2 and 3.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.recycler_view_2, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerView2;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button nextButton;
    @Nullable
    private CreateGameFragment1 fragment;
    /**
     * Created on the first pass that has a fragment and reused after that; each later pass only
     * retargets it.
     */
    private NextClickListener nextListener;

    public CreateGameChild1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 and 1 come from binding tags, 2 and 3 from the ids above. The 0 given to
        // the superclass means no fields are observed.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[1];
        this.nextButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView2 = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind. With it set, the 0x3 check in executeBindings passes
            // even if no fragment was ever given, so the button's listener is written on the first
            // pass.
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
        // Only the fragment id is handled; any other id returns false and changes nothing.
        if (BR.fragment == variableId) {
            setFragment((CreateGameFragment1) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable CreateGameFragment1 fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public CreateGameFragment1 getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateGameFragment1 fragment = this.fragment;
        NextClickListener fragmentOnNextClickListener = null;
        // Mask 0x3 covers both bits, so either a new fragment or a full rebind reinstalls the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment leaves the listener null, which removes the click handler.
            if (fragment != null) {
                // read fragment::onNextClick
                fragmentOnNextClickListener = (((nextListener == null) ? (nextListener = new NextClickListener()) : nextListener).setValue(fragment));
            }
            // Also runs for a null listener, so setting a null fragment disconnects the button
            // while the cached listener keeps its old target.
            this.nextButton.setOnClickListener(fragmentOnNextClickListener);
        }
    }

    @NonNull
    public static CreateGameChild1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_create_game_child_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateGameChild1Binding(bindingComponent, view);
    }

    /**
     * Forwards clicks to onNextClick on the stored fragment.
     */
    public static class NextClickListener implements View.OnClickListener {
        private CreateGameFragment1 value;

        /**
         * Returns null for a null value, so executeBindings installs nothing rather than a
         * listener with no target.
         */
        public NextClickListener setValue(CreateGameFragment1 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is the fragment from the last setValue made with a non-null fragment; the
            // clicked view is passed straight through.
            this.value.onNextClick(arg0);
        }
    }
}
