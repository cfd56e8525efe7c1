/*
 * Binds an eight-view header layout to six nullable values: title, total time, weekly rank,
 * overall rank, avatar URL and user number. Each value is set through its typed setter or through
 * setVariable. A setter stores the value, sets one bit in dirtyFlags under the object's lock,
 * notifies its property id and requests a rebind. executeBindings later snapshots and clears those
 * bits and writes only the views whose masks match. Bit 0x40 is set only by invalidateAll and
 * matches every mask, so the first pass after construction applies the fixed scaled sizes and
 * writes every view.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.ImageViewCircle;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class AchievementsHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final ImageViewCircle avatar;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView userNoView;
    @NonNull
    private final LinearLayout rankContainer;
    @NonNull
    private final TextView totalTimeView;
    @NonNull
    private final TextView weekRankView;
    @NonNull
    private final TextView wholeRankView;
    @Nullable
    private String title;
    @Nullable
    private Integer totalTime;
    @Nullable
    private String weekRank;
    @Nullable
    private String avatarUrl;
    @Nullable
    private String userNo;
    @Nullable
    private String wholeRank;
    /**
     * Pending-change bits: 0x1 title, 0x2 totalTime, 0x4 weekRank, 0x8 avatarUrl, 0x10 userNo,
     * 0x20 wholeRank, 0x40 full refresh. The field starts with every bit set, but the
     * constructor's invalidateAll call replaces that with 0x40 alone.
     */
    private long dirtyFlags = -1L;

    public AchievementsHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Returns the eight views of the inflated layout, and each field below takes a fixed slot
        // of that array. The index used for a field must match its view type, or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS);
        this.avatar = (ImageViewCircle) bindings[1];
        // The layout tag is cleared once a view is captured, and setRootTag then attaches this
        // binding to the root view.
        this.avatar.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.userNoView = (TextView) bindings[3];
        this.userNoView.setTag(null);
        this.rankContainer = (LinearLayout) bindings[4];
        this.rankContainer.setTag(null);
        this.totalTimeView = (TextView) bindings[5];
        this.totalTimeView.setTag(null);
        this.weekRankView = (TextView) bindings[6];
        this.weekRankView.setTag(null);
        this.wholeRankView = (TextView) bindings[7];
        this.wholeRankView.setTag(null);
        setRootTag(view);
        // Schedules the first full pass, which applies the scaled sizes and writes every text and
        // the avatar image.
        invalidateAll();
    }

    @NonNull
    public static AchievementsHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view that carries this layout's tag. Any other tag, including null,
        // makes equals return false, so the method throws before any view is cast.
        if (!"layout/layout_achievements_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AchievementsHeadBinding(bindingComponent, view);
    }

    /**
     * Every setter follows the same pattern. It stores the value, then marks its bit under the
     * lock. It then announces the change with the same id that setVariable maps to it (268 here)
     * and requests a rebind. A null value is stored as is; in the composed texts it is appended as
     * the word "null".
     */
    public void setTotalTime(@Nullable Integer totalTime) {
        this.totalTime = totalTime;
        synchronized (this) {
            // handling dirty flags
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // handling dirty flags
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    public void setWeekRank(@Nullable String weekRank) {
        this.weekRank = weekRank;
        synchronized (this) {
            // handling dirty flags
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            // handling dirty flags
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setUserNo(@Nullable String userNo) {
        this.userNo = userNo;
        synchronized (this) {
            // handling dirty flags
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }

    public void setWholeRank(@Nullable String wholeRank) {
        this.wholeRank = wholeRank;
        synchronized (this) {
            // handling dirty flags
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    /**
     * Takes a snapshot of the bits and clears them under the lock. A setter called while this pass
     * runs therefore marks its bit for the next pass and the change is not dropped. Each view is
     * written only if its own bit or 0x40 is in the snapshot.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each field is read once into a local, and the rest of the pass uses only these locals.
        java.lang.String title = this.title;
        java.lang.String weekRankNullJavaLangStringNullBoolean = null;
        java.lang.Integer totalTime = this.totalTime;
        java.lang.String weekRank = this.weekRank;
        boolean weekRankEqualsNullJavaLangStringNull = false;
        boolean wholeRankEqualsNullJavaLangStringNull = false;
        java.lang.String wholeRankNullJavaLangStringNullBoolean = null;
        java.lang.String avatarUrl = this.avatarUrl;
        java.lang.String userNo = this.userNo;
        java.lang.String wholeRank = this.wholeRank;
        // read @string/total_time + " " + totalTime
        java.lang.String titleJavaLangStringTotalTimeJavaLangIntegerTotalTime = (flags & 0x42L) != 0L
                ? totalTimeView.getResources().getString(R.string.total_time) + " " + totalTime : null;
        // Only the literal string "null" counts as an unknown weekly rank. A real null reference
        // leaves the flag false and passes through unchanged.
        if ((flags & 0x44L) != 0L) {
            if (weekRank != null) {
                // read weekRank.equals("null")
                weekRankEqualsNullJavaLangStringNull = weekRank.equals("null");
            }
            if ((flags & 0x44L) != 0L) {
                if (weekRankEqualsNullJavaLangStringNull) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
        }
        // read @string/user_no_colon + userNo
        java.lang.String titleAndroidStringUserNoColonJavaLangStringUserNo = (flags & 0x50L) != 0L
                ? userNoView.getResources().getString(R.string.user_no_colon) + userNo : null;
        // The overall rank follows the same rule as the weekly rank: only the string "null" sets
        // the flag.
        if ((flags & 0x60L) != 0L) {
            if (wholeRank != null) {
                // read wholeRank.equals("null")
                wholeRankEqualsNullJavaLangStringNull = wholeRank.equals("null");
            }
            if ((flags & 0x60L) != 0L) {
                if (wholeRankEqualsNullJavaLangStringNull) {
                    flags |= 0x100L;
                } else {
                    flags |= 0x80L;
                }
            }
        }
        if ((flags & 0x60L) != 0L) {
            // Example: wholeRank "null" becomes "10000+", so the view shows the rank_whole string
            // followed by " 10000+". wholeRank "42" gives the rank_whole string followed by " 42".
            // A null reference is appended as " null".
            java.lang.String wholeRank100002 = wholeRankEqualsNullJavaLangStringNull ? "10000+" : wholeRank;
            wholeRankNullJavaLangStringNullBoolean = wholeRankView.getResources().getString(R.string.rank_whole) + " " + wholeRank100002;
        }
        if ((flags & 0x44L) != 0L) {
            // Applies the same "10000+" substitution to the weekly rank and prefixes the result
            // with the rank_week string.
            java.lang.String weekRank10000 = weekRankEqualsNullJavaLangStringNull ? "10000+" : weekRank;
            weekRankNullJavaLangStringNullBoolean = weekRankView.getResources().getString(R.string.rank_week) + " " + weekRank10000;
        }
        // Fixed sizes, margins and text sizes are applied only on a full refresh, because no
        // setter sets 0x40. Changing a value therefore never re-applies the scaling.
        if ((flags & 0x40L) != 0L) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.avatar, 50);
            ScaleBindingAdapters.setScaledLayoutWidth(this.avatar, 50);
            ScaleBindingAdapters.setScaledLayoutHeight(this.container, 160);
            ScaleBindingAdapters.setScaledMarginTop(this.titleView, 10);
            ScaleBindingAdapters.setScaledTextSize(this.titleView, 17);
            ScaleBindingAdapters.setScaledMarginTop(this.userNoView, 10);
            ScaleBindingAdapters.setScaledTextSize(this.userNoView, 13);
            ScaleBindingAdapters.setScaledMarginLeft(this.rankContainer, 30);
            ScaleBindingAdapters.setScaledMarginRight(this.rankContainer, 30);
            ScaleBindingAdapters.setScaledMarginTop(this.rankContainer, 10);
            ScaleBindingAdapters.setScaledMarginTop(this.totalTimeView, 6);
            ScaleBindingAdapters.setScaledTextSize(this.totalTimeView, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.weekRankView, 6);
            ScaleBindingAdapters.setScaledTextSize(this.weekRankView, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.wholeRankView, 6);
            ScaleBindingAdapters.setScaledTextSize(this.wholeRankView, 13);
        }
        if ((flags & 0x48L) != 0L) {
            // The requested 50 by 50 size matches the avatar's scaled layout size set above. The
            // image reloads when avatarUrl changes or on a full refresh.
            ViewBindingAdapters.loadImageWithFallback(this.avatar, avatarUrl, 1, (String) null, 50, 50);
        }
        if ((flags & 0x41L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The user_no_colon string is followed directly by userNo with no space, whereas the
        // total-time text inserts a space between its label and value.
        if ((flags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.userNoView, titleAndroidStringUserNoColonJavaLangStringUserNo);
        }
        if ((flags & 0x42L) != 0L) {
            TextViewBindingAdapter.setText(this.totalTimeView, titleJavaLangStringTotalTimeJavaLangIntegerTotalTime);
        }
        if ((flags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.weekRankView, weekRankNullJavaLangStringNullBoolean);
        }
        if ((flags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.wholeRankView, wholeRankNullJavaLangStringNullBoolean);
        }
    }

    /**
     * Returns true while any bit is pending, including the initial 0x40 before the first pass has
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops the individual bits; 0x40 alone already matches
            // every mask in executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * The constructor passes 0 observable slots, so no field-change notification can reach this
     * binding, and it reports none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps each variable id to its setter, using the same ids the setters notify. An unknown
        // id changes nothing and returns false. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (260 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (268 == variableId) {
            setTotalTime((java.lang.Integer) variable);
        }
        else if (307 == variableId) {
            setWeekRank((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (370 == variableId) {
            setUserNo((java.lang.String) variable);
        }
        else if (308 == variableId) {
            setWholeRank((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
