/*
 * Holds a contest and an entry detail for the started-contest page, and exposes its indicator, two
 * arrow images and two pagers. Each setter stores its value, sets a dirty bit under the lock,
 * notifies observers and schedules a rebind. executeBindings only clears the bits, so no view
 * changes when either value is set. Other code reads the values back through the getters. bind
 * refuses any root that lacks this layout's tag.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasavel.fantasy.BR;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.widget.ViewPagerIndicator;

/**
 * Binds the started contest page: the page indicator and pager, and the match pager with
 * its arrows. The contest and entry are only stored; the fragment fills the pages.
 */
public class ContestDetailSubContestBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two pagers have no binding tag and are found by id into slots 4 and 5; slots 0 to 3
        // come from binding tags.
        sViewsWithIds.put(R.id.match_view_pager, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ViewPager matchViewPager;
    @NonNull
    public final ViewPager viewPager;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the full-rebind
     * bit 0x4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private Contest contest;
    @Nullable
    private EntryDetail entryDetail;

    public ContestDetailSubContestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 0 given to the superclass means no fields are observed, which is why onFieldChange
        // always returns false.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicator = (ViewPagerIndicator) bindings[1];
        this.indicator.setTag(null);
        this.leftImage = (ImageView) bindings[2];
        this.leftImage.setTag(null);
        this.rightImage = (ImageView) bindings[3];
        this.rightImage.setTag(null);
        // The pagers come from id slots, so unlike the views above, their tags are not cleared.
        this.matchViewPager = (ViewPager) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit, replacing any pending bits, so hasPendingBindings stays
            // true until the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True from construction until the first pass clears the bits, and true again
                // after any setter.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true when the id names contest or entryDetail and the value was stored; any
        // other id leaves the state alone and returns false. A value of the wrong type for a known
        // id fails the cast with a ClassCastException.
        if (BR.contest == variableId) {
            setContest((Contest) variable);
        } else if (BR.entryDetail == variableId) {
            setEntryDetail((EntryDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContest(@Nullable Contest contest) {
        this.contest = contest;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contest);
        super.requestRebind();
    }

    @Nullable
    public Contest getContest() {
        return contest;
    }

    public void setEntryDetail(@Nullable EntryDetail entryDetail) {
        this.entryDetail = entryDetail;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entryDetail);
        super.requestRebind();
    }

    @Nullable
    public EntryDetail getEntryDetail() {
        return entryDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from a variable here, so a pass only clears the flags.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ContestDetailSubContestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with no tag, or with another layout's tag, throws instead of being bound with the
        // wrong view slots.
        if (!"layout/fragment_contest_detail_sub_contest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContestDetailSubContestBinding(bindingComponent, view);
    }
}
