/*
 * Binds one fixed view tree, the layout whose marker tag bind() checks, and keeps direct
 * references to its buttons, avatar image, position images, row layouts and text views. The
 * constructor maps every view into one slot array, clears the binding tags and then calls
 * invalidateAll(). That call sets the single dirty bit 0x1 and asks the data binding runtime for a
 * rebind. executeBindings() later consumes the bit and makes one pass of ScaleBindingAdapters
 * calls, each with a literal number. There are no variables and no observed fields, and within
 * this class only invalidateAll() sets the bit, so only it can make those calls run again.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.widget.ImageViewRectangle;

/**
 * ViewDataBinding drives the rebind cycle (requestRebind, then executeBindings on a later pass);
 * this subclass only supplies the view lookup, the dirty-flag handling and the body of
 * executeBindings().
 */
public class BaseballLineupSubmitSuccessfullyBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that there are no included layouts, so no nested bindings are built.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot indexes for views that have an id but no binding tag; mapBindings
     * places each such view at its given index, after the tagged views in slots 0 to 41.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each put fills one of slots 42 through 51 with an id-only view; every index must stay
        // below the array size of 52 passed to mapBindings in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baseballDetailsBg, 42);
        sViewsWithIds.put(R.id.img_of1, 43);
        sViewsWithIds.put(R.id.img_of2, 44);
        sViewsWithIds.put(R.id.img_of3, 45);
        sViewsWithIds.put(R.id.img_ss, 46);
        sViewsWithIds.put(R.id.img_2b, 47);
        sViewsWithIds.put(R.id.img_3b, 48);
        sViewsWithIds.put(R.id.img_p, 49);
        sViewsWithIds.put(R.id.img_1b, 50);
        sViewsWithIds.put(R.id.img_c, 51);
    }

    /**
     * Starts as -1L, all 64 bits set, so the binding counts as pending even before the
     * constructor's invalidateAll() overwrites it with 0x1; executeBindings() resets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * The slot index each field reads in the constructor, not the field's name, decides which view
     * the field holds.
     */
    @NonNull
    public final com.drasavel.fantasy.widget.BaseballDetailsBg baseballDetailsBg;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageViewRectangle imageFirstBase;
    @NonNull
    public final ImageViewRectangle imageSecondBase;
    @NonNull
    public final ImageViewRectangle imageThirdBase;
    @NonNull
    public final ImageViewRectangle imageCatcher;
    @NonNull
    public final ImageViewRectangle imageOutfield1;
    @NonNull
    public final ImageViewRectangle imageOutfield2;
    @NonNull
    public final ImageViewRectangle imageOutfield3;
    @NonNull
    public final ImageViewRectangle imagePitcher;
    @NonNull
    public final ImageViewRectangle imageShortstop;
    @NonNull
    public final LinearLayout rowLayout1;
    @NonNull
    public final LinearLayout rowLayout10;
    @NonNull
    public final LinearLayout rowLayout2;
    @NonNull
    public final LinearLayout rowLayout3;
    @NonNull
    public final LinearLayout rowLayout4;
    @NonNull
    public final LinearLayout rowLayout5;
    @NonNull
    public final LinearLayout rowLayout6;
    @NonNull
    public final LinearLayout rowLayout7;
    @NonNull
    public final LinearLayout rowLayout8;
    @NonNull
    public final LinearLayout rowLayout9;
    /**
     * These private RelativeLayouts are reached only from executeBindings(); each one except
     * mboundView0 is given height 56 and width 42 there, and mboundView0 gets no adapter call at
     * all.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final RelativeLayout mboundView14;
    @NonNull
    private final RelativeLayout mboundView18;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView22;
    @NonNull
    private final RelativeLayout mboundView26;
    @NonNull
    private final RelativeLayout mboundView30;
    @NonNull
    private final RelativeLayout mboundView34;
    @NonNull
    private final RelativeLayout mboundView6;
    /**
     * executeBindings() gives the mboundView and textView text views in this group text size 13;
     * the num text views below get size 11 in a fixed 18 by 30 box, except num7.
     */
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;
    @NonNull
    public final TextView num10;
    @NonNull
    public final TextView num11;
    @NonNull
    public final TextView num12;
    @NonNull
    public final TextView num13;
    @NonNull
    public final TextView num14;
    @NonNull
    public final TextView num15;
    @NonNull
    public final TextView num16;
    @NonNull
    public final TextView num17;
    @NonNull
    public final TextView num6;
    @NonNull
    public final TextView num7;

    /**
     * Passes 0 as the local field count because nothing is observed. Each slot is then cast to its
     * field, so a view of another class in a slot throws ClassCastException during construction.
     */
    public BaseballLineupSubmitSuccessfullyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Walks the tree under root into 52 slots. Tagged views fill slots 0 to 41 by the number
        // in their binding tag, and the ten id-only views from sViewsWithIds fill slots 42 to 51.
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        // Views found by id, such as this background and the position images, keep their tags
        // untouched, because mapBindings located them through sViewsWithIds rather than through a
        // binding tag.
        this.baseballDetailsBg = (com.drasavel.fantasy.widget.BaseballDetailsBg) bindings[42];
        this.firstButton = (android.widget.Button) bindings[38];
        // Clears the binding tag that mapBindings used to find this view, so getTag() on it
        // returns null afterwards.
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[39];
        this.secondButton.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[40];
        this.avatarImage.setTag(null);
        // The position images do not follow field order: first base reads slot 50 and catcher
        // reads slot 51, matching img_1b and img_c in the static block.
        this.imageFirstBase = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[50];
        this.imageSecondBase = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[47];
        this.imageThirdBase = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[48];
        this.imageCatcher = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[51];
        this.imageOutfield1 = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[43];
        this.imageOutfield2 = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[44];
        this.imageOutfield3 = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[45];
        this.imagePitcher = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[49];
        this.imageShortstop = (com.jp.promptdialog.widget.ImageViewRectangle) bindings[46];
        this.rowLayout1 = (android.widget.LinearLayout) bindings[29];
        this.rowLayout1.setTag(null);
        this.rowLayout10 = (android.widget.LinearLayout) bindings[37];
        this.rowLayout10.setTag(null);
        this.rowLayout2 = (android.widget.LinearLayout) bindings[17];
        this.rowLayout2.setTag(null);
        this.rowLayout3 = (android.widget.LinearLayout) bindings[21];
        this.rowLayout3.setTag(null);
        this.rowLayout4 = (android.widget.LinearLayout) bindings[33];
        this.rowLayout4.setTag(null);
        this.rowLayout5 = (android.widget.LinearLayout) bindings[1];
        this.rowLayout5.setTag(null);
        this.rowLayout6 = (android.widget.LinearLayout) bindings[5];
        this.rowLayout6.setTag(null);
        this.rowLayout7 = (android.widget.LinearLayout) bindings[9];
        this.rowLayout7.setTag(null);
        this.rowLayout8 = (android.widget.LinearLayout) bindings[25];
        this.rowLayout8.setTag(null);
        this.rowLayout9 = (android.widget.LinearLayout) bindings[13];
        this.rowLayout9.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView34 = (android.widget.RelativeLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Slot order jumps here. For example, mboundView17 reads slot 32 and mboundView4 reads
        // slot 36, so any change to the layout's tags must be matched by these indexes.
        this.mboundView17 = (android.widget.TextView) bindings[32];
        this.mboundView17.setTag(null);
        this.textView20 = (android.widget.TextView) bindings[20];
        this.textView20.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[24];
        this.mboundView19.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[36];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[4];
        this.mboundView5.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[12];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[28];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[16];
        this.mboundView9.setTag(null);
        this.num10 = (android.widget.TextView) bindings[31];
        this.num10.setTag(null);
        this.num11 = (android.widget.TextView) bindings[19];
        this.num11.setTag(null);
        this.num12 = (android.widget.TextView) bindings[23];
        this.num12.setTag(null);
        this.num13 = (android.widget.TextView) bindings[35];
        this.num13.setTag(null);
        this.num14 = (android.widget.TextView) bindings[3];
        this.num14.setTag(null);
        this.num15 = (android.widget.TextView) bindings[7];
        this.num15.setTag(null);
        this.num16 = (android.widget.TextView) bindings[11];
        this.num16.setTag(null);
        this.num17 = (android.widget.TextView) bindings[27];
        this.num17.setTag(null);
        this.num6 = (android.widget.TextView) bindings[15];
        this.num6.setTag(null);
        this.num7 = (android.widget.TextView) bindings[41];
        this.num7.setTag(null);
        // Attaches this binding to the root view so the data binding runtime can return it for
        // that view later.
        setRootTag(root);
        // Schedules the first executeBindings(); without this call none of the scaled values would
        // ever be applied, since no variable or field change can dirty this binding.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag is this layout's marker. A view from another layout, or one
     * with a null tag, throws a RuntimeException whose message includes the tag it found.
     */
    @NonNull
    public static BaseballLineupSubmitSuccessfullyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_baseball_lineup_submit_successfully_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseballLineupSubmitSuccessfullyBinding(bindingComponent, view);
    }

    /**
     * Assigns exactly 0x1 rather than OR-ing it in, since 0x1 is the only bit this binding uses,
     * and then asks the runtime to schedule executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings() clears the flags. The lock pairs with
     * the one in executeBindings(), so this 64-bit read never sees a half-written long.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored; the method returns true for every id
     * and every value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so no field change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, then works from the copy. An
     * invalidateAll() that lands while the adapters run sets the bit again and brings a later pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every adapter call sits behind bit 0x1; when the copied flags are 0 the method returns
        // without touching any view.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both buttons get text size 15, the same size num7 gets further down; the other text
            // views use 13, and the other num views use 11.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.firstButton, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.secondButton, 15);
            // The avatar gets a 60 by 60 box with a top margin of 16.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.avatarImage, 16);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarImage, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarImage, 60);
            // Row margins come in mirrored pairs: rowLayout1 right 55 and rowLayout3 left 55, both
            // at top 320; rowLayout2 right 79 and rowLayout9 left 79, both at top 230; rowLayout7
            // right 37 and rowLayout5 left 37, both at top 148.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.rowLayout1, 55);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rowLayout1, 320);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.rowLayout2, 79);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rowLayout2, 230);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.rowLayout3, 55);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rowLayout3, 320);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rowLayout4, 410);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.rowLayout5, 37);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rowLayout5, 148);
            // rowLayout6, rowLayout8 and rowLayout4 get only a top margin (124, 320 and 410) and
            // no side margin.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rowLayout6, 124);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.rowLayout7, 37);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rowLayout7, 148);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rowLayout8, 320);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.rowLayout9, 79);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.rowLayout9, 230);
            // rowLayout10 gets only a height of 44 and no margin.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rowLayout10, 44);
            // The nine RelativeLayouts mboundView2 through mboundView34 sit at every fourth slot
            // (2, 6, 10 … 34), and each gets the same height 56 and width 42.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView10, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView10, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView14, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView14, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView18, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView18, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView2, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView2, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView22, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView22, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView26, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView26, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView30, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView30, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView34, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView34, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView6, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView6, 42);
            // These nine text views get only a text size of 13 and no box size.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView17, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.textView20, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView19, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView4, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView5, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.textView8, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView7, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView8, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView9, 13);
            // Every num view except num7 gets the same three calls: text size 11, height 18 and
            // width 30. That covers num6 and num10 through num17, nine views in all.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num10, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.num10, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.num10, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num11, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.num11, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.num11, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num12, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.num12, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.num12, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num13, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.num13, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.num13, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num14, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.num14, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.num14, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num15, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.num15, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.num15, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num16, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.num16, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.num16, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num17, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.num17, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.num17, 30);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num6, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.num6, 18);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.num6, 30);
            // num7 differs from the other num views: it gets a top margin of 84 and text size 15,
            // with no fixed height or width.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.num7, 84);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.num7, 15);
        }
    }
}
