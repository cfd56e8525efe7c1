/*
 * Binds a fixed layout: a root LinearLayout, a TableRow, sixteen TextViews, an included title
 * layout and a TableLayout found by its id. Each view is styled through ScaleBindingAdapters. The
 * constructor maps the view tree into a 20-slot array and keeps typed references. It then calls
 * invalidateAll, which sets the full-rebind bit, invalidates the title binding and schedules a
 * pass. executeBindings takes the dirty flags under a lock and applies padding and text size only
 * when the full-rebind bit is set, but it forwards to the title binding on every pass. A change
 * reported by the title binding sets only bit 0, so it never reapplies the styling.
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

public class FantasyCustomizedViewTableFootballBinding extends ViewDataBinding {
    /**
     * Include table for the title layout; the size 20 matches the number of slots mapBindings
     * fills in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    /**
     * Maps the table_layout id to slot 19, so mapBindings finds that view by its id rather than by
     * a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included title layout, taken from slot 18 and registered as a contained
     * binding, so its changes reach onFieldChange under local field id 0.
     */
    @Nullable
    public final LayoutDataItemTitleBinding titleItem;
    /**
     * Taken from slot 19 through its id; unlike the tagged views, its tag is not reset in the
     * constructor.
     */
    @NonNull
    public final TableLayout table;
    /**
     * Root in slot 0, which is also the parent index given for the included title layout in the
     * static block.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Row that gets top and bottom padding on a full rebind.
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
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    /**
     * mboundView2 through mboundView17 are sixteen text cells, and each gets left and right
     * padding and a text size on a full rebind. A new cell needs a field, a slot in the
     * constructor and its calls in executeBindings.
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
        // The title layout is included under the view at index 0, and its binding lands at index
        // 18; these indexes must agree with the casts in the constructor.
        sIncludes.setIncludes(0, new String[]{"layout_data_item_title"}, new int[]{18},
                new int[]{R.layout.layout_data_item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_layout, 19);
    }

    public FantasyCustomizedViewTableFootballBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        // The 1 is the count of observed local fields; only the title binding is observed, as id
        // 0, matching onFieldChange.
        super(paramDataBindingComponent, paramView, 1);
        // Walks the view tree once and returns 20 slots: 0 to 17 come from binding tags, 18 holds
        // the included title binding and 19 holds the table found by id.
        Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 20, sIncludes, sViewsWithIds);
        this.titleItem = (LayoutDataItemTitleBinding) arrayOfObject[18];
        // Registers the title binding as a child, so its change notifications are routed to this
        // object's onFieldChange.
        setContainedBinding(this.titleItem);
        this.mboundView0 = (LinearLayout) arrayOfObject[0];
        // Clears the mapping tag once the view is captured; the same step follows every tagged
        // view below.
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
        this.mboundView15 = (TextView) arrayOfObject[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) arrayOfObject[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) arrayOfObject[17];
        this.mboundView17.setTag(null);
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
        this.table = (TableLayout) arrayOfObject[19];
        // Tags the root with this binding, so the root view can be tied back to it.
        setRootTag(paramView);
        // Replaces the initial -1 flags with 2, so the first executeBindings applies all styling,
        // and schedules that pass.
        invalidateAll();
    }

    @NonNull
    public static FantasyCustomizedViewTableFootballBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent) {
        // Accepts only a root whose tag equals this exact layout tag. Any other tag, including
        // null, throws a RuntimeException that names the tag it found.
        if (!"layout/activity_fantasy_customized_view_table_football_0".equals(paramView.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
        return new FantasyCustomizedViewTableFootballBinding(paramDataBindingComponent, paramView);
    }

    /**
     * Field id 0 sets bit 0 and returns true to report a change. Any other id leaves the flags
     * alone and returns false.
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
        // Reads and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit for the next pass and is not wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Styling depends only on bit 1. After a title change alone the flags are 0x1, and 0x1 &
        // 0x2 is 0, so this block is skipped. After invalidateAll they are 0x2, and every call
        // below runs.
        if ((dirtyFlags & 0x2) != 0L) {
            // The row gets 10 for top and bottom padding; each cell below gets 10 for left and
            // right padding and 13 for text size, all passed through ScaleBindingAdapters.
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
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView15, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView15, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView15, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView16, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView16, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView16, 13);
            ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView17, 10);
            ScaleBindingAdapters.setScaledPaddingRight(this.mboundView17, 10);
            ScaleBindingAdapters.setScaledTextSize(this.mboundView17, 13);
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
        // Runs on every pass whatever the flags were, so the title binding updates even when the
        // styling block was skipped.
        executeBindingsOn(this.titleItem);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this object's own flags under the same lock the writers use; if none are set, the
        // answer comes from the title binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return this.titleItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing it in clears bit 0; the title binding is invalidated
            // directly on the next line.
            this.mDirtyFlags = 2L;
        }
        // The title is invalidated before the rebind is requested, so both bindings are dirty when
        // the pass runs and hasPendingBindings reports true.
        this.titleItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Local field id 0 is the title binding registered in the constructor; every other id
        // falls through and returns false.
        switch (paramInt1) {
            case 0:
                return onChangeTitleItem((LayoutDataItemTitleBinding) paramObject, paramInt2);
        }
        return false;
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        // Accepts any variable id and value, stores nothing and returns true every time, so
        // setting a variable changes no flags and schedules no pass.
        return true;
    }
}
