/*
 * Binds a match row that shows two team names with logos, a contest name and a status line, and
 * embeds an ItemMainParentBinding for the shared parent header. Callers hand in a Match and an
 * ItemMain through setMatch, setItemMain or setVariable; each setter observes the object, marks a
 * dirty bit and requests a rebind. Change callbacks from the Match, the ItemMain and the
 * ItemMain's expanded ContestExpanded arrive through onFieldChange and set further dirty bits.
 * executeBindings reads the bits once, rewrites only the affected texts, passes itemMain to the
 * embedded binding and then runs that binding's pending work.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.model.entity.ContestExpanded;
import com.drasavel.fantasy.model.entity.ItemMain;
import com.drasavel.fantasy.model.entity.Match;

public class ItemMainChildContestMatchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots are mapped from the layout; slot 0, the root layout, holds one included
        // layout, which lands in slot 9 and becomes itemMainParentBinding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"item_main_fragment_parent"},
            new int[] {9},
            new int[] { com.drasavel.fantasy.R.layout.item_main_fragment_parent});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView hostLogo;
    @NonNull
    public final android.widget.ImageView guestLogo;
    /**
     * invalidateAll, hasPendingBindings and executeBindings use this without a null check, so the
     * layout must supply the include in slot 9.
     */
    @Nullable
    private final com.drasavel.fantasy.databinding.ItemMainParentBinding itemMainParentBinding;
    @NonNull
    private final android.widget.LinearLayout contestLayout;
    @NonNull
    private final android.widget.RelativeLayout hostLayout;
    @NonNull
    private final android.widget.RelativeLayout guestLayout;
    @NonNull
    private final android.widget.TextView hostName;
    @NonNull
    private final android.widget.TextView guestName;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView contestName;
    // variables
    @Nullable
    private Match mMatch;
    /**
     * Read only in executeBindings; a null item leaves the contest name null and is passed to the
     * embedded binding as is.
     */
    @Nullable
    private ItemMain mItemMain;

    public ItemMainChildContestMatchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields: 0 for the match, 1 for the expanded
        // contest and 2 for the item.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.hostLogo = (android.widget.ImageView) bindings[6];
        this.hostLogo.setTag(null);
        this.guestLogo = (android.widget.ImageView) bindings[4];
        this.guestLogo.setTag(null);
        this.itemMainParentBinding = (com.drasavel.fantasy.databinding.ItemMainParentBinding) bindings[9];
        setContainedBinding(this.itemMainParentBinding);
        this.contestLayout = (android.widget.LinearLayout) bindings[0];
        this.contestLayout.setTag(null);
        this.hostLayout = (android.widget.RelativeLayout) bindings[1];
        this.hostLayout.setTag(null);
        this.guestLayout = (android.widget.RelativeLayout) bindings[3];
        this.guestLayout.setTag(null);
        this.hostName = (android.widget.TextView) bindings[5];
        this.hostName.setTag(null);
        this.guestName = (android.widget.TextView) bindings[7];
        this.guestName.setTag(null);
        this.statusText = (android.widget.TextView) bindings[8];
        this.statusText.setTag(null);
        this.contestName = (android.widget.TextView) bindings[2];
        this.contestName.setTag(null);
        setRootTag(root);
        // Called last because invalidateAll reaches itemMainParentBinding; it also replaces the
        // all-ones initial dirty value with the layout bit 0x40 alone.
        invalidateAll();
    }

    @NonNull
    public static ItemMainChildContestMatchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with no tag at all, throws a RuntimeException
        // before any binding is built.
        if (!"layout/item_main_fragment_child_contest_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainChildContestMatchBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 match, 0x2 expanded contest, 0x4 itemMain, 0x8 host name, 0x10
                // guest name, 0x20 contest name, 0x40 layout values. Every mask in executeBindings
                // contains 0x40, so this one bit forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        // The embedded binding is reset too, since its sizes and name text sit under its own dirty
        // bits.
        itemMainParentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemMainParentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of the wrong type for a handled
        // id fails at the cast.
        if (232 == variableId) { // match
            setMatch((Match) variable);
        }
        else if (208 == variableId) { // itemMain
            setItemMain((ItemMain) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatch(@Nullable Match Match) {
        // Moves the listener for local field 0 onto the new match, so its later property changes
        // reach onChangeMatch.
        updateRegistration(0, Match);
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    public void setItemMain(@Nullable ItemMain ItemMain) {
        updateRegistration(2, ItemMain);
        this.mItemMain = ItemMain;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatch((Match) object, fieldId);
            case 1 :
                return onChangeExpandedContest((ContestExpanded) object, fieldId);
            case 2 :
                return onChangeItemMain((ItemMain) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatch(Match Match, int fieldId) {
        // Field id 0 means any property changed, so the whole match bit is set; a single name
        // change sets only its own bit, which reaches just one of the two name masks.
        if (fieldId == 0) { // any property
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) { // hostTeamName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 167) { // guestTeamName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedContest(ContestExpanded ExpandedContest, int fieldId) {
        if (fieldId == 0) { // any property
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 88) { // contestName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMain(ItemMain ItemMain, int fieldId) {
        if (fieldId == 0) { // any property
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 127) { // expandedContest
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits raised while binding
            // trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String matchHostTeamName = null;
        com.drasavel.fantasy.model.entity.Match match = mMatch;
        com.drasavel.fantasy.model.entity.ContestExpanded itemMainExpandedContest = null;
        java.lang.String matchGuestTeamName = null;
        com.drasavel.fantasy.model.entity.ItemMain itemMain = mItemMain;
        java.lang.String itemMainExpandedContestContestName = null;

        // Mask 0x51 covers match, guest name or layout; for example, a guest name change sets
        // 0x10, so only this read and the guest text update run.
        if ((dirtyFlags & 0x51L) != 0) {


                if (match != null) {
                    // read match.guestTeamName
                    matchGuestTeamName = match.getGuestTeamName();
                }
        }
        // Mask 0x49 covers match, host name or layout; a null match leaves the name null, and the
        // null is written to the view.
        if ((dirtyFlags & 0x49L) != 0) {


                if (match != null) {
                    // read match.hostTeamName
                    matchHostTeamName = match.getHostTeamName();
                }
        }
        // Mask 0x66 covers itemMain, its expanded contest, the contest name or layout; a null item
        // or contest leaves the contest name null.
        if ((dirtyFlags & 0x66L) != 0) {



                    // read expandedContest
                    itemMainExpandedContest = (itemMain != null) ? itemMain.getExpandedContest() : null;
                    // Registering again on each pass keeps local field 1 on the current contest,
                    // so name changes on a replacement contest still reach
                    // onChangeExpandedContest.
                    updateRegistration(1, itemMainExpandedContest);


                if (itemMainExpandedContest != null) {
                    // read expandedContest.contestName
                    itemMainExpandedContestContestName = itemMainExpandedContest.getContestName();
                }
        }
        // The fixed scaled sizes, margins and paddings are applied only under the layout bit, so
        // value changes never redo them.
        if ((dirtyFlags & 0x40L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.hostLogo, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.hostLogo, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.guestLogo, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.guestLogo, 32);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.contestLayout, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.hostLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.hostLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.hostLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.hostLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.hostLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.guestLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.guestLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.hostName, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.hostName, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.guestName, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.guestName, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.statusText, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.contestName, 11);
        }
        // Mask 0x44: a new itemMain or a full invalidation forwards the item, and the embedded
        // setter marks its own dirty bits.
        if ((dirtyFlags & 0x44L) != 0) {

            this.itemMainParentBinding.setItemMain(itemMain);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hostName, matchHostTeamName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestName, matchGuestTeamName);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contestName, itemMainExpandedContestContestName);
        }
        // Flushes the embedded binding in the same pass, after its item was set above.
        executeBindingsOn(itemMainParentBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): match
        flag 1 (0x2L): itemMain.expandedContest
        flag 2 (0x4L): itemMain
        flag 3 (0x8L): match.hostTeamName
        flag 4 (0x10L): match.guestTeamName
        flag 5 (0x20L): itemMain.expandedContest.contestName
        flag 6 (0x40L): null
    flag mapping end*/
}
