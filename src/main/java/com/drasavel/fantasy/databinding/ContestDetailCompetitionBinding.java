/*
 * Binds one contest match row by pushing a header string and a match's host and guest logos, names
 * and date into nine views taken from the inflated layout. Setters and property-change callbacks
 * only set bits in a dirty mask under the object lock and then ask for a rebind. executeBindings
 * later copies and clears that mask in one locked step and touches only the views whose bits are
 * set. The match is observed through slot 0, so a change to one of its properties refreshes just
 * the views built from it. A full invalidation sets a bit that every mask includes, which also
 * applies the fixed scaled sizes and margins.
 */
package com.drasavel.fantasy.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ContestDetailCompetitionBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds all nine
     * views by their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView headerTextView;
    @NonNull
    private final android.widget.LinearLayout hostContainer;
    @NonNull
    private final android.widget.ImageView hostLogo;
    @NonNull
    private final android.widget.TextView hostName;
    @NonNull
    private final android.widget.LinearLayout guestContainer;
    @NonNull
    private final android.widget.ImageView guestLogo;
    @NonNull
    private final android.widget.TextView guestName;
    @NonNull
    public final android.widget.TextView matchDate;
    /**
     * Paired with the observer registration in slot 0, and replaced only through setMatch so that
     * the stored match and the observed object stay the same.
     */
    @Nullable
    private com.drasavel.fantasy.model.entity.Match match;
    @Nullable
    private java.lang.String headerText;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ContestDetailCompetitionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Indexes follow the layout's tags: root at 0, date at 1, header at 2, then the host group
        // at 3 to 5 and the guest group at 6 to 8. Clearing each tag afterwards keeps the view
        // from being matched again.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTextView = (android.widget.TextView) bindings[2];
        this.headerTextView.setTag(null);
        this.hostContainer = (android.widget.LinearLayout) bindings[3];
        this.hostContainer.setTag(null);
        this.hostLogo = (android.widget.ImageView) bindings[4];
        this.hostLogo.setTag(null);
        this.hostName = (android.widget.TextView) bindings[5];
        this.hostName.setTag(null);
        this.guestContainer = (android.widget.LinearLayout) bindings[6];
        this.guestContainer.setTag(null);
        this.guestLogo = (android.widget.ImageView) bindings[7];
        this.guestLogo.setTag(null);
        this.guestName = (android.widget.TextView) bindings[8];
        this.guestName.setTag(null);
        this.matchDate = (android.widget.TextView) bindings[1];
        this.matchDate.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting mask down to the full-refresh bit, so the first pass sets
        // every view and applies the scaling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 alone already takes part in every
                // test made in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a property callback whose views
            // have not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches neither branch leaves the result false, so a caller can tell the
        // variable does not belong here. A value of the wrong type fails at the cast.
        if (232 == variableId) {
            setMatch((com.drasavel.fantasy.model.entity.Match) variable);
        }
        else if (78 == variableId) {
            setHeaderText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatch(@Nullable com.drasavel.fantasy.model.entity.Match match) {
        // Moves slot 0's observation to the new match before storing it, or drops it on null, so
        // later callbacks come from the object actually shown.
        updateRegistration(0, match);
        this.match = match;
        synchronized(this) {
            // Bit 0x1 means the whole match was swapped, and it is part of every match-derived
            // mask, so all five match views are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    public void setHeaderText(@Nullable java.lang.String headerText) {
        this.headerText = headerText;
        synchronized(this) {
            // Bit 0x2 reaches only the header text; the match views are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a change arriving during the pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String matchGuestTeamLogo = null;
        com.drasavel.fantasy.model.entity.Match match = this.match;
        java.lang.String matchGuestTeamName = null;
        java.lang.String matchHostTeamLogo = null;
        java.lang.String matchHostTeamName = null;
        java.lang.String headerText = this.headerText;
        java.lang.String matchMatchDate = null;

        // 0xfd is every bit except the header bit, so a header-only change skips all match reads.
        // Each inner mask pairs one property bit with 0x1 and 0x80. For example, a change on
        // property 181 sets 0x10, which meets 0x91, so the host name is read and set; it does not
        // meet 0x89, so the host logo is not reloaded.
        if ((dirtyFlags & 0xfdL) != 0) {

                if ((dirtyFlags & 0xa1L) != 0) {
                        // With a null match each value stays null and its view is set to null
                        // rather than skipped.
                        if (match != null) {
                            // read match.guestTeamLogo
                            matchGuestTeamLogo = match.getGuestTeamLogo();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (match != null) {
                            // read match.guestTeamName
                            matchGuestTeamName = match.getGuestTeamName();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                        if (match != null) {
                            // read match.hostTeamLogo
                            matchHostTeamLogo = match.getHostTeamLogo();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (match != null) {
                            // read match.hostTeamName
                            matchHostTeamName = match.getHostTeamName();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                        if (match != null) {
                            // read match.matchDate
                            matchMatchDate = match.getMatchDate();
                        }

                            // Runs even when the match is null, in which case a null string is
                            // passed along with the full stored pattern and the shorter
                            // month-day-time pattern.
                            matchMatchDate = com.drasavel.fantasy.util.DateUtils.formatDate(matchMatchDate, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The fixed sizes, margins and text sizes are applied only on full invalidation, never
            // on data changes.
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.headerTextView, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.headerTextView, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.hostContainer, 62);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.hostLogo, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.hostLogo, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.hostName, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.hostName, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.guestContainer, 62);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.guestLogo, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.guestLogo, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginTop(this.guestName, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.guestName, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.matchDate, 11);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, headerText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Both logos load at 50 by 50, the same size the scaling step gives the two image
            // views.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImage(this.hostLogo, matchHostTeamLogo, 50, 50);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hostName, matchHostTeamName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImage(this.guestLogo, matchGuestTeamLogo, 50, 50);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.guestName, matchGuestTeamName);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.matchDate, matchMatchDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and only slot 0, the match,
        // is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeMatch((com.drasavel.fantasy.model.entity.Match) object, fieldId);
            default :
                return false;
        }
    }
    // fieldId 0 means that every property of the match changed
    private boolean onChangeMatch(com.drasavel.fantasy.model.entity.Match Match, int fieldId) {
        // Each property id sets the bit that its views test: 233 the date, 179 the host logo, 181
        // the host name, 165 the guest logo and 167 the guest name. Any other id returns false and
        // adds no work.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ContestDetailCompetitionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, or none, throws before a
        // binding is built.
        if (!"layout/item_fragment_contest_detail_competition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContestDetailCompetitionBinding(bindingComponent, view);
    }
}
