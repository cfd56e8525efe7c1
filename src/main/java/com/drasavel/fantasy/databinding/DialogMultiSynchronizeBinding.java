/*
 * Binds a dialog layout of rows and four buttons to twelve nullable Integer counts and a Context.
 * Each setter stores its value, sets its own bit in mDirtyFlags, notifies listeners and asks for a
 * rebind; executeBindings later takes and clears those bits and rewrites only the views whose
 * inputs are marked. Row texts are format strings looked up through the Context and filled with a
 * count, so a Context change re-formats every text. Row visibility depends only on whether a count
 * is above zero. Fixed sizes, paddings and text sizes go through ScaleBindingAdapters only on a
 * full rebind, which invalidateAll requests and the constructor triggers.
 */
package com.drasavel.fantasy.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class DialogMultiSynchronizeBinding extends ViewDataBinding {

    /**
     * No included layouts and no views looked up by id, so mapBindings finds every view through
     * its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final RelativeLayout firstRowLayout;
    @NonNull
    private final TextView firstRowTitle;
    @NonNull
    private final ImageView firstRowIcon;
    @NonNull
    private final View firstRowDivider;
    @NonNull
    private final RelativeLayout secondRowLayout;
    @NonNull
    private final TextView secondRowTitle;
    @NonNull
    private final LinearLayout thirdRowLayout;
    @NonNull
    private final TextView thirdRowTitle;
    @NonNull
    private final ImageView thirdRowIcon;
    @NonNull
    private final TextView thirdRowSubtitle;
    @NonNull
    private final TextView headerTitle;
    @NonNull
    private final ImageView fourthRowIcon;
    @NonNull
    private final View fourthRowDivider;
    @NonNull
    private final RelativeLayout fifthRowLayout;
    @NonNull
    private final TextView fifthRowTitle;
    @NonNull
    private final LinearLayout sixthRowLayout;
    @NonNull
    private final TextView sixthRowTitle;
    @NonNull
    private final ImageView sixthRowIcon;
    @NonNull
    private final TextView seventhRowTitle;
    @NonNull
    private final ImageView seventhRowIcon;
    @NonNull
    private final View seventhRowDivider;
    @NonNull
    private final RelativeLayout eighthRowLayout;
    @NonNull
    private final TextView eighthRowTitle;
    @NonNull
    private final LinearLayout ninthRowLayout;
    @NonNull
    private final TextView ninthRowTitle;
    @NonNull
    private final ImageView ninthRowIcon;
    @NonNull
    private final TextView tenthRowTitle;
    @NonNull
    private final ImageView tenthRowIcon;
    @NonNull
    private final RelativeLayout eleventhRowLayout;
    @NonNull
    private final TextView eleventhRowTitle;
    @NonNull
    private final LinearLayout twelfthRowLayout;
    @NonNull
    private final TextView twelfthRowTitle;
    @NonNull
    private final ImageView twelfthRowIcon;
    /**
     * The four buttons are public so callers can reach them; executeBindings only sizes them and
     * never binds data to them.
     */
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button moreButton;
    @NonNull
    public final Button closeButton;
    /**
     * Pending-change bits, read and written under synchronized(this): 1 selectedCount, 2
     * itemOneCount, 4 itemTwoCount, 8 synchronizeCount, 16 itemOneTotal, 32 itemTwoTotal, 64
     * selectThreeCount, 128 itemThreeCount, 256 context, 512 selectOneCount, 1024 itemFourCount,
     * 2048 itemFiveCount, 4096 itemSixCount, 8192 full rebind. The initial -1 is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Integer mSelectedCount;
    @Nullable
    private Integer mItemOneCount;
    @Nullable
    private Integer mItemTwoCount;
    @Nullable
    private Integer mSynchronizeCount;
    @Nullable
    private Integer mItemOneTotal;
    @Nullable
    private Integer mItemTwoTotal;
    @Nullable
    private Integer mSelectThreeCount;
    @Nullable
    private Integer mItemThreeCount;
    /**
     * Used only to look up the format strings in executeBindings; while it is null every format
     * string stays null.
     */
    @Nullable
    private Context mContext;
    @Nullable
    private Integer mSelectOneCount;
    @Nullable
    private Integer mItemFourCount;
    @Nullable
    private Integer mItemFiveCount;
    @Nullable
    private Integer mItemSixCount;

    public DialogMultiSynchronizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 39-slot array in which each view sits at its binding index, so every cast below
        // must match the view type at that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[3];
        // Clears the binding tag once the view has been located; the same step follows for each
        // tagged view.
        this.iconImage.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.firstRowLayout = (RelativeLayout) bindings[1];
        this.firstRowLayout.setTag(null);
        this.firstRowTitle = (TextView) bindings[10];
        this.firstRowTitle.setTag(null);
        this.firstRowIcon = (ImageView) bindings[11];
        this.firstRowIcon.setTag(null);
        this.firstRowDivider = (View) bindings[12];
        this.firstRowDivider.setTag(null);
        this.secondRowLayout = (RelativeLayout) bindings[13];
        this.secondRowLayout.setTag(null);
        this.secondRowTitle = (TextView) bindings[14];
        this.secondRowTitle.setTag(null);
        this.thirdRowLayout = (LinearLayout) bindings[16];
        this.thirdRowLayout.setTag(null);
        this.thirdRowTitle = (TextView) bindings[17];
        this.thirdRowTitle.setTag(null);
        this.thirdRowIcon = (ImageView) bindings[18];
        this.thirdRowIcon.setTag(null);
        this.thirdRowSubtitle = (TextView) bindings[19];
        this.thirdRowSubtitle.setTag(null);
        this.headerTitle = (TextView) bindings[2];
        this.headerTitle.setTag(null);
        this.fourthRowIcon = (ImageView) bindings[20];
        this.fourthRowIcon.setTag(null);
        this.fourthRowDivider = (View) bindings[21];
        this.fourthRowDivider.setTag(null);
        this.fifthRowLayout = (RelativeLayout) bindings[22];
        this.fifthRowLayout.setTag(null);
        this.fifthRowTitle = (TextView) bindings[23];
        this.fifthRowTitle.setTag(null);
        this.sixthRowLayout = (LinearLayout) bindings[25];
        this.sixthRowLayout.setTag(null);
        this.sixthRowTitle = (TextView) bindings[26];
        this.sixthRowTitle.setTag(null);
        this.sixthRowIcon = (ImageView) bindings[27];
        this.sixthRowIcon.setTag(null);
        this.seventhRowTitle = (TextView) bindings[28];
        this.seventhRowTitle.setTag(null);
        this.seventhRowIcon = (ImageView) bindings[29];
        this.seventhRowIcon.setTag(null);
        this.seventhRowDivider = (View) bindings[30];
        this.seventhRowDivider.setTag(null);
        this.eighthRowLayout = (RelativeLayout) bindings[31];
        this.eighthRowLayout.setTag(null);
        this.eighthRowTitle = (TextView) bindings[32];
        this.eighthRowTitle.setTag(null);
        this.ninthRowLayout = (LinearLayout) bindings[34];
        this.ninthRowLayout.setTag(null);
        this.ninthRowTitle = (TextView) bindings[35];
        this.ninthRowTitle.setTag(null);
        this.ninthRowIcon = (ImageView) bindings[36];
        this.ninthRowIcon.setTag(null);
        this.tenthRowTitle = (TextView) bindings[37];
        this.tenthRowTitle.setTag(null);
        this.tenthRowIcon = (ImageView) bindings[38];
        this.tenthRowIcon.setTag(null);
        this.eleventhRowLayout = (RelativeLayout) bindings[4];
        this.eleventhRowLayout.setTag(null);
        this.eleventhRowTitle = (TextView) bindings[5];
        this.eleventhRowTitle.setTag(null);
        this.twelfthRowLayout = (LinearLayout) bindings[7];
        this.twelfthRowLayout.setTag(null);
        this.twelfthRowTitle = (TextView) bindings[8];
        this.twelfthRowTitle.setTag(null);
        this.twelfthRowIcon = (ImageView) bindings[9];
        this.twelfthRowIcon.setTag(null);
        this.confirmButton = (Button) bindings[6];
        this.confirmButton.setTag(null);
        this.cancelButton = (Button) bindings[15];
        this.cancelButton.setTag(null);
        this.moreButton = (Button) bindings[24];
        this.moreButton.setTag(null);
        this.closeButton = (Button) bindings[33];
        this.closeButton.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Sets only the full-rebind bit, so the first executeBindings applies every size, text and
        // visibility.
        this.invalidateAll();
    }

    @NonNull
    public static DialogMultiSynchronizeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any tag other than this layout's marker, including null, ends in a RuntimeException
        // instead of a binding built over the wrong views.
        if (!"layout/dialog_multi_synchronize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DialogMultiSynchronizeBinding(component, view);
        }
    }

    /**
     * The value is stored before its bit is set, then listeners hear the change and a rebind is
     * scheduled; the other setters follow the same order. Bit 256 is part of every text mask but
     * of no visibility mask, so a new Context re-formats all texts and leaves visibility alone.
     */
    public void setContext(@Nullable Context value) {
        this.mContext = value;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    /**
     * Bit 1 drives the eighth row: its visibility and its title formatted from the select_4
     * string.
     */
    public void setSelectedCount(@Nullable Integer value) {
        this.mSelectedCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Bit 2 re-formats the ninth row title with the item_1 string.
     */
    public void setItemOneCount(@Nullable Integer value) {
        this.mItemOneCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * Bit 4 re-formats the tenth row title with the item_2 string.
     */
    public void setItemTwoCount(@Nullable Integer value) {
        this.mItemTwoCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(192);
        super.requestRebind();
    }

    /**
     * Bit 8 drives the second row: its visibility and its title formatted from the select_2
     * string.
     */
    public void setSynchronizeCount(@Nullable Integer value) {
        this.mSynchronizeCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Bit 16 re-formats the twelfth row title with the item_1 string.
     */
    public void setItemOneTotal(@Nullable Integer value) {
        this.mItemOneTotal = value;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for
        // a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0x2000 marks a full rebind, the lower bits track the single variables.
        int secondRowVisible = 0;
        // Fields are copied once into locals so the whole pass formats from one set of values.
        Integer selectedCount = this.mSelectedCount;
        Integer itemOneCount = this.mItemOneCount;
        int eighthRowVisible = 0;
        Integer itemTwoCount = this.mItemTwoCount;
        Integer synchronizeCount = this.mSynchronizeCount;
        String selectOneFormat = null;
        Integer itemOneTotal = this.mItemOneTotal;
        String itemTwoFormat = null;
        Integer itemTwoTotal = this.mItemTwoTotal;
        Integer selectThreeCount = this.mSelectThreeCount;
        Integer itemThreeCount = this.mItemThreeCount;
        Context context = this.mContext;
        Integer selectOneCount = this.mSelectOneCount;
        Integer itemFourCount = this.mItemFourCount;
        Integer itemFiveCount = this.mItemFiveCount;
        Integer itemSixCount = this.mItemSixCount;
        // safeUnbox turns null into 0, so a null or zero count hides the row. Example:
        // selectedCount 2 gives VISIBLE, null gives GONE.
        if ((0x2101L & dirtyFlags) != 0L && (0x2001L & dirtyFlags) != 0L) {
            boolean hasSelected = safeUnbox(selectedCount) > 0;
            if ((0x2001L & dirtyFlags) != 0L) {
                if (hasSelected) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            eighthRowVisible = hasSelected ? View.VISIBLE : View.GONE;
        }
        if ((0x2108L & dirtyFlags) != 0L && (0x2008L & dirtyFlags) != 0L) {
            boolean isSynchronizing = safeUnbox(synchronizeCount) > 0;
            if ((0x2008L & dirtyFlags) != 0L) {
                if (isSynchronizing) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            secondRowVisible = isSynchronizing ? View.VISIBLE : View.GONE;
        }
        int fifthRowVisible;
        // Only bits 8192 and 64 matter for this visibility; when neither is set the VISIBLE
        // default below is never written to a view, because the write at the end also requires
        // 0x2040.
        if ((0x2140L & dirtyFlags) != 0L && (0x2040L & dirtyFlags) != 0L) {
            boolean hasSelectThree = safeUnbox(selectThreeCount) > 0;
            if ((0x2040L & dirtyFlags) != 0L) {
                if (hasSelectThree) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            fifthRowVisible = hasSelectThree ? View.VISIBLE : View.GONE;
        } else {
            fifthRowVisible = View.VISIBLE;
        }
        String ninthRowText;
        String twelfthRowText;
        String eighthRowText;
        String firstRowText;
        String secondRowText;
        String itemOneFormat;
        String thirdRowText;
        String tenthRowText;
        String fifthRowText;
        // 0x3fff covers every bit from 1 to 8192, so all text work is skipped when nothing is
        // pending. Each inner mask is full rebind, context and one count; for example 0x2101 is
        // 8192, 256 and selectedCount's 1.
        if ((0x3fffL & dirtyFlags) != 0L) {
            if ((0x2101L & dirtyFlags) != 0L) {
                eighthRowText = String.format(context != null
                        ? context.getString(R.string.multi_synchronize_dialog_select_4) : null, selectedCount);
            } else {
                eighthRowText = null;
            }
            if ((0x2140L & dirtyFlags) != 0L) {
                fifthRowText = String.format(context != null
                        ? context.getString(R.string.multi_synchronize_dialog_select_3) : null, selectThreeCount);
            } else {
                fifthRowText = null;
            }
            // Fetched here but formatted further down with selectOneCount; both places test
            // 0x2300, which lies inside 0x3fff, so the format is always loaded whenever it is
            // used.
            if ((0x2300L & dirtyFlags) != 0L && context != null) {
                selectOneFormat = context.getString(R.string.multi_synchronize_dialog_select_1);
            }
            // 0x3524 is the union of every mask that formats with the item_2 string: 0x2120 first
            // row, 0x2104 tenth row, 0x2500 third row subtitle and 0x3100 seventh row. The last
            // two are formatted after this block with the same itemTwoFormat.
            if ((0x3524L & dirtyFlags) != 0L) {
                if (context != null) {
                    itemTwoFormat = context.getString(R.string.multi_dialog_item_2);
                }
                if ((0x2120L & dirtyFlags) != 0L) {
                    firstRowText = String.format(itemTwoFormat, itemTwoTotal);
                } else {
                    firstRowText = null;
                }
                if ((0x2104L & dirtyFlags) != 0L) {
                    tenthRowText = String.format(itemTwoFormat, itemTwoCount);
                } else {
                    tenthRowText = null;
                }
            } else {
                tenthRowText = null;
                firstRowText = null;
                itemTwoFormat = null;
            }
            if ((0x2108L & dirtyFlags) != 0L) {
                secondRowText = String.format(context != null
                        ? context.getString(R.string.multi_synchronize_dialog_select_2) : null, synchronizeCount);
            } else {
                secondRowText = null;
            }
            // 0x2992 is the union of the masks that use the item_1 string: 0x2110 twelfth row,
            // 0x2180 third row, 0x2102 ninth row and 0x2900 sixth row, the last formatted after
            // this block.
            if ((0x2992L & dirtyFlags) != 0L) {
                if (context != null) {
                    itemOneFormat = context.getString(R.string.multi_dialog_item_1);
                } else {
                    itemOneFormat = null;
                }
                if ((0x2110L & dirtyFlags) != 0L) {
                    twelfthRowText = String.format(itemOneFormat, itemOneTotal);
                } else {
                    twelfthRowText = null;
                }
                if ((0x2180L & dirtyFlags) != 0L) {
                    thirdRowText = String.format(itemOneFormat, itemThreeCount);
                } else {
                    thirdRowText = null;
                }
                if ((0x2102L & dirtyFlags) != 0L) {
                    ninthRowText = String.format(itemOneFormat, itemOneCount);
                } else {
                    ninthRowText = null;
                }
            } else {
                ninthRowText = null;
                thirdRowText = null;
                twelfthRowText = null;
                itemOneFormat = null;
            }
        } else {
            itemOneFormat = null;
            selectOneFormat = null;
            eighthRowText = null;
            thirdRowText = null;
            fifthRowText = null;
            secondRowText = null;
            tenthRowText = null;
            firstRowText = null;
            itemTwoFormat = null;
            ninthRowText = null;
            twelfthRowText = null;
        }
        String eleventhRowText;
        int eleventhRowVisible;
        // 0x2300 re-formats the eleventh row text on a context or selectOneCount change, while
        // visibility uses 0x2200 and ignores context. Example: only bit 256 set formats the text,
        // and the VISIBLE placeholder is never applied because the write below requires 0x2200.
        if ((0x2300L & dirtyFlags) != 0L) {
            eleventhRowText = String.format(selectOneFormat, selectOneCount);
            if ((0x2200L & dirtyFlags) != 0L) {
                boolean hasSelectOne = safeUnbox(selectOneCount) > 0;
                if ((0x2200L & dirtyFlags) != 0L) {
                    if (hasSelectOne) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                eleventhRowVisible = hasSelectOne ? View.VISIBLE : View.GONE;
            } else {
                eleventhRowVisible = View.VISIBLE;
            }
        } else {
            eleventhRowText = null;
            eleventhRowVisible = View.VISIBLE;
        }
        // Each of these three reuses a format loaded inside the block above under a mask that
        // contains this one.
        String thirdRowSubtitleText = (0x2500L & dirtyFlags) != 0L ? String.format(itemTwoFormat, itemFourCount) : null;
        String sixthRowText = (0x2900L & dirtyFlags) != 0L ? String.format(itemOneFormat, itemFiveCount) : null;
        String seventhRowText = (0x3100L & dirtyFlags) != 0L ? String.format(itemTwoFormat, itemSixCount) : null;
        // Constant sizes do not depend on any variable, so they are applied only on a full rebind;
        // the numbers are passed straight to ScaleBindingAdapters.
        if ((0x2000L & dirtyFlags) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.iconImage, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.iconImage, 22);
            ScaleBindingAdapters.setScaledLayoutHeight(this.firstRowLayout, 44);
            ScaleBindingAdapters.setScaledPaddingLeft(this.firstRowLayout, 20);
            ScaleBindingAdapters.setScaledPaddingRight(this.firstRowLayout, 20);
            ScaleBindingAdapters.setScaledTextSize(this.firstRowTitle, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.firstRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.firstRowIcon, 22);
            ScaleBindingAdapters.setScaledMarginLeft(this.firstRowDivider, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.secondRowLayout, 72);
            ScaleBindingAdapters.setScaledPaddingLeft(this.secondRowLayout, 20);
            ScaleBindingAdapters.setScaledPaddingRight(this.secondRowLayout, 20);
            ScaleBindingAdapters.setScaledTextSize(this.secondRowTitle, 15);
            ScaleBindingAdapters.setScaledMarginRight(this.thirdRowLayout, 16);
            ScaleBindingAdapters.setScaledTextSize(this.thirdRowTitle, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.thirdRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.thirdRowIcon, 22);
            ScaleBindingAdapters.setScaledTextSize(this.thirdRowSubtitle, 13);
            ScaleBindingAdapters.setScaledTextSize(this.headerTitle, 15);
            ScaleBindingAdapters.setScaledLayoutHeight(this.fourthRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.fourthRowIcon, 22);
            ScaleBindingAdapters.setScaledMarginLeft(this.fourthRowDivider, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.fifthRowLayout, 72);
            ScaleBindingAdapters.setScaledPaddingLeft(this.fifthRowLayout, 20);
            ScaleBindingAdapters.setScaledPaddingRight(this.fifthRowLayout, 20);
            ScaleBindingAdapters.setScaledTextSize(this.fifthRowTitle, 15);
            ScaleBindingAdapters.setScaledMarginRight(this.sixthRowLayout, 16);
            ScaleBindingAdapters.setScaledTextSize(this.sixthRowTitle, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.sixthRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.sixthRowIcon, 22);
            ScaleBindingAdapters.setScaledTextSize(this.seventhRowTitle, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.seventhRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.seventhRowIcon, 22);
            ScaleBindingAdapters.setScaledMarginLeft(this.seventhRowDivider, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.eighthRowLayout, 72);
            ScaleBindingAdapters.setScaledPaddingLeft(this.eighthRowLayout, 20);
            ScaleBindingAdapters.setScaledPaddingRight(this.eighthRowLayout, 20);
            ScaleBindingAdapters.setScaledTextSize(this.eighthRowTitle, 15);
            ScaleBindingAdapters.setScaledMarginRight(this.ninthRowLayout, 16);
            ScaleBindingAdapters.setScaledTextSize(this.ninthRowTitle, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.ninthRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.ninthRowIcon, 22);
            ScaleBindingAdapters.setScaledTextSize(this.tenthRowTitle, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.tenthRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.tenthRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutHeight(this.eleventhRowLayout, 72);
            ScaleBindingAdapters.setScaledPaddingLeft(this.eleventhRowLayout, 20);
            ScaleBindingAdapters.setScaledPaddingRight(this.eleventhRowLayout, 20);
            ScaleBindingAdapters.setScaledTextSize(this.eleventhRowTitle, 15);
            ScaleBindingAdapters.setScaledMarginRight(this.twelfthRowLayout, 16);
            ScaleBindingAdapters.setScaledTextSize(this.twelfthRowTitle, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.twelfthRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutWidth(this.twelfthRowIcon, 22);
            ScaleBindingAdapters.setScaledLayoutHeight(this.confirmButton, 32);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.confirmButton, 60);
            ScaleBindingAdapters.setScaledTextSize(this.confirmButton, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.cancelButton, 32);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.cancelButton, 60);
            ScaleBindingAdapters.setScaledTextSize(this.cancelButton, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.moreButton, 32);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.moreButton, 60);
            ScaleBindingAdapters.setScaledTextSize(this.moreButton, 13);
            ScaleBindingAdapters.setScaledLayoutHeight(this.closeButton, 32);
            ScaleBindingAdapters.setScaledLayoutWidth((View) this.closeButton, 60);
            ScaleBindingAdapters.setScaledTextSize(this.closeButton, 13);
        }
        // From here on each view is touched only when its own mask meets the snapshot, so
        // unchanged views keep their current state.
        if ((0x2120L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstRowTitle, firstRowText);
        }
        if ((0x2200L & dirtyFlags) != 0L) {
            // One count, selectOneCount, shows or hides the eleventh row together with the first
            // and fourth row dividers.
            this.firstRowDivider.setVisibility(eleventhRowVisible);
            this.fourthRowDivider.setVisibility(eleventhRowVisible);
            this.eleventhRowLayout.setVisibility(eleventhRowVisible);
        }
        if ((0x2008L & dirtyFlags) != 0L) {
            this.secondRowLayout.setVisibility(secondRowVisible);
        }
        if ((0x2108L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondRowTitle, secondRowText);
        }
        if ((0x2180L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.thirdRowTitle, thirdRowText);
        }
        if ((0x2500L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.thirdRowSubtitle, thirdRowSubtitleText);
        }
        if ((0x2040L & dirtyFlags) != 0L) {
            // selectThreeCount hides the fifth row and the seventh row divider together.
            this.fifthRowLayout.setVisibility(fifthRowVisible);
            this.seventhRowDivider.setVisibility(fifthRowVisible);
        }
        if ((0x2140L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.fifthRowTitle, fifthRowText);
        }
        if ((0x2900L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.sixthRowTitle, sixthRowText);
        }
        if ((0x3100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.seventhRowTitle, seventhRowText);
        }
        if ((0x2001L & dirtyFlags) != 0L) {
            this.eighthRowLayout.setVisibility(eighthRowVisible);
        }
        if ((0x2101L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.eighthRowTitle, eighthRowText);
        }
        if ((0x2102L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.ninthRowTitle, ninthRowText);
        }
        if ((0x2104L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tenthRowTitle, tenthRowText);
        }
        if ((0x2300L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.eleventhRowTitle, eleventhRowText);
        }
        if ((0x2110L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.twelfthRowTitle, twelfthRowText);
        }
    }

    /**
     * Bit 32 re-formats the first row title with the item_2 string.
     */
    public void setItemTwoTotal(@Nullable Integer value) {
        this.mItemTwoTotal = value;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(186);
        super.requestRebind();
    }

    /**
     * Bit 64 drives the fifth row title and the shared visibility of the fifth row and the seventh
     * row divider.
     */
    public void setSelectThreeCount(@Nullable Integer value) {
        this.mSelectThreeCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Bit 128 re-formats the third row title with the item_1 string.
     */
    public void setItemThreeCount(@Nullable Integer value) {
        this.mItemThreeCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter until the next
            // pass.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 512 drives the eleventh row text and the visibility of the eleventh row and the first
     * and fourth row dividers.
     */
    public void setSelectOneCount(@Nullable Integer value) {
        this.mSelectOneCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops pending variable bits; nothing is lost
            // because every mask in executeBindings includes 8192.
            this.mDirtyFlags = 8192L;
        }
        this.requestRebind();
    }

    /**
     * Bit 1024 re-formats the third row subtitle with the item_2 string.
     */
    public void setItemFourCount(@Nullable Integer value) {
        this.mItemFourCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(188);
        super.requestRebind();
    }

    /**
     * Bit 2048 re-formats the sixth row title with the item_1 string.
     */
    public void setItemFiveCount(@Nullable Integer value) {
        this.mItemFiveCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * Bit 4096 re-formats the seventh row title with the item_2 string.
     */
    public void setItemSixCount(@Nullable Integer value) {
        this.mItemSixCount = value;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (67 == variableId) {
            setSelectedCount((Integer) variable);
        } else if (191 == variableId) {
            setItemOneCount((Integer) variable);
        } else if (192 == variableId) {
            setItemTwoCount((Integer) variable);
        } else if (65 == variableId) {
            setSynchronizeCount((Integer) variable);
        } else if (185 == variableId) {
            setItemOneTotal((Integer) variable);
        } else if (186 == variableId) {
            setItemTwoTotal((Integer) variable);
        } else if (66 == variableId) {
            setSelectThreeCount((Integer) variable);
        } else if (187 == variableId) {
            setItemThreeCount((Integer) variable);
        } else if (100 == variableId) {
            setContext((Context) variable);
        } else if (64 == variableId) {
            setSelectOneCount((Integer) variable);
        } else if (188 == variableId) {
            setItemFourCount((Integer) variable);
        } else if (189 == variableId) {
            setItemFiveCount((Integer) variable);
        } else if (190 == variableId) {
            setItemSixCount((Integer) variable);
        } else {
            handled = false;
        }
        return handled;
    }

}
