/*
 * Shows one match's host and guest team logos and names, and scales the sizes, margins and text
 * sizes of those views. setMatch stores the match, observes it in slot 0 and sets a dirty bit,
 * while onChangeMatch maps each logo or name property change to its own bit. executeBindings
 * snapshots the flags and reads from the match only the properties whose bits are set. It replaces
 * a null logo URL with an empty string before loading the image, and applies the fixed scaled
 * dimensions only on a full pass.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.util.ViewBindingAdapters;
import com.jp.promptdialog.util.ScaleBindingAdapters;

public class MyGameSingleBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; all seven views are tagged and mapped by
        // index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ImageView guestLogo;
    @NonNull
    public final ImageView hostLogo;
    @NonNull
    private final LinearLayout guestContainer;
    @NonNull
    private final TextView guestName;
    @NonNull
    private final LinearLayout hostLogo1;
    @NonNull
    private final TextView hostLogo2;
    @NonNull
    private final LinearLayout root;
    // variables
    @Nullable
    private Match match;

    public MyGameSingleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, 0, is reserved for the match.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.guestLogo = (ImageView) bindings[5];
        this.guestLogo.setTag(null);
        this.hostLogo = (ImageView) bindings[2];
        this.hostLogo.setTag(null);
        this.guestContainer = (LinearLayout) bindings[1];
        this.guestContainer.setTag(null);
        this.guestName = (TextView) bindings[6];
        this.guestName.setTag(null);
        this.hostLogo1 = (LinearLayout) bindings[4];
        this.hostLogo1.setTag(null);
        this.hostLogo2 = (TextView) bindings[3];
        this.hostLogo2.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x20, so the first pass reads every match property and applies all
        // scaling.
        invalidateAll();
    }

    @NonNull
    public static MyGameSingleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding to a view from any other layout fails here, and so does binding to a view with a
        // null tag.
        if (!"layout/item_my_game_single_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyGameSingleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask in executeBindings, so it forces every branch.
                // There are no included bindings to invalidate.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (232 == variableId) {
            setMatch((Match) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatch(@Nullable Match match) {
        // Moves observer slot 0 to the new match, so its property changes then arrive in
        // onChangeMatch; a null match stops observation.
        updateRegistration(0, match);
        this.match = match;
        synchronized(this) {
            // 0x1 is in every property mask, so a new match refreshes all four logo and name views
            // at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatch((Match) object, fieldId);
        }
        return false;
    }
    /**
     * Each watched property has its own bit, so a change refreshes only its own view: 179 sets
     * 0x2, 181 sets 0x4, 165 sets 0x8 and 167 sets 0x10. fieldId 0 reuses the setMatch bit 0x1.
     * For example, a guestTeamName change sets 0x10, which only mask 0x31 contains, so only
     * guestName is reset. Unlisted fieldIds return false.
     */
    private boolean onChangeMatch(Match object, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 179) {
            // hostTeamLogo
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            // hostTeamName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 165) {
            // guestTeamLogo
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 167) {
            // guestTeamName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a setter called during this
        // pass from being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean matchHostTeamLogoEmpty = false;
        String matchGuestTeamLogo = null;
        Match match = this.match;
        String matchGuestTeamName = null;
        String matchHostTeamLogo = null;
        boolean matchGuestTeamLogoEmpty = false;
        String matchHostTeamName;

        // 0x3f is the union of the full-pass bit and every property bit. With none of them set,
        // nothing is read from the match and matchHostTeamName stays null.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 combines the full pass 0x20, the guest logo 0x8 and a new match 0x1. A null
            // match leaves the logo null, which marks it as empty.
            if ((dirtyFlags & 0x29L) != 0) {
                if (match != null) {
                    // read match.guestTeamLogo
                    matchGuestTeamLogo = match.getGuestTeamLogo();
                }
                // read match.guestTeamLogo == null
                matchGuestTeamLogoEmpty = (matchGuestTeamLogo) == (null);
                if((dirtyFlags & 0x29L) != 0) {
                    if(matchGuestTeamLogoEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // The guest name is read for 0x31, which is the full pass, a guest name change or a
            // new match.
            if ((dirtyFlags & 0x31L) != 0 && match != null) {
                // read match.guestTeamName
                matchGuestTeamName = match.getGuestTeamName();
            }
            // 0x23 combines the full pass, a host logo change and a new match. As on the guest
            // side, a null logo is flagged so that an empty string is used below.
            if ((dirtyFlags & 0x23L) != 0) {
                if (match != null) {
                    // read match.hostTeamLogo
                    matchHostTeamLogo = match.getHostTeamLogo();
                }
                // read match.hostTeamLogo == null
                matchHostTeamLogoEmpty = (matchHostTeamLogo) == (null);
                if((dirtyFlags & 0x23L) != 0) {
                    if(matchHostTeamLogoEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x25 combines the full pass, a host name change and a new match. A null match leaves
            // the name null.
            if ((dirtyFlags & 0x25L) != 0 && match != null) {
                // read match.hostTeamName
                matchHostTeamName = match.getHostTeamName();
            }
            else {
                matchHostTeamName = null;
            }
        }
        else {
            matchHostTeamName = null;
        }
        // read (match.hostTeamLogo == null) ? "" : match.hostTeamLogo
        String matchHostTeamLogoEmptyHostTeamLogoIfHostTeamLogoEmpty = ((dirtyFlags & 0x23L) != 0) ? ((matchHostTeamLogoEmpty) ? ("") : (matchHostTeamLogo)) : (null);
        // read (match.guestTeamLogo == null) ? "" : match.guestTeamLogo
        String matchGuestTeamLogoEmptyGuestTeamLogoIfGuestTeamLogoEmpty = ((dirtyFlags & 0x29L) != 0) ? ((matchGuestTeamLogoEmpty) ? ("") : (matchGuestTeamLogo)) : (null);
        // These dimensions do not depend on the match, so they are applied only on a full pass: 20
        // for the logo sizes, the container heights and the root's left margin, 8 for the name
        // margins, and 13 for the name text sizes.
        if ((dirtyFlags & 0x20L) != 0) {
            ScaleBindingAdapters.setScaledLayoutHeight(this.guestLogo, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.guestLogo, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.hostLogo, 20);
            ScaleBindingAdapters.setScaledLayoutWidth(this.hostLogo, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.root, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.guestContainer, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.hostLogo2, 8);
            ScaleBindingAdapters.setScaledTextSize(this.hostLogo2, 13);
            ScaleBindingAdapters.setScaledMarginTop(this.hostLogo1, 8);
            ScaleBindingAdapters.setScaledLayoutHeight(this.hostLogo1, 20);
            ScaleBindingAdapters.setScaledMarginLeft(this.guestName, 8);
            ScaleBindingAdapters.setScaledTextSize(this.guestName, 13);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The path given to the loader is never null when this runs: a null guestTeamLogo
            // becomes an empty string. The null value outside the mask is never used, because this
            // call is skipped too.
            ViewBindingAdapters.loadImageWithFallback(this.guestLogo, matchGuestTeamLogoEmptyGuestTeamLogoIfGuestTeamLogoEmpty, 0, (String) null, 20, 20);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindingAdapters.loadImageWithFallback(this.hostLogo, matchHostTeamLogoEmptyHostTeamLogoIfHostTeamLogoEmpty, 0, (String) null, 20, 20);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // hostLogo2 is the TextView that shows the host team name, so a null name leaves it
            // empty.
            TextViewBindingAdapter.setText(this.hostLogo2, matchHostTeamName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // This uses the same mask as the read above it, so guestName only changes when the
            // guest name was actually re-read.
            TextViewBindingAdapter.setText(this.guestName, matchGuestTeamName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
