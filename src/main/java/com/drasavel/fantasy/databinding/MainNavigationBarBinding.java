/*
 * Wires a five-tab bottom bar. Each tab layout gets a click listener that calls a matching method
 * on a MainActivity, and a fixed set of icon sizes, label margins and text sizes is applied. The
 * activity comes in through setActivity, which sets bit 0x1; MainActivityBinding passes its own
 * activity this way. The constructor sets the full-rebind bit 0x2. executeBindings snapshots and
 * clears these bits, creates or re-points the five cached listeners when the activity is non-null,
 * applies the fixed values on a full rebind, and sets or clears the tab listeners whenever either
 * bit is set.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.activity.main.MainActivity;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class MainNavigationBarBinding extends ViewDataBinding {
    /**
     * There are no includes and no views found by id, so all 17 views are located through their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView rankingIcon;
    @NonNull
    public final ImageView commodityIcon;
    @NonNull
    public final ImageView myIcon;
    @NonNull
    public final ImageView myGameIcon;
    @NonNull
    public final ImageView mainIcon;
    @NonNull
    public final TextView mainLabel;
    @NonNull
    public final TextView commodityLabel;
    @NonNull
    public final TextView myLabel;
    @NonNull
    public final TextView myGameLabel;
    @NonNull
    public final TextView rankingLabel;
    @NonNull
    private final LinearLayout barLayout;
    @NonNull
    private final LinearLayout mainTab;
    @NonNull
    private final LinearLayout commodityTab;
    @NonNull
    private final LinearLayout myTab;
    @NonNull
    private final LinearLayout myGameTab;
    @NonNull
    private final LinearLayout rankingTab;
    @NonNull
    public final TextView titleText;
    /**
     * Read into a local by executeBindings. The listeners hold their own reference, updated only
     * when a pass runs with a non-null activity.
     */
    @Nullable
    private MainActivity activity;
    /**
     * One cached listener per tab. Each is created on the first pass with a non-null activity and
     * reused afterwards.
     */
    private ClickRankingListener rankingListener;
    private ClickCommodityListener commodityListener;
    private ClickMyListener myListener;
    private ClickMyGameListener myGameListener;
    private ClickMainListener mainListener;

    // 0x1: activity, 0x2: full rebind
    private long dirtyFlags = 0xffffffffffffffffL;

    public MainNavigationBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // mapBindings fills 17 slots. Indexes 0 to 16 each hold one tagged view, and each tag is
        // cleared once the view is stored in its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.rankingIcon = (ImageView) bindings[2];
        this.rankingIcon.setTag(null);
        this.commodityIcon = (ImageView) bindings[6];
        this.commodityIcon.setTag(null);
        this.myIcon = (ImageView) bindings[9];
        this.myIcon.setTag(null);
        this.myGameIcon = (ImageView) bindings[12];
        this.myGameIcon.setTag(null);
        this.mainIcon = (ImageView) bindings[15];
        this.mainIcon.setTag(null);
        this.mainLabel = (TextView) bindings[3];
        this.mainLabel.setTag(null);
        this.commodityLabel = (TextView) bindings[7];
        this.commodityLabel.setTag(null);
        this.myLabel = (TextView) bindings[10];
        this.myLabel.setTag(null);
        this.myGameLabel = (TextView) bindings[13];
        this.myGameLabel.setTag(null);
        this.rankingLabel = (TextView) bindings[16];
        this.rankingLabel.setTag(null);
        this.barLayout = (LinearLayout) bindings[0];
        this.barLayout.setTag(null);
        this.mainTab = (LinearLayout) bindings[1];
        this.mainTab.setTag(null);
        this.commodityTab = (LinearLayout) bindings[11];
        this.commodityTab.setTag(null);
        this.myTab = (LinearLayout) bindings[14];
        this.myTab.setTag(null);
        this.myGameTab = (LinearLayout) bindings[5];
        this.myGameTab.setTag(null);
        this.rankingTab = (LinearLayout) bindings[8];
        this.rankingTab.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, but this call narrows the value to the full-rebind
        // bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static MainNavigationBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including a null tag, ends in a RuntimeException
        // that reports the tag found.
        if (!"layout/activity_main_navigation_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainNavigationBarBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding contains no other binding, so only its own flags decide the answer.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone is enough, because it is in both the fixed-value mask 0x2
            // and the listener mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 2 is accepted. Any other id returns false and changes nothing, and a
        // non-MainActivity value for id 2 fails the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable MainActivity activity) {
        // Null is accepted. The cached listener objects keep their old activity, but the locals in
        // executeBindings stay null, so all five tabs lose their listeners on the next pass.
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A setActivity call during the pass leaves its bit for
        // the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivity activity = this.activity;
        ClickRankingListener activityClickRankingAndroidViewViewOnClickListener = null;
        ClickCommodityListener activityClickCommodityAndroidViewViewOnClickListener = null;
        ClickMyListener activityClickMyAndroidViewViewOnClickListener = null;
        ClickMyGameListener activityClickMyGameAndroidViewViewOnClickListener = null;
        ClickMainListener activityClickMainAndroidViewViewOnClickListener = null;

        // Example: a snapshot of 0x1 (activity changed) or 0x2 (full rebind) passes the 0x3 mask.
        // With a null activity this block is skipped, and every listener local stays null.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {

                // Created once, then only re-pointed. setActivity returns the same instance, and
                // that instance is what the tab receives below.
                if (rankingListener == null) {
                    rankingListener = new ClickRankingListener();
                }
                activityClickRankingAndroidViewViewOnClickListener = rankingListener.setActivity(activity);

                if (commodityListener == null) {
                    commodityListener = new ClickCommodityListener();
                }
                activityClickCommodityAndroidViewViewOnClickListener = commodityListener.setActivity(activity);

                if (myListener == null) {
                    myListener = new ClickMyListener();
                }
                activityClickMyAndroidViewViewOnClickListener = myListener.setActivity(activity);

                if (myGameListener == null) {
                    myGameListener = new ClickMyGameListener();
                }
                activityClickMyGameAndroidViewViewOnClickListener = myGameListener.setActivity(activity);

                if (mainListener == null) {
                    mainListener = new ClickMainListener();
                }
                activityClickMainAndroidViewViewOnClickListener = mainListener.setActivity(activity);

        }
        // Full rebind only. A fixed number for each icon's size, each label's top margin and text
        // size, the bar's height and titleText's size goes to the ScaleBindingAdapters helpers. No
        // bound variable affects these values.
        if ((dirtyFlags & 0x2L) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.rankingIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.rankingIcon, 22);
            ScaleBindingAdapters.setScaledLayoutHeight(this.commodityIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.commodityIcon, 22);
            ScaleBindingAdapters.setScaledLayoutHeight(this.myIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.myIcon, 22);
            ScaleBindingAdapters.setScaledLayoutHeight(this.myGameIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.myGameIcon, 22);
            ScaleBindingAdapters.setScaledLayoutHeight(this.mainIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.mainIcon, 22);
            ScaleBindingAdapters.setScaledMarginTop(this.mainLabel, 2);
            ScaleBindingAdapters.setScaledTextSize(this.mainLabel, 8);
            ScaleBindingAdapters.setScaledMarginTop(this.commodityLabel, 2);
            ScaleBindingAdapters.setScaledTextSize(this.commodityLabel, 8);
            ScaleBindingAdapters.setScaledMarginTop(this.myLabel, 2);
            ScaleBindingAdapters.setScaledTextSize(this.myLabel, 8);
            ScaleBindingAdapters.setScaledMarginTop(this.myGameLabel, 2);
            ScaleBindingAdapters.setScaledTextSize(this.myGameLabel, 8);
            ScaleBindingAdapters.setScaledMarginTop(this.rankingLabel, 2);
            ScaleBindingAdapters.setScaledTextSize(this.rankingLabel, 8);
            ScaleBindingAdapters.setScaledLayoutHeight(this.barLayout, 49);
            ScaleBindingAdapters.setScaledTextSize(this.titleText, 13);
            // The View cast makes the compiler choose the setScaledLayoutWidth overload that takes
            // a View.
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.titleText, 14);
            ScaleBindingAdapters.setScaledLayoutHeight(this.titleText, 14);
        }
        // Shares the 0x3 mask with the creation block, so each tab gets either its current
        // listener or null. Changing which activity method a tab calls means changing the pairing
        // here, not in the listener classes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mainTab.setOnClickListener(activityClickMainAndroidViewViewOnClickListener);
            this.commodityTab.setOnClickListener(activityClickCommodityAndroidViewViewOnClickListener);
            this.myTab.setOnClickListener(activityClickMyAndroidViewViewOnClickListener);
            this.myGameTab.setOnClickListener(activityClickMyGameAndroidViewViewOnClickListener);
            this.rankingTab.setOnClickListener(activityClickRankingAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickRankingListener implements android.view.View.OnClickListener {
        /**
         * Read at click time. onClick does not check it for null; it depends on executeBindings
         * calling setActivity only inside its non-null branch.
         */
        private MainActivity activity;

        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the tab's listener.
         */
        public ClickRankingListener setActivity(MainActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to rankingTab. The clicked view is passed through unchanged.
            this.activity.clickRanking(arg0);
        }
    }
    /**
     * Same pattern as ClickRankingListener, attached to commodityTab and forwarding to
     * clickCommodity.
     */
    public static class ClickCommodityListener implements android.view.View.OnClickListener {
        private MainActivity activity;

        public ClickCommodityListener setActivity(MainActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickCommodity(arg0);
        }
    }
    /**
     * Same pattern, attached to myTab and forwarding to clickMy.
     */
    public static class ClickMyListener implements android.view.View.OnClickListener {
        private MainActivity activity;

        public ClickMyListener setActivity(MainActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickMy(arg0);
        }
    }
    /**
     * Same pattern, attached to myGameTab and forwarding to clickMyGame.
     */
    public static class ClickMyGameListener implements android.view.View.OnClickListener {
        private MainActivity activity;

        public ClickMyGameListener setActivity(MainActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickMyGame(arg0);
        }
    }
    /**
     * Same pattern, attached to mainTab and forwarding to clickMain.
     */
    public static class ClickMainListener implements android.view.View.OnClickListener {
        private MainActivity activity;

        public ClickMainListener setActivity(MainActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.clickMain(arg0);
        }
    }
}
