/*
 * Binds a Contest and a Context to a contest card of nine views: a banner, a right-hand icon, four
 * texts and three layouts. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes the bits and reruns only the groups of view updates whose
 * mask overlaps them. The Contest is observed through local field 0, so a field change it reports
 * sets a bit through onContestChanged without a setter call. Bit 0x1 is a new contest, 0x2 the
 * context, 0x4 contest field 184 and 0x8 a full rebind from invalidateAll.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Contest;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class ItemActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no included layouts and no id-only views, mapBindings finds every view by its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout statusLayout;
    @NonNull
    private final TextView subtitleText;
    // views
    @NonNull
    private final RelativeLayout cardLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RelativeLayout footerLayout;
    @NonNull
    private final TextView priceText;
    // variables
    private Contest mContest;
    private Context mContext;
    @NonNull
    public final ImageView contestImage;
    @NonNull
    public final ImageViewRectangle contestBanner;
    @NonNull
    private final TextView dateText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
    }

    public ItemActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, local field 0, which setContest fills
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // Gathers the 9 tagged views into an array indexed by tag. Each one is cast to its known
        // type below and has its binding tag cleared after lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contestImage = (ImageView) bindings[3];
        this.contestImage.setTag(null);
        this.contestBanner = (ImageViewRectangle) bindings[1];
        this.contestBanner.setTag(null);
        this.cardLayout = (RelativeLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.dateText = (TextView) bindings[8];
        this.dateText.setTag(null);
        // setRootTag attaches this binding to the root. invalidateAll then schedules the first
        // full bind, so the views are filled even before any setter is called.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException. That
        // includes an untagged view, whose tag is null.
        if (!"layout/item_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActivityBinding(component, view);
    }

    /**
     * Turns a change reported by the registered Contest into a dirty bit. Field id 0 marks 0x1,
     * the same bit as setContest. Field 184 marks only 0x4, which lies inside mask 0xd alone, so
     * only the banner image is reloaded. Returning false for any other id tells the framework that
     * no rebind is needed.
     */
    private boolean onContestChanged(Contest contest, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 184) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The context is not registered as an observable, so only this setter sets bit 0x2. That bit
     * reruns the four text reads (mask 0xb), which take the context.
     */
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setContest(@Nullable Contest contest) {
        // updateRegistration listens to the new Contest under local field 0 and stops listening to
        // the previous one, so later field changes reach onContestChanged.
        updateRegistration(0, contest);
        this.mContest = contest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners under the same variable id that setVariable routes to
        // this setter.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contestBannerImgUrl = null;
        String stringValueOfTitleText = null;
        String stringValueOfSubtitleText = null;
        String stringValueOfDateText = null;
        String stringValueOfPriceText = null;
        com.drasavel.fantasy.model.entity.Contest contest = mContest;
        android.content.Context context = mContext;
        // Mask 0xd covers a new contest, field 184 and a full rebind. A null contest leaves the
        // URL null, and that null is still passed to loadImage below.
        if ((0xfL & dirtyFlags) != 0) {
            if ((0xdL & dirtyFlags) != 0) {
                if (contest != null) {
                    // read contest.imgUrl
                    contestBannerImgUrl = contest.getImgUrl();
                }
            }
        }
        // Mask 0xb covers a new contest, a new context and a full rebind, and reruns all four text
        // reads. Each helper gets the context and the contest as they stand, null included, with
        // no check here.
        if ((0xbL & dirtyFlags) != 0) {

                // read LineupUtils.getContestTitle(context, contest)
                stringValueOfTitleText = com.drasavel.fantasy.util.LineupUtils.getContestTitle(context, contest);
                // read DateUtils.getBetCountdownText(context, contest)
                stringValueOfDateText = com.drasavel.fantasy.util.DateUtils.getBetCountdownText(context, contest);
                // read LineupUtils.getContestDescription(context, contest)
                stringValueOfSubtitleText = com.drasavel.fantasy.util.LineupUtils.getContestDescription(context, contest);
                // read LineupUtils.getContestDisplayName(context, contest)
                stringValueOfPriceText = com.drasavel.fantasy.util.LineupUtils.getContestDisplayName(context, contest);
        }
        // Mask 0x9 (new contest or full rebind) reapplies the icon and the card background,
        // neither of which takes the context.
        if ((0x9L & dirtyFlags) != 0) {

                com.drasavel.fantasy.util.ViewBindingAdapters.setCardRightIcon(this.contestImage, contest);
                com.drasavel.fantasy.util.ViewBindingAdapters.setCardBackground(this.cardLayout, contest);
        }
        // Bit 0x8 is set only by invalidateAll. These fixed scaled sizes, margins, paddings and
        // text sizes are therefore applied once per full rebind, not on data changes.
        if ((0x8L & dirtyFlags) != 0) {

                // read 60
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.contestImage, 60);
                // read 60
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.contestImage, 60);
                // read 8
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.cardLayout, 8);
                // read 8
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.cardLayout, 8);
                // read 140
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.cardLayout, 140);
                // read 20
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.statusLayout, 20);
                // read 24
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.statusLayout, 24);
                // read 24
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.statusLayout, 24);
                // read 20
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.statusLayout, 20);
                // read 100
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.statusLayout, 100);
                // read 20
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.titleText, 20);
                // read 15
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.subtitleText, 15);
                // read 40
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.footerLayout, 40);
                // read 24
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.priceText, 24);
                // read 15
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.priceText, 15);
                // read 24
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.dateText, 24);
                // read 11
                com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.dateText, 11);
        }
        // Each write uses the same mask as its read. For example, setContest alone gives flags
        // 0x1, which passes masks 0x9, 0xb and 0xd but not 0x8.
        if ((0xdL & dirtyFlags) != 0) {
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImage(this.contestBanner, contestBannerImgUrl, 0, 0);
        }
        if ((0xbL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringValueOfTitleText);
            TextViewBindingAdapter.setText(this.subtitleText, stringValueOfSubtitleText);
            TextViewBindingAdapter.setText(this.priceText, stringValueOfPriceText);
            TextViewBindingAdapter.setText(this.dateText, stringValueOfDateText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including one set by a field change before a pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x8 lies inside every group mask, so this one bit
                // reruns every group and any earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and it holds the Contest.
        switch (localFieldId) {
            case 0:
                return onContestChanged((Contest) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id that is neither variable. A value of the wrong type fails its
        // cast.
        boolean variableSet = true;
        if (85 == variableId) {
            setContest((Contest) variable);
        } else if (92 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
