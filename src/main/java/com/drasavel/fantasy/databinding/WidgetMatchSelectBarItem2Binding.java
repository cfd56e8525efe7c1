/*
 * Binds a two-button match selector: the host team on the left and the guest team on the right,
 * each with its name, a text colour and an underline indicator. setMatch observes the match, and
 * executeBindings registers the host and guest teams it reads into their own observable slots. A
 * change to a team's name or selection therefore reaches the per-team handlers and sets a narrow
 * dirty bit. The next pass then re-reads only the affected side and updates that button's text,
 * colour and indicator. A full rebind also applies fixed scaled sizes.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.model.entity.Team;

public class WidgetMatchSelectBarItem2Binding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // With no includes and no id map, mapBindings fills its 8 slots only from views that carry
        // binding tags.
        includedLayouts = null;
        viewIdMap = null;
    }
    public final android.widget.Button guestTeamButton;
    public final android.widget.Button hostTeamButton;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.RelativeLayout leftContainer;
    @NonNull
    private final android.view.View hostIndicator;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final android.widget.RelativeLayout rightContainer;
    @NonNull
    private final android.view.View guestIndicator;
    @Nullable
    private Match match;
    /**
     * Dirty bits: 0x1 match replaced, 0x2 guestTeam, 0x4 hostTeam, 0x8 guest teamName, 0x10 guest
     * viewSelected, 0x20 host teamName, 0x40 host viewSelected, 0x80 full rebind. The constructor
     * replaces the -1 start value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public WidgetMatchSelectBarItem2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 match, 1 guest team, 2 host team. They match the cases in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.guestTeamButton = (android.widget.Button) bindings[6];
        this.guestTeamButton.setTag(null);
        this.hostTeamButton = (android.widget.Button) bindings[2];
        this.hostTeamButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.leftContainer = (android.widget.RelativeLayout) bindings[1];
        this.leftContainer.setTag(null);
        this.hostIndicator = (android.view.View) bindings[3];
        this.hostIndicator.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[4];
        this.logoImage.setTag(null);
        this.rightContainer = (android.widget.RelativeLayout) bindings[5];
        this.rightContainer.setTag(null);
        this.guestIndicator = (android.view.View) bindings[7];
        this.guestIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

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
     * Only the match id is accepted. Other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 232: match
        if (232 == variableId) {
            setMatch((Match) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the match on slot 0 so that changes to its hostTeam or guestTeam property reach
     * onMatchChanged. Bit 0x1 lies in both side masks, so both teams are re-read and
     * re-registered.
     */
    public void setMatch(@Nullable Match match) {
        updateRegistration(0, match);
        this.match = match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMatchChanged((Match) object, fieldId);
            case 1 :
                return onGuestTeamChanged((Team) object, fieldId);
            case 2 :
                return onHostTeamChanged((Team) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-match change sets 0x1. A replaced hostTeam sets 0x4 and a replaced guestTeam sets
     * 0x2, so only that side is re-read.
     */
    private boolean onMatchChanged(Match Match, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hostTeam
        if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // guestTeam
        if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires only for the team currently registered in slot 1. The name refreshes only the guest
     * text (0x8), and the selection refreshes only the guest colour and indicator (0x10).
     */
    private boolean onGuestTeamChanged(Team GuestTeam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // teamName
        if (fieldId == 348) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewSelected
        if (fieldId == 376) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors the guest handler for slot 2, using 0x20 for the host name and 0x40 for the host
     * selection.
     */
    private boolean onHostTeamChanged(Team HostTeam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // teamName
        if (fieldId == 348) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewSelected
        if (fieldId == 376) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String matchHostTeamTeamName = null;
        java.lang.String matchGuestTeamTeamName = null;
        boolean matchHostTeamViewSelected = false;
        boolean matchGuestTeamViewSelected = false;
        com.drasavel.fantasy.model.entity.Match match = this.match;
        com.drasavel.fantasy.model.entity.Team matchGuestTeam = null;
        int GuestIndicatorandroidViewVisibleandroidViewGONE = 0;
        int GuestTextColorandroidColorWhiteRintColorGetColorFromResourceR_color_btn_text = 0;
        int HostIndicatorandroidViewVisibleandroidViewGONE = 0;
        int HostTextColorandroidColorWhiteRintColorGetColorFromResourceR_color_btn_text = 0;
        com.drasavel.fantasy.model.entity.Team matchHostTeam = null;

        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0x9b covers the match, the guest team, the guest name, the guest selection and
            // a full rebind. Host-only bits skip the guest reads.
            if ((dirtyFlags & 0x9bL) != 0) {
                if (match != null) {
                    // read match.guestTeam
                    matchGuestTeam = match.getGuestTeam();
                }
                // Re-registers slot 1 with the team just read, moving the listener when the match
                // now holds a different guest team. A null match or team passes null and leaves
                // the slot without a team.
                updateRegistration(1, matchGuestTeam);

                if ((dirtyFlags & 0x8bL) != 0) {
                    if (matchGuestTeam != null) {
                        // read match.guestTeam.teamName
                        matchGuestTeamTeamName = matchGuestTeam.getTeamName();
                    }
                }
                if ((dirtyFlags & 0x93L) != 0) {
                    if (matchGuestTeam != null) {
                        // read match.guestTeam.viewSelected
                        matchGuestTeamViewSelected = matchGuestTeam.isViewSelected();
                    }
                    // These bits are set only on the local copy and mark which side of the
                    // selection test was taken. They never reach mDirtyFlags.
                    if (matchGuestTeamViewSelected) {
                        dirtyFlags |= 0x800L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x1000L;
                    }
                    // A selected guest shows its indicator and white text. An unselected guest, or
                    // a null team whose flag stays false, gets GONE and the btn_text colour.
                    GuestIndicatorandroidViewVisibleandroidViewGONE = matchGuestTeamViewSelected ? android.view.View.VISIBLE : android.view.View.GONE;
                    GuestTextColorandroidColorWhiteRintColorGetColorFromResourceR_color_btn_text = matchGuestTeamViewSelected
                            ? getColorFromResource(this.guestTeamButton, android.R.color.white)
                            : getColorFromResource(this.guestTeamButton, R.color.btn_text);
                }
            }
            if ((dirtyFlags & 0xe5L) != 0) {
                if (match != null) {
                    // read match.hostTeam
                    matchHostTeam = match.getHostTeam();
                }
                // Same registration as the guest side, on slot 2 for the host team.
                updateRegistration(2, matchHostTeam);

                if ((dirtyFlags & 0xc5L) != 0) {
                    if (matchHostTeam != null) {
                        // read match.hostTeam.viewSelected
                        matchHostTeamViewSelected = matchHostTeam.isViewSelected();
                    }
                    if (matchHostTeamViewSelected) {
                        dirtyFlags |= 0x200L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x4000L;
                    }
                    // For example, a host viewSelected change sets 0x40, which passes 0xe5 and
                    // 0xc5 but not 0xa5. Only the host colour and indicator are recomputed, and
                    // the host text is kept.
                    HostIndicatorandroidViewVisibleandroidViewGONE = matchHostTeamViewSelected ? android.view.View.VISIBLE : android.view.View.GONE;
                    HostTextColorandroidColorWhiteRintColorGetColorFromResourceR_color_btn_text = matchHostTeamViewSelected
                            ? getColorFromResource(this.hostTeamButton, android.R.color.white)
                            : getColorFromResource(this.hostTeamButton, R.color.btn_text);
                }
                if ((dirtyFlags & 0xa5L) != 0) {
                    if (matchHostTeam != null) {
                        // read match.hostTeam.teamName
                        matchHostTeamTeamName = matchHostTeam.getTeamName();
                    }
                }
            }
        }
        // Each view write reuses the mask of the value it depends on, so a value that was not
        // recomputed, and still holds its default, is never written.
        if ((dirtyFlags & 0x8bL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestTeamButton, matchGuestTeamTeamName);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            this.guestTeamButton.setTextColor(GuestTextColorandroidColorWhiteRintColorGetColorFromResourceR_color_btn_text);
            this.guestIndicator.setVisibility(GuestIndicatorandroidViewVisibleandroidViewGONE);
        }
        // Scaled sizes depend on no data and are applied only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.guestTeamButton, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.hostTeamButton, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.container, 5);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.container, 5);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.leftContainer, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.hostIndicator, 2);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.logoImage, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.logoImage, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.rightContainer, 60);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.guestIndicator, 2);
        }
        if ((dirtyFlags & 0xa5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hostTeamButton, matchHostTeamTeamName);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            this.hostTeamButton.setTextColor(HostTextColorandroidColorWhiteRintColorGetColorFromResourceR_color_btn_text);
            this.hostIndicator.setVisibility(HostIndicatorandroidViewVisibleandroidViewGONE);
        }
    }
    /**
     * Binds only a root tagged for this layout. Any other tag throws a RuntimeException that names
     * the tag.
     */
    public static WidgetMatchSelectBarItem2Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/widget_match_select_bar_item_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetMatchSelectBarItem2Binding(bindingComponent, view);
    }
}
