/*
 * Binds a layout made of a root LinearLayout, a TableRow, 16 TextViews, an included title layout
 * and a TableLayout found by id, and styles them with fixed values. The constructor maps the views
 * into a 20-slot array and clears their binding tags. It then calls invalidateAll, so the first
 * executeBindings pass gives the row vertical padding and gives each TextView horizontal padding
 * and a text size. Dirty state lives in mDirtyFlags and is guarded by synchronizing on this: bit
 * 0x2 requests the styling pass, and bit 0x1 records a change reported by the title binding, which
 * is executed after every pass.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class CustomizedTableBaseballDefaultBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the single included layout; it is built once in the static block and shared by
     * every instance of this class.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to array slots for views that carry no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count is 20: indices 0–17 hold tagged views, 18 holds the title binding and 19
        // holds the table layout. The same count is passed to mapBindings, so adding a view means
        // raising both numbers.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the view at index 0, and its binding is stored in slot 18,
        // inflated from layout_data_item_title.
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_item_title"},
            new int[] {18},
            new int[] {R.layout.layout_data_item_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // table_layout is found by its resource id rather than by a tag and lands in slot 19,
        // which is why the constructor never clears a tag on it.
        sViewsWithIds.put(R.id.table_layout, 19);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This row only ever receives top and bottom padding in executeBindings.
     */
    @android.support.annotation.NonNull
    private final android.widget.TableRow mboundView1;
    /**
     * The TextViews are declared in name order, so 10–17 come before 2–9; all 16 get identical
     * styling.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView12;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView13;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView14;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView15;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView16;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView17;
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
     * The child binding for the included title; it is observed as local field 0, so its changes
     * reach onFieldChange.
     */
    @Nullable
    public final com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding titleItem;
    @android.support.annotation.NonNull
    public final android.widget.TableLayout tableLayout;

    /**
     * bind() checks the root's tag before calling this, and the constructor ends by scheduling the
     * first pass.
     */
    public CustomizedTableBaseballDefaultBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 tells the base class that this binding observes one local field, titleItem, with
        // id 0.
        super(bindingComponent, root, 1);
        // Array positions follow the tag numbers in the layout, so each cast below depends on that
        // numbering matching the view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.titleItem = (com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding) bindings[18];
        // Makes this binding the container of titleItem, so rebind requests from the child are
        // routed through this binding.
        setContainedBinding(this.titleItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings matched; the same step is repeated for each
        // tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TableRow) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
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
        this.tableLayout = (android.widget.TableLayout) bindings[19];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, so a newly bound view gets its padding and text size
        // without any further call.
        invalidateAll();
    }

    /**
     * This assigns the flags rather than ORing them: afterwards only 0x2 is set and any pending
     * 0x1 is dropped. The title binding is then invalidated too, and a rebind is requested.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any bit of this binding is set or the title binding reports pending work.
     * For example, flags of 0x1 after a title change give true even though the next pass skips the
     * styling block.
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
     * No field receives variable, and the result is true for every variableId.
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
     * Only fieldId 0 sets bit 0x1 and returns true; any other fieldId leaves the flags untouched.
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
        // Only bit 0x2, set by invalidateAll, triggers the styling. After a title-only change the
        // flags are 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                    // The row gets padding 10 top and bottom, and each TextView below gets padding
                    // 10 left and right with text size 13, all through ScaleBindingAdapters.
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

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView13, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView13, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView13, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView14, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView14, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView14, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView15, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView15, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView15, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView16, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView16, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView16, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView17, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView17, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView17, (int) 13);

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
                    // Once this block closes, executeBindingsOn(titleItem) runs on every pass, so
                    // the title is executed even when the flags held only 0x1 or nothing.
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView9, (int) 13);
        }
        // batch finished
        executeBindingsOn(titleItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Rejects any view whose tag differs from the layout marker. For example, an untagged view
     * throws with a message ending in ":null", because equals(null) is false. Otherwise it builds
     * a new binding, which maps the views and schedules the first pass.
     */
    @android.support.annotation.NonNull
    public static com.drasavel.fantasy.databinding.CustomizedTableBaseballDefaultBinding bind(@android.support.annotation.NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_fantasy_customized_view_table_baseball_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.drasavel.fantasy.databinding.CustomizedTableBaseballDefaultBinding(bindingComponent, view);
    }
}
