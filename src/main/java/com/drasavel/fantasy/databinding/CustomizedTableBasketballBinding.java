/*
 * Binds a layout made of a root LinearLayout, a TableRow, 23 TextViews, an included title layout
 * and a TableLayout found by id, and styles them with fixed values. The constructor fills a
 * 27-slot array through mapBindings, assigns each slot to a typed field, clears the binding tags,
 * registers the title binding as its child and calls invalidateAll. That call sets bit 0x2, so the
 * first executeBindings pass gives the row top and bottom padding and gives each TextView left and
 * right padding plus a text size. Bit 0x1 is set when the title binding reports field 0 changing;
 * it marks the binding as pending but does not trigger the styling. The title binding is executed
 * at the end of every pass.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class CustomizedTableBasketballBinding extends android.databinding.ViewDataBinding  {

    /**
     * The include description is built once in the static block and shared by all instances.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map for views that are located by resource id instead of by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count is 27: 0 is the LinearLayout, 1 is the TableRow, 2–24 are TextViews, 25
        // is the title binding and 26 is the table layout. The constructor passes the same 27 to
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(27);
        // The include is a child of the view at index 0, and its binding occupies slot 25,
        // inflated from layout_data_item_title.
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_item_title"},
            new int[] {25},
            new int[] {R.layout.layout_data_item_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // table_layout goes to slot 26 through its id; it carries no binding tag, so no
        // setTag(null) is applied to it.
        sViewsWithIds.put(R.id.table_layout, 26);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This row is the only view padded vertically; it gets top and bottom padding but no text
     * size.
     */
    @android.support.annotation.NonNull
    private final android.widget.TableRow mboundView1;
    /**
     * Fields follow string order of their names, so 10–19 precede 2 and 20–24 follow it; all 23
     * TextViews are styled the same way.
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
    private final android.widget.TextView mboundView18;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView19;
    /**
     * mboundView2 falls between 19 and 20 only because of name ordering; it is the first TextView
     * slot in the array.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView20;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView21;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView22;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView23;
    /**
     * The highest tagged slot; the title binding and table layout sit just past it, at 25 and 26.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView24;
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
     * The title binding, watched as local field 0; onFieldChange casts the reported object to this
     * type.
     */
    @Nullable
    public final com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding titleItem;
    /**
     * Found by id, and never styled or re-tagged by this class.
     */
    @android.support.annotation.NonNull
    public final android.widget.TableLayout tableLayout;

    /**
     * bind() validates the root's tag before this runs. The constructor assigns every final field
     * and ends by scheduling the first pass.
     */
    public CustomizedTableBasketballBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument, 1, is the number of local fields this binding observes, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings returns views and the include binding indexed by their layout numbers, so
        // each cast below relies on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.titleItem = (com.drasavel.fantasy.databinding.LayoutDataItemTitleBinding) bindings[25];
        // Registers this binding as the container of titleItem, so rebind requests from the child
        // come through here.
        setContainedBinding(this.titleItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on; the same step follows each tagged view
        // assignment.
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
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Slots 20–24 are mapped like the others; each needs a matching styling group in
        // executeBindings, or it keeps its layout padding and size.
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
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
        // No setTag(null) follows here, because slot 26 was found by id rather than by tag.
        this.tableLayout = (android.widget.TableLayout) bindings[26];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Sets flags to 0x2 and schedules the first pass, so the styling is applied without any
        // caller action.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it, so a pending 0x1 is discarded. The title binding is
     * invalidated as well before a rebind is requested.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleItem.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags first, then asks the title binding. Flags of 0x1 give true, and
     * flags of 0 with an idle title give false.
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
     * Nothing is stored from variable, and true comes back for every variableId.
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
     * For fieldId 0 it ORs in 0x1 and returns true so a rebind follows; any other fieldId returns
     * false.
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
        // Only 0x2 triggers styling. For example, flags of 0x3 style all 24 views, while flags of
        // 0x1 skip straight to the title binding.
        if ((dirtyFlags & 0x2L) != 0) {
                    // The row receives padding 10 at top and bottom, and every TextView group
                    // below sets left and right padding to 10 and text size to 13 through
                    // ScaleBindingAdapters.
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

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView18, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView18, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView18, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView19, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView19, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView19, (int) 13);

                    // The groups run in the same name order as the fields, so mboundView2 is
                    // styled between 19 and 20.
                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView2, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView2, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView2, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView20, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView20, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView20, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView21, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView21, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView21, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView22, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView22, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView22, (int) 13);

                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView23, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView23, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView23, (int) 13);

                    // mboundView24 is the last group for the 20–24 range, after which the 3–9
                    // groups follow.
                    ScaleBindingAdapters.setScaledPaddingLeft(this.mboundView24, (int) 10);
                    ScaleBindingAdapters.setScaledPaddingRight(this.mboundView24, (int) 10);
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView24, (int) 13);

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
                    // After this block closes, executeBindingsOn(titleItem) runs on every pass,
                    // whether or not the styling block ran.
                    ScaleBindingAdapters.setScaledTextSize(this.mboundView9, (int) 13);
        }
        // batch finished
        executeBindingsOn(titleItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root's tag must equal the basketball layout marker, or a RuntimeException is thrown. For
     * example, an untagged view produces a message ending in ":null", because equals(null) is
     * false. On a match it returns a new binding, whose constructor schedules the first pass.
     */
    @android.support.annotation.NonNull
    public static com.drasavel.fantasy.databinding.CustomizedTableBasketballBinding bind(@android.support.annotation.NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_fantasy_customized_view_table_basketball_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.drasavel.fantasy.databinding.CustomizedTableBasketballBinding(bindingComponent, view);
    }
}
