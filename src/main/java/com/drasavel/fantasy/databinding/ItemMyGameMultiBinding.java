/*
 * Binds a contest's match list to one MultiPKIcon: the host and guest team logos of the first two
 * matches become its four avatar URLs, and the match count becomes its triangle text. Setters and
 * observable-change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and recomputes only the values whose masks
 * intersect them. Observable slot 0 tracks list element 1, slot 1 tracks element 0 and slot 2
 * tracks the contest, so a field change on any of them refreshes only the avatars it feeds.
 */
package com.drasavel.fantasy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.Match;
import com.drasavel.fantasy.widget.MultiPKIcon;
import com.jp.promptdialog.util.ScaleBindingAdapters;

import java.util.List;

public class ItemMyGameMultiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final MultiPKIcon multiPKIcon;
    @Nullable
    private Contest contest;
    @Nullable
    private List<Match> matches;
    /**
     * Change bits: 1, 16 and 32 are element 1 (whole object, field 179, field 165); 2, 64 and 128
     * are element 0; 4 and 256 are the contest (whole object, field 241); 512 is a full
     * invalidate. Starting at -1 keeps every bit set until the first pass.
     */
    private long dirtyFlags = -1L;

    public ItemMyGameMultiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.multiPKIcon = (MultiPKIcon) bindings[0];
        this.multiPKIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameMultiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout string is accepted; any other tag, including null,
        // makes bind throw.
        if ("layout/item_my_game_multi_0".equals(view.getTag())) {
            return new ItemMyGameMultiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // The matches variable is stored only; it does not trigger a rebind.
    public void setMatches(@Nullable List<Match> matches) {
        this.matches = matches;
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 512 instead of OR-ing is enough, because 512 appears in every mask of
            // executeBindings and so recomputes every output.
            this.dirtyFlags = 512L;
        }

        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a change arriving during the pass sets
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Match match = null;
        String firstMaritoutHost = null;
        String firstMaritoutGuest = null;
        String secondMaritoutHost = null;
        String secondMaritoutGuest = null;
        String matchCord = null;
        Contest contest = this.contest;
        // The list always comes from the contest; the value passed to setMatches is never read
        // here.
        List<Match> matches = null;
        // 1015 covers every bit the setters and callbacks can set.
        if ((dirtyFlags & 1015L) != 0L) {
            if (contest != null) {
                matches = contest.getMatches();
            }

            Match match1 = null;
            // 821 = 512 + 256 + 32 + 16 + 4 + 1, so element 1 is re-read on a contest change, its
            // own change bits or a full invalidate.
            if ((dirtyFlags & 821L) != 0L) {
                if (matches != null) {
                    // getFromList returns null when the index is past the end, so a one-match
                    // contest leaves the second pair of avatars null.
                    match = ((Match)this.getFromList(matches, 1));
                }

                // Re-registering on every pass moves the slot-0 listener to whatever object now
                // sits at index 1; a null match drops the listener.
                this.updateRegistration(0, match);
                if ((dirtyFlags & 805L) != 0L) {
                    if (match != null) {
                        secondMaritoutGuest = match.getGuestTeamLogo();
                    }
                }

                if ((dirtyFlags & 789L) != 0L) {
                    if (match != null) {
                        secondMaritoutHost = match.getHostTeamLogo();
                    }
                }
            }

            if ((dirtyFlags & 772L) != 0L) {
                // Example: a contest with 3 matches gives "3"; a null contest or null list gives
                // "0".
                matchCord = "" + (matches != null?matches.size():0);
            }

            if ((dirtyFlags & 966L) != 0L) {
                if (matches != null) {
                    match1 = (Match)this.getFromList(matches, 0);
                }

                this.updateRegistration(1, match1);
                if ((dirtyFlags & 902L) != 0L) {
                    if (match1 != null) {
                        firstMaritoutGuest = match1.getGuestTeamLogo();
                    }
                }

                if ((dirtyFlags & 838L) != 0L) {
                    if (match1 != null) {
                        firstMaritoutHost = match1.getHostTeamLogo();
                    }
                }
            }
        }

        // Only a full invalidate sets 512, so the scaled margin (20) and the 52 by 52 size are
        // applied once and not on each data change.
        if ((dirtyFlags & 512L) != 0L) {
            ScaleBindingAdapters.setScaledMarginLeft(this.multiPKIcon, 20);
            ScaleBindingAdapters.setScaledLayoutHeight(this.multiPKIcon, 52);
            ScaleBindingAdapters.setScaledLayoutWidth(this.multiPKIcon, 52);
        }

        // Avatar order: 1 is element 0's host, 2 is element 1's host, 3 is element 0's guest, 4 is
        // element 1's guest.
        if ((dirtyFlags & 838L) != 0L) {
            this.multiPKIcon.setAvatarUrl1(firstMaritoutHost);
        }


        if ((dirtyFlags & 789L) != 0L) {
            this.multiPKIcon.setAvatarUrl2(secondMaritoutHost);
        }
        if ((dirtyFlags & 902L) != 0L) {
            this.multiPKIcon.setAvatarUrl3(firstMaritoutGuest);
        }
        if ((dirtyFlags & 805L) != 0L) {
            this.multiPKIcon.setAvatarUrl4(secondMaritoutGuest);
        }
        if ((dirtyFlags & 772L) != 0L) {
            this.multiPKIcon.setTriangleText(matchCord);
        }
    }

    /**
     * Id 85 is the contest and id 237 is the match list; any other id returns false so the caller
     * knows the variable was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 85:
                this.setContest((Contest)variable);
                return true;
            case 237:
                this.setMatches((List)variable);
                return true;

            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onFirstMatchChanged((Match)object, fieldId);
            case 1:
                return this.onSecondMatchChanged((Match)object, fieldId);
            case 2:
                return this.onContestChanged((Contest)object, fieldId);


            default:
                return false;
        }
    }

    /**
     * Slot 0 holds list element 1. Field 0 sets bit 1 and refreshes both of its logos; field 179
     * sets 16 (host only, mask 789); field 165 sets 32 (guest only, mask 805). Other ids return
     * false and cause no rebind.
     */
    private boolean onFirstMatchChanged(Match firstMatch, int fieldID) {
        boolean handled = true;
        if(fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
        } else if(fieldID == 179) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
        } else if(fieldID == 165) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Slot 1 holds list element 0. Bits 2, 64 and 128 feed masks 838 (host) and 902 (guest) in the
     * same way.
     */
    private boolean onSecondMatchChanged(Match secondMatch, int fieldID) {
        boolean handled = true;
        if(fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
        } else if(fieldID == 179) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
            }
        } else if(fieldID == 165) {
            synchronized(this) {
                this.dirtyFlags |= 128L;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Both bits 4 and 256 lie in every list-dependent mask, so a field 241 change re-reads the
     * list, all four logos and the count.
     */
    private boolean onContestChanged(Contest mContest, int fieldID) {
        boolean handled = true;
        if(fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
        } else if(fieldID == 241) {
            synchronized(this) {
                this.dirtyFlags |= 256L;
            }
        } else {
            handled = false;
        }

        return handled;
    }



    public void setContest(@Nullable Contest contest) {
        // Registration moves the listener before the field changes, so callbacks from a previously
        // set contest stop reaching this binding.
        this.updateRegistration(2, contest);
        this.contest = contest;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(85);
        super.requestRebind();
    }
}
