/*
 * Binds one football history row, where a PlayerHistory and a Context fill a match-time text, a
 * status text and a result text. The match time is reformatted through DateUtils, the result comes
 * from PlayerStatsUtil, and the status text is written by a custom binding adapter. The history is
 * observed under local id 0, so its property changes set dirty bits, while the context changes
 * only through its setter. executeBindings snapshots and clears the bits and rewrites only the
 * affected views; the scaled text sizes are applied only on a full invalidation.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FantasyHistoryFootballItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null because there are no included layouts and no id-only views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView matchTimeText;
    @NonNull
    private final android.widget.TextView infoText;
    @NonNull
    private final android.widget.TextView resultText;
    // variables
    @Nullable
    private com.drasavel.fantasy.model.entity.PlayerHistory mHistory;
    /**
     * The context is not registered for change callbacks, so a new one takes effect only through
     * setContext.
     */
    @Nullable
    private android.content.Context mContext;

    /**
     * The super call reserves one observable slot, local id 0, for the history. mapBindings
     * returns four views by tag number, and their tags are cleared after capture.
     */
    public FantasyHistoryFootballItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.matchTimeText = (android.widget.TextView) bindings[1];
        this.matchTimeText.setTag(null);
        this.infoText = (android.widget.TextView) bindings[2];
        this.infoText.setTag(null);
        this.resultText = (android.widget.TextView) bindings[3];
        this.resultText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FantasyHistoryFootballItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries the expected tag. Any other view throws a
        // RuntimeException here.
        if (!"layout/item_activity_fantasy_customized_view_history_football_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FantasyHistoryFootballItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask in executeBindings, so setting it alone recomputes all
                // three texts and reapplies the text sizes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 176 maps to the history and 92 to the context. Any other id returns false.
        if (176 == variableId) {
            setHistory((com.drasavel.fantasy.model.entity.PlayerHistory) variable);
        }
        else if (92 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHistory(@Nullable com.drasavel.fantasy.model.entity.PlayerHistory History) {
        // Re-registering under local id 0 detaches the observer from any previous history object.
        updateRegistration(0, History);
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0xb, so a new context refreshes the status and result
            // texts but not the match time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistory((com.drasavel.fantasy.model.entity.PlayerHistory) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistory(com.drasavel.fantasy.model.entity.PlayerHistory History, int fieldId) {
        // Field id 0 means all properties changed, so it is handled like replacing the history.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 239) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so that changes during this pass
            // schedule a further pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyMatchTimeJavaLangObjectNullInstance = null;
        java.lang.String contextStringResultString = null;
        com.drasavel.fantasy.model.entity.PlayerHistory history = mHistory;
        android.content.Context context = mContext;

        if ((dirtyFlags & 0xfL) != 0) {

                // formatDate is called even when the history is null, in which case it receives a
                // null match time. It converts from the full date-time pattern to month-day.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (history != null) {
                            // read History.matchTime
                            historyMatchTimeJavaLangObjectNullInstance = history.getMatchTime();
                        }

                        // read com.drasavel.fantasy.util.DateUtils.formatDate(History.matchTime, "yyyy-MM-dd HH:mm:ss", "MM-dd")
                        historyMatchTimeJavaLangObjectNullInstance = com.drasavel.fantasy.util.DateUtils.formatDate(historyMatchTimeJavaLangObjectNullInstance, "yyyy-MM-dd HH:mm:ss", "MM-dd");
                }
                // Both the context and the history may be null here, and they are passed as they
                // are.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read com.drasavel.fantasy.util.PlayerStatsUtil.getFootballPlayTime(context, History)
                        contextStringResultString = com.drasavel.fantasy.util.PlayerStatsUtil.getFootballPlayTime(context, history);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.matchTimeText, historyMatchTimeJavaLangObjectNullInstance);
        }
        // Bit 0x8 is set by invalidateAll and by no setter or callback, so these text sizes are
        // applied on the first bind and after full invalidations only.
        if ((dirtyFlags & 0x8L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.matchTimeText, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.infoText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.resultText, 11);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The status text is written by the adapter directly from the context and the history,
            // rather than from a string computed above.
            com.drasavel.fantasy.util.ViewBindingAdapters.setFirstPlayerStatusText(this.infoText, context, history);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, contextStringResultString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): context
        flag 2 (0x4L): history.matchTime
        flag 3 (0x8L): null
        flag mapping end*/
}
