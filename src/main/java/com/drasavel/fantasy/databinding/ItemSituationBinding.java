/*
 * Binds one Situation to a 29-view row that shows a top and a bottom SituationChild, each with a
 * player name, a type icon and a panel, plus one shared minute label. setSituation and three
 * listeners set bits in mDirtyFlags and request a rebind: local id 0 watches the situation, 1 its
 * bottom child and 2 its top child. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose mask matches. Bit 512 is set only by invalidateAll and is
 * part of every view mask, so a full invalidation rewrites every view and also applies the fixed
 * scaled sizes, margins and paddings. A missing child hides its panels with View.GONE.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Situation;
import com.drasavel.fantasy.model.entity.SituationChild;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.drasavel.fantasy.widget.Triangle;

public class ItemSituationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits, always read and written under synchronized(this). Bit 1 means the
     * situation was replaced, 2 the bottom child was replaced or the situation's field 51 changed,
     * and 4 the top child was replaced or field 355 changed. Bits 8/16/32 mark bottom fields
     * 250/278/363, 64/128/256 mark the same top fields, and 512 is a full invalidation. The -1
     * start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final RelativeLayout leftContainer;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout minuteLayout;
    @NonNull
    public final ImageView bottomTypeIcon;
    @NonNull
    public final TextView bottomPlayerName;
    @NonNull
    public final ImageView topTypeIcon;
    @NonNull
    public final TextView topPlayerName;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final Triangle leftTriangle;
    @NonNull
    private final Triangle rightTriangle;
    @NonNull
    private final LinearLayout topLeftLayout;
    @NonNull
    private final LinearLayout topRightLayout;
    @NonNull
    private final LinearLayout bottomRightLayout;
    @NonNull
    private final View leftLine;
    @NonNull
    private final View centerLine;
    @NonNull
    private final View rightLine;
    @NonNull
    private final View bottomLine;
    @NonNull
    private final LinearLayout bottomLeftPanel;
    @NonNull
    private final LinearLayout topPanel;
    @NonNull
    private final LinearLayout bottomPanel;
    @NonNull
    public final RelativeLayout bottomContainer;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final TextView bottomNameText;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final TextView topNameText;
    @NonNull
    public final RelativeLayout rightContainer;
    /**
     * May be null: then both children read as null, both panels are hidden and the minute label
     * shows "0".
     */
    @Nullable
    private Situation mSituation;

    public ItemSituationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed objects, matching local ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the 29 views of the layout by position; with no includes and no id table, each
        // view is found by index only.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.minuteText = (TextView) bindings[3];
        this.minuteText.setTag(null);
        this.dividerTop = (View) bindings[23];
        this.dividerTop.setTag(null);
        this.leftContainer = (RelativeLayout) bindings[25];
        this.leftContainer.setTag(null);
        this.bottomDivider = (View) bindings[26];
        this.bottomDivider.setTag(null);
        this.minuteLayout = (LinearLayout) bindings[4];
        this.minuteLayout.setTag(null);
        this.bottomTypeIcon = (ImageView) bindings[11];
        this.bottomTypeIcon.setTag(null);
        this.bottomPlayerName = (TextView) bindings[10];
        this.bottomPlayerName.setTag(null);
        this.topTypeIcon = (ImageView) bindings[8];
        this.topTypeIcon.setTag(null);
        this.topPlayerName = (TextView) bindings[7];
        this.topPlayerName.setTag(null);
        // Index 0 is the root view itself.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.leftTriangle = (Triangle) bindings[12];
        this.leftTriangle.setTag(null);
        this.rightTriangle = (Triangle) bindings[14];
        this.rightTriangle.setTag(null);
        this.topLeftLayout = (LinearLayout) bindings[15];
        this.topLeftLayout.setTag(null);
        this.topRightLayout = (LinearLayout) bindings[16];
        this.topRightLayout.setTag(null);
        this.bottomRightLayout = (LinearLayout) bindings[19];
        this.bottomRightLayout.setTag(null);
        this.leftLine = (View) bindings[2];
        this.leftLine.setTag(null);
        this.centerLine = (View) bindings[24];
        this.centerLine.setTag(null);
        this.rightLine = (View) bindings[27];
        this.rightLine.setTag(null);
        this.bottomLine = (View) bindings[28];
        this.bottomLine.setTag(null);
        this.bottomLeftPanel = (LinearLayout) bindings[5];
        this.bottomLeftPanel.setTag(null);
        this.topPanel = (LinearLayout) bindings[6];
        this.topPanel.setTag(null);
        this.bottomPanel = (LinearLayout) bindings[9];
        this.bottomPanel.setTag(null);
        this.bottomContainer = (RelativeLayout) bindings[1];
        this.bottomContainer.setTag(null);
        this.centerLayout = (LinearLayout) bindings[13];
        this.centerLayout.setTag(null);
        this.bottomIcon = (ImageView) bindings[20];
        this.bottomIcon.setTag(null);
        this.bottomNameText = (TextView) bindings[21];
        this.bottomNameText.setTag(null);
        this.topIcon = (ImageView) bindings[17];
        this.topIcon.setTag(null);
        this.topNameText = (TextView) bindings[18];
        this.topNameText.setTag(null);
        this.rightContainer = (RelativeLayout) bindings[22];
        this.rightContainer.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 512 is in every mask and already covers any
            // earlier bits.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 for the situation, 1 for its bottom
        // child, 2 for its top child.
        switch (mLocalFieldId) {
            case 0:
                return onSituationChanged((Situation) object, fieldId);
            case 1:
                return onBottomChanged((SituationChild) object, fieldId);
            case 2:
                return onTopChanged((SituationChild) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means that all properties changed
    private boolean onSituationChanged(Situation Situation, int fieldId) {
        // Each handler returns true only for field ids it knows, which signals that a rebind is
        // needed; other ids change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 355) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBottomChanged(SituationChild SituationChild, int fieldId) {
        // A whole-object change on the bottom child reuses bit 2, the bottom-replaced bit, so
        // every bottom-dependent view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 278) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 363) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onTopChanged(SituationChild SituationChild, int fieldId) {
        // A whole-object change on the top child reuses bit 4; the other ids use the top
        // counterparts 64/128/256 of the bottom bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 278) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 363) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so a change that arrives during binding
        // sets new bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Situation situation = mSituation;
        // Visibility 0 is View.VISIBLE; the default only applies when the matching mask is not
        // set, and then the value is not written.
        int topVisibility = 0;
        String bottomMinuteText = null;
        int bottomVisibility = 0;
        String topMinuteText = null;
        boolean bottomNull = false;
        SituationChild bottom = null;
        String bottomPlayerName = null;
        String topTypeName = null;
        SituationChild top = null;
        String topPlayerName = null;
        String bottomTypeName = null;

        // 1023 covers bits 1 through 512, so the reads below run only if some listener or setter
        // bit is pending.
        if ((dirtyFlags & 1023L) != 0) {


            // 639 is 1|2|4|8|16|32|64|512: the bottom child is read for any bottom bit and also
            // for top bits 4 and 64, because the minute label depends on whether bottom is null.
            if ((dirtyFlags & 639L) != 0) {
                if (situation != null) {
                    // read situation.bottom
                    bottom = situation.getBottom();
                }
                // Moves listener slot 1 to the current bottom child, so its later field changes
                // reach onBottomChanged.
                updateRegistration(1, bottom);

                if ((dirtyFlags & 591L) != 0) {
                    // read situation.bottom == null
                    bottomNull = (bottom) == (null);
                    if ((dirtyFlags & 591L) != 0) {
                        // The derived bits 1024 (bottom present) and 2048 (bottom missing) pick
                        // which minute branch runs below.
                        if (bottomNull) {
                            dirtyFlags |= 2048L;
                        } else {
                            dirtyFlags |= 1024L;
                        }
                    }
                    if ((dirtyFlags & 515L) != 0) {
                        if (bottomNull) {
                            dirtyFlags |= 8192L;
                        } else {
                            dirtyFlags |= 4096L;
                        }
                    }


                    if ((dirtyFlags & 515L) != 0) {
                        // read situation.bottom == null ? View.GONE : 0
                        bottomVisibility = ((bottomNull) ? (View.GONE) : (0));
                    }
                }
                // 547 is 1|2|32|512, so bottom field 363 refreshes only the bottom icons.
                if ((dirtyFlags & 547L) != 0) {

                    if (bottom != null) {
                        // read situation.bottom.type
                        bottomTypeName = bottom.getType();
                    }
                }
                // 529 is 1|16|512, so bottom field 278 refreshes only the bottom name texts.
                if ((dirtyFlags & 529L) != 0) {

                    if (bottom != null) {
                        // read situation.bottom.playerName
                        bottomPlayerName = bottom.getPlayerName();
                    }
                }
            }
            // 901 is 1|4|128|256|512; the top child is read only for top-related bits.
            if ((dirtyFlags & 901L) != 0) {
                if (situation != null) {
                    // read situation.top
                    top = situation.getTop();
                }
                // Moves listener slot 2 to the current top child, so its changes reach
                // onTopChanged.
                updateRegistration(2, top);

                if ((dirtyFlags & 773L) != 0) {
                    if (top != null) {
                        // read situation.top.type
                        topTypeName = top.getType();
                    }
                }
                if ((dirtyFlags & 517L) != 0) {
                    // read situation.top == null
                    boolean topNull = (top) == (null);
                    if ((dirtyFlags & 517L) != 0) {
                        if (topNull) {
                            dirtyFlags |= 32768L;
                        } else {
                            dirtyFlags |= 16384L;
                        }
                    }


                    if ((dirtyFlags & 517L) != 0) {
                        // read situation.top == null ? View.GONE : 0
                        topVisibility = ((topNull) ? (View.GONE) : (0));
                    }
                }
                if ((dirtyFlags & 645L) != 0) {

                    if (top != null) {
                        // read situation.top.playerName
                        topPlayerName = top.getPlayerName();
                    }
                }
            }
        }
        // Bottom present: the label shows the bottom minute, e.g. a minute of 42 gives "42".
        if ((dirtyFlags & 1024L) != 0) {
            // read String.valueOf(situation.bottom.minute)
            bottomMinuteText = String.valueOf(bottom != null ? bottom.getMinute() : 0);
        }
        // The top child is read again here because it may not have been read above: if only bit 2
        // is set (bottom replaced by null), mask 901 is missed, top is still null, and the label
        // would wrongly show "0".
        if ((dirtyFlags & 2048L) != 0) {
            if (situation != null) {
                // read situation.top
                top = situation.getTop();
            }
            updateRegistration(2, top);
            // read String.valueOf(situation.top == null ? 0 : situation.top.minute)
            topMinuteText = String.valueOf(top != null ? top.getMinute() : 0);
        }
        // 591 is within 639 and equals the mask that computed bottomNull, so bottomNull here is
        // always freshly computed.
        if ((dirtyFlags & 591L) != 0) {
            // without a bottom event the top event's minute is shown
            TextViewBindingAdapter.setText(this.minuteText, bottomNull ? topMinuteText : bottomMinuteText);
        }
        // Runs only after invalidateAll, such as the first pass after construction; the numbers
        // are fixed sizes passed to the scaling adapters.
        if ((dirtyFlags & 512L) != 0) {

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.minuteText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.minuteText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.minuteText, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.dividerTop, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.dividerTop, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.leftContainer, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.bottomDivider, 1);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.bottomDivider, 1);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.minuteLayout, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.bottomTypeIcon, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.bottomTypeIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.bottomTypeIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.topTypeIcon, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.topTypeIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.topTypeIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.leftTriangle, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.leftTriangle, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rightTriangle, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.rightTriangle, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.topLeftLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingLeft(this.topLeftLayout, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.topLeftLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.topLeftLayout, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.topRightLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.bottomRightLayout, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.leftLine, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.centerLine, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.rightLine, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.bottomLine, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.bottomLine, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingBottom(this.bottomLeftPanel, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingRight(this.bottomLeftPanel, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledPaddingTop(this.bottomLeftPanel, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.bottomLeftPanel, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginBottom(this.topPanel, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.bottomPanel, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.bottomContainer, 70);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.centerLayout, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.bottomIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.bottomIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.bottomNameText, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.topIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.topIcon, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.topNameText, 6);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rightContainer, 100);
        }
        // Each value below is written to two views, so both copies of the bottom and top content
        // stay in sync.
        if ((dirtyFlags & 547L) != 0) {

            ViewBindingAdapters.setSituationIcon(this.bottomTypeIcon, bottomTypeName);
            ViewBindingAdapters.setSituationIcon(this.bottomIcon, bottomTypeName);
        }
        if ((dirtyFlags & 529L) != 0) {

            TextViewBindingAdapter.setText(this.bottomPlayerName, bottomPlayerName);
            TextViewBindingAdapter.setText(this.bottomNameText, bottomPlayerName);
        }
        if ((dirtyFlags & 773L) != 0) {

            ViewBindingAdapters.setSituationIcon(this.topTypeIcon, topTypeName);
            ViewBindingAdapters.setSituationIcon(this.topIcon, topTypeName);
        }
        if ((dirtyFlags & 645L) != 0) {

            TextViewBindingAdapter.setText(this.topPlayerName, topPlayerName);
            TextViewBindingAdapter.setText(this.topNameText, topPlayerName);
        }
        // 517 is 1|4|512: a top replaced by null hides topRightLayout and topPanel with View.GONE.
        if ((dirtyFlags & 517L) != 0) {

            this.topRightLayout.setVisibility(topVisibility);
            this.topPanel.setVisibility(topVisibility);
        }
        // 515 is 1|2|512: the same rule for the bottom panels.
        if ((dirtyFlags & 515L) != 0) {

            this.bottomRightLayout.setVisibility(bottomVisibility);
            this.bottomPanel.setVisibility(bottomVisibility);
        }
    }

    @NonNull
    public static ItemSituationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not the one this layout sets, before any views are mapped by
        // index.
        if (!"layout/item_situation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSituationBinding(bindingComponent, view);
    }
    /**
     * Registers the listener first so changes to the new situation reach onSituationChanged; bit 1
     * then triggers a full content rebind.
     */
    public void setSituation(@Nullable Situation Situation) {
        updateRegistration(0, Situation);
        this.mSituation = Situation;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that variable 318 changed.
        notifyPropertyChanged(318);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 318 and returns false for any other id, so callers can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (318 == variableId) {
            setSituation((Situation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
