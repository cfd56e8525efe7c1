/*
 * Binds the football lineup fragment layout. It has no variables and observes no fields, so
 * binding only applies fixed sizing values to its scroll views, table header, legend and text
 * views. The constructor maps sixteen views, fourteen by binding tag and two by id, and then calls
 * invalidateAll. The next executeBindings consumes the single dirty bit and passes each base value
 * to ScaleBindingAdapters. Public fields expose the lineup widget, indicator, table, list and two
 * text views to the code that holds this binding.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.widget.LineupFootball;
import com.drasavel.fantasy.widget.LineupIndicator;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class FragmentFootballLineupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Only the lineup widget and the recycler view are found by id, at slots 14 and 15; slots
        // 0 to 13 come from binding tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.football_lineup, 14);
        viewIds.put(R.id.recycler_view, 15);
    }

    @NonNull
    public final LineupFootball lineup;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final LineupIndicator indicator;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TableLayout lineupTable;
    @NonNull
    public final TextView footerText;
    /**
     * It holds -1 until the constructor's invalidateAll sets 0x1, the one bit this binding tests.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final NestedScrollView rootScrollView;
    @NonNull
    private final LinearLayout summaryLayout;
    @NonNull
    private final TextView summaryTitle;
    @NonNull
    private final TableRow headerRow;
    @NonNull
    private final TextView firstHeader;
    @NonNull
    private final TextView secondHeader;
    @NonNull
    private final TextView thirdHeader;
    @NonNull
    private final TextView fourthHeader;
    @NonNull
    private final RelativeLayout legendLayout;

    public FragmentFootballLineupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root scroll view at 0, its tagged children at 1 to 13, and the two
        // id-located views.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewIds);
        // The two id-located views, this one and the recycler view below, keep their tags; every
        // tagged view has its binding tag cleared after mapping.
        this.lineup = (LineupFootball) bindings[14];
        this.scrollView = (HorizontalScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.indicator = (LineupIndicator) bindings[2];
        this.indicator.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.summaryLayout = (LinearLayout) bindings[11];
        this.summaryLayout.setTag(null);
        this.summaryTitle = (TextView) bindings[12];
        this.summaryTitle.setTag(null);
        this.headerRow = (TableRow) bindings[4];
        this.headerRow.setTag(null);
        this.firstHeader = (TextView) bindings[5];
        this.firstHeader.setTag(null);
        this.secondHeader = (TextView) bindings[6];
        this.secondHeader.setTag(null);
        this.thirdHeader = (TextView) bindings[7];
        this.thirdHeader.setTag(null);
        this.fourthHeader = (TextView) bindings[8];
        this.fourthHeader.setTag(null);
        this.legendLayout = (RelativeLayout) bindings[9];
        this.legendLayout.setTag(null);
        this.bottomText = (TextView) bindings[10];
        this.bottomText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        this.lineupTable = (TableLayout) bindings[3];
        this.lineupTable.setTag(null);
        this.footerText = (TextView) bindings[13];
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the sizing values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that executeBindings holds while it takes and clears the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, since 0x1 is the only bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is taken and cleared under the lock, so an invalidateAll that arrives
            // mid-pass sets the bit again and gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // False on any pass not preceded by invalidateAll, and then nothing is reapplied.
        if ((dirtyFlags & 0x1L) != 0) {

            // The horizontal scroll strip gets height 60 and the indicator gets a top margin of 4.
            ScaleBindingAdapters.setScaledLayoutHeight(this.scrollView, 60);

            ScaleBindingAdapters.setScaledMarginTop(this.indicator, 4);

            ScaleBindingAdapters.setScaledMarginRight(this.summaryLayout, 10);

            ScaleBindingAdapters.setScaledTextSize(this.summaryTitle, 17);

            // The header row gets height 40, and each header cell gets height 30 and text size 13.
            // The first three cells get widths 153, 72 and 83, while the fourth gets a right
            // margin of 24 instead of a width.
            ScaleBindingAdapters.setScaledLayoutHeight(this.headerRow, 40);

            ScaleBindingAdapters.setScaledTextSize(this.firstHeader, 13);

            ScaleBindingAdapters.setScaledLayoutHeight(this.firstHeader, 30);

            ScaleBindingAdapters.setScaledLayoutWidth(this.firstHeader, 153);

            ScaleBindingAdapters.setScaledTextSize(this.secondHeader, 13);

            ScaleBindingAdapters.setScaledLayoutHeight(this.secondHeader, 30);

            ScaleBindingAdapters.setScaledLayoutWidth(this.secondHeader, 72);

            ScaleBindingAdapters.setScaledTextSize(this.thirdHeader, 13);

            ScaleBindingAdapters.setScaledLayoutHeight(this.thirdHeader, 30);

            ScaleBindingAdapters.setScaledLayoutWidth(this.thirdHeader, 83);

            ScaleBindingAdapters.setScaledMarginRight(this.fourthHeader, 24);

            ScaleBindingAdapters.setScaledTextSize(this.fourthHeader, 13);

            ScaleBindingAdapters.setScaledLayoutHeight(this.fourthHeader, 30);

            // The legend gets 20 above and below; the bottom and footer texts share a left margin
            // of 24 and text size 17.
            ScaleBindingAdapters.setScaledMarginBottom(this.legendLayout, 20);

            ScaleBindingAdapters.setScaledMarginTop(this.legendLayout, 20);

            ScaleBindingAdapters.setScaledMarginLeft(this.bottomText, 24);

            ScaleBindingAdapters.setScaledTextSize(this.bottomText, 17);

            ScaleBindingAdapters.setScaledMarginTop(this.lineupTable, 20);

            ScaleBindingAdapters.setScaledMarginLeft(this.footerText, 24);

            ScaleBindingAdapters.setScaledTextSize(this.footerText, 17);
        }
    }

    @NonNull
    public static FragmentFootballLineupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's inflation tag, and includes the tag it
        // found.
        if (!"layout/fragment_football_lineup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFootballLineupBinding(bindingComponent, view);
    }
}
