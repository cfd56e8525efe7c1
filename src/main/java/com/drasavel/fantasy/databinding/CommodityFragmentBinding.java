/*
 * Keeps a fragment and a wealth object, and writes the wealth's diamond and medal counts into two
 * text views when a rebind pass runs. Each setter stores its value, sets a dirty bit under the
 * object lock and asks the library to schedule executeBindings. That pass takes the bits and
 * clears them, then rewrites both texts only if the wealth bit or the full-rebind bit was set. The
 * fragment is stored and announced, but no view reads it here. bind checks the root's layout tag
 * before it builds the binding.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.BR;
import com.drasavel.fantasy.R;
import com.drasavel.fantasy.fragment.CommodityFragment;
import com.drasavel.fantasy.model.entity.UserWealth;
import com.drasavel.fantasy.widget.ViewPagerIndicator;

/**
 * Binds the mall screen: the page indicator and pager, and the diamond and medal counts of
 * the user's wealth. Dirty bits: 0x1 fragment, 0x2 wealth replaced, 0x4 full rebind.
 */
public class CommodityFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding tag are found by id and placed in these slots, after slots 0 to 3,
        // which come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts with every bit set; the constructor then replaces this with the full-rebind bit
     * through invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView diamondText;
    @NonNull
    private final TextView medalText;
    @Nullable
    private CommodityFragment fragment;
    @Nullable
    private UserWealth userWealth;

    public CommodityFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a six-slot array from the view tree. The 0 given to the superclass is the count of
        // observed fields, so onFieldChange never gets a change to handle.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicator = (ViewPagerIndicator) bindings[1];
        this.indicator.setTag(null);
        this.diamondText = (TextView) bindings[2];
        this.diamondText.setTag(null);
        this.medalText = (TextView) bindings[3];
        this.medalText.setTag(null);
        // statusBar and viewPager come from the id slots, so their tags are left alone; only views
        // found by binding tag have that tag cleared.
        this.statusBar = (View) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are dropped. Nothing is lost, because
            // the full-rebind bit alone passes the check in executeBindings.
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
        if (BR.fragment == variableId) {
            setFragment((CommodityFragment) variable);
        } else if (BR.userWealth == variableId) {
            setUserWealth((UserWealth) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable CommodityFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the fragment property changed; requestRebind then
        // schedules the view update.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public CommodityFragment getFragment() {
        return fragment;
    }

    public void setUserWealth(@Nullable UserWealth userWealth) {
        this.userWealth = userWealth;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userWealth);
        super.requestRebind();
    }

    @Nullable
    public UserWealth getUserWealth() {
        return userWealth;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and zeroing them in one locked step means a setter that runs during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long userWealthFantasyDiamonds = 0;
        long userWealthFantasyMedals = 0;
        UserWealth userWealth = this.userWealth;
        // Mask 0x6 is the wealth bit plus the full-rebind bit. Setting only the fragment gives 0x1
        // & 0x6 = 0, so nothing is rewritten. Setting both gives 0x3 & 0x6 = 0x2, and both texts
        // update.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null wealth shows 0 for both counts.
            if (userWealth != null) {
                userWealthFantasyDiamonds = userWealth.getFantasyDiamonds();
                userWealthFantasyMedals = userWealth.getFantasyMedals();
            }
            // The counts are shown as plain decimal strings with no grouping; for example, 1200
            // becomes "1200".
            TextViewBindingAdapter.setText(this.diamondText, String.valueOf(userWealthFantasyDiamonds));
            TextViewBindingAdapter.setText(this.medalText, String.valueOf(userWealthFantasyMedals));
        }
    }

    @NonNull
    public static CommodityFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing here. Any tag other than
        // this one, null included, ends in the RuntimeException.
        if (!"layout/fragment_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommodityFragmentBinding(bindingComponent, view);
    }
}
