/*
 * Binds a layout made of a root LinearLayout, a TableRow, thirteen TextViews, an included title
 * layout and a TableLayout looked up by id. The constructor fills a 17-slot array from the view
 * tree and then calls invalidateAll to mark a full rebind and schedule it. executeBindings
 * snapshots and clears the dirty flags under a lock. When bit 1 is set, it pads the row, pads
 * every cell and sets each cell's text size through ScaleBindingAdapters, and it always finishes
 * with the title binding's own pass. Title changes arrive through onFieldChange and set only bit
 * 0.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class FantasyCustomizedViewTableKogBinding extends ViewDataBinding {
    /**
     * Sized 17, the same count passed to mapBindings, and describes the one included title layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Gives the table_layout id slot 16, the last slot, so that view is found by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Included title binding from slot 15; it is the only observed child, and invalidateAll,
     * hasPendingBindings and executeBindings all delegate to it.
     */
    @Nullable
    public final LayoutDataItemTitleBinding titleItem;
    /**
     * Found through sViewsWithIds, so the constructor does not reset its tag as it does for the
     * tagged views.
     */
    @NonNull
    public final TableLayout table;
    /**
     * Slot 0 root and the parent of the included title layout.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Receives top and bottom padding when bit 1 is set.
     */
    @NonNull
    private final TableRow mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    /**
     * mboundView2 through mboundView14 are thirteen cells styled alike in executeBindings; adding
     * a cell means adding a field, a slot and its three adapter calls.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // bit 0: included title binding changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        // Places the title layout under index 0 and stores its binding at index 15, the slot read
        // by the constructor.
        sIncludes.setIncludes(0, new String[]{"layout_data_item_title"}, new int[]{15},
                new int[]{R.layout.layout_data_item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_layout, 16);
    }

    public FantasyCustomizedViewTableKogBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        // One observed local field: the title binding, which onFieldChange handles under id 0.
        super(paramDataBindingComponent, paramView, 1);
        // Slots 0 to 14 come from binding tags, 15 is the included binding and 16 is the table
        // matched by id.
        Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 17, sIncludes, sViewsWithIds);
        this.titleItem = (LayoutDataItemTitleBinding) arrayOfObject[15];
        // Links the title binding as a child, so its notifications arrive in onFieldChange.
        setContainedBinding(this.titleItem);
        this.mboundView0 = (LinearLayout) arrayOfObject[0];
        // Drops the mapping tag after capture; each tagged view below gets the same reset.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TableRow) arrayOfObject[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) arrayOfObject[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) arrayOfObject[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) arrayOfObject[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) arrayOfObject[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) arrayOfObject[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) arrayOfObject[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) arrayOfObject[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) arrayOfObject[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) arrayOfObject[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) arrayOfObject[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) arrayOfObject[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) arrayOfObject[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) arrayOfObject[9];
        this.mboundView9.setTag(null);
        this.table = (TableLayout) arrayOfObject[16];
        // Stores this binding on the root view, so the root can be tied back to this object.
        setRootTag(paramView);
        // Turns the starting -1 flags into 2 and schedules a pass, so the first executeBindings
        // runs the styling block.
        invalidateAll();
    }

    @NonNull
    public static FantasyCustomizedViewTableKogBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent) {
        // The tag must match this layout's tag string exactly; a different or null tag ends in a
        // RuntimeException that carries the tag it found.
        if (!"layout/activity_fantasy_customized_view_table_kog_0".equals(paramView.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
        return new FantasyCustomizedViewTableKogBinding(paramDataBindingComponent, paramView);
    }

    /**
     * Only field id 0 counts as a change: it sets bit 0 and returns true. Other ids return false
     * and leave the flags unchanged.
     */
    private boolean onChangeTitleItem(LayoutDataItemTitleBinding paramLayoutDataItemTitleBinding, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together means a notification during the pass sets a new
        // bit that survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 1 triggers styling. Flags of 0x1 from a title change give 0x1 & 0x2 = 0, so
        // nothing here runs; flags of 0x2 after invalidateAll run every call.
        if ((dirtyFlags & 0x2) != 0L) {
            // Padding value 10 goes to the row's bottom and top; each cell then gets 10 left, 10
            // right and text size 13 through ScaleBindingAdapters.
            ScaleBindingAdapters.setScaledPaddingBottom(this.mboundView1, 10);
            ScaleBindingAdapters.setScaledPaddingTop(this.mboundView1, 10);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView10, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView10, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView10, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView11, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView11, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView11, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView12, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView12, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView12, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView13, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView13, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView13, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView14, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView14, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView14, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView2, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView2, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView3, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView3, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView3, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView4, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView4, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView4, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView5, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView5, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView5, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView6, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView6, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView6, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView7, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView7, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView7, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView8, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView8, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView8, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView9, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView9, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView9, 13);
        }
        // Not inside the flag check, so the title binding gets its pass every time.
        executeBindingsOn(this.titleItem);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set; otherwise it defers to the title binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return this.titleItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 rather than OR-ing, dropping bit 0, while the next line
            // invalidates the title itself.
            this.mDirtyFlags = 2L;
        }
        // Done before requestRebind, so the scheduled pass finds both this binding and the title
        // dirty.
        this.titleItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Id 0 is the title binding; unknown ids return false.
        switch (paramInt1) {
            case 0:
                return onChangeTitleItem((LayoutDataItemTitleBinding) paramObject, paramInt2);
        }
        return false;
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        // Ignores the id and value and always returns true, so no variable is stored and no rebind
        // follows.
        return true;
    }
}
