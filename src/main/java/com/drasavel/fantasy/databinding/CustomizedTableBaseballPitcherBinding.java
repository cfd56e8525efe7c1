/*
 * Binds a layout made of a root LinearLayout, a TableRow, 11 TextViews, an included title layout
 * and a TableLayout found by id. The constructor maps the views into a 15-slot array, clears their
 * binding tags and invalidates everything. The first executeBindings pass therefore gives the row
 * vertical padding and gives each TextView horizontal padding and a text size. mDirtyFlags is
 * guarded by this object's lock: bit 0x2 drives the styling pass, and bit 0x1 notes a title
 * change; the title binding is executed after every pass.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class CustomizedTableBaseballPitcherBinding extends android.databinding.ViewDataBinding  {

    /**
     * Holds the one include and is shared by every instance.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count is 15: indices 0–12 are tagged views, 13 is the title binding and 14 is
        // the table layout. mapBindings receives the same count, so both must change together.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include belongs to the view at index 0 and fills slot 13 from
        // layout_data_item_title.
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_item_title"},
            new int[] {13},
            new int[] {R.layout.layout_data_item_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // table_layout is looked up by id into slot 14; it has no binding tag to clear later.
        sViewsWithIds.put(R.id.table_layout, 14);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This row gets only top and bottom padding.
     */
    @android.support.annotation.NonNull
    private final android.widget.TableRow mboundView1;
    /**
     * The TextViews appear in name order (10–12, then 2–9), and all 11 are styled alike.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView12;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Observed as local field 0, so a change in the title binding reaches onFieldChange.
     */
    @Nullable
    public final com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding titleItem;
    @android.support.annotation.NonNull
    public final android.widget.TableLayout tableLayout;

    public CustomizedTableBaseballPitcherBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of observed local fields, here just titleItem.
        super(bindingComponent, root, 1);
        // Each index below matches a tag number in the layout; a renumbered tag would make the
        // casts pick the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.titleItem = (com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding) bindings[13];
        // Makes this binding the title binding's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.titleItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find this view, as is done for each tagged
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TableRow) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tableLayout = (android.widget.TableLayout) bindings[14];
        // Ties this binding to the root view so it can be found from the view.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, discarding a pending 0x1. It then invalidates the title binding
     * and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work from either this binding's flags or the title binding; with the flags
     * at 0 and the title idle, it returns false.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The value is not stored, and every variableId yields true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleItem((com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and asks for a rebind; any other fieldId returns false with the flags
     * unchanged.
     */
    private boolean onChangeTitleItem(com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding TitleItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Styling runs only when 0x2 is present. With flags 0x3 it runs, but with flags 0x1 it
        // does not.
        if ((dirtyFlags & 0x2L) != 0) {
                    // The padding and size numbers are fixed literals handed to
                    // ScaleBindingAdapters; the row gets vertical padding and each TextView gets
                    // horizontal padding plus size 13.
                    ScaleBindingAdapters.setScaledPaddingBottom(this.mboundView1, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingTop(this.mboundView1, (int) 10);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView10, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView10, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView10, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView11, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView11, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView11, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView12, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView12, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView12, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView2, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView2, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView2, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView3, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView3, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView3, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView4, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView4, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView4, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView5, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView5, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView5, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView6, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView6, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView6, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView7, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView7, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView7, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView8, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView8, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView8, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView9, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView9, (int) 10);
                    // After this block, the title binding is executed on every pass, whether or
                    // not styling ran.
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView9, (int) 13);
        }
        // batch finished
        executeBindingsOn(titleItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The tag must equal the pitcher layout marker, or a RuntimeException naming the actual tag is
     * thrown; an untagged view reports "null". On a match it returns a new binding, which
     * schedules its first pass.
     */
    @android.support.annotation.NonNull
    public static com.drasavel.fantasy.databinding.CustomizedTableBaseballPitcherBinding bind(@android.support.annotation.NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_fantasy_customized_view_table_baseball_pitcher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.drasavel.fantasy.databinding.CustomizedTableBaseballPitcherBinding(bindingComponent, view);
    }
}
