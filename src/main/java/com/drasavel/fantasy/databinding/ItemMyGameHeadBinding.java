/*
 * Binds a Contest and three flags (visible, position, selected) onto the header row of a contest
 * list item. The row holds a name, an entry count, a price, a bonus icon, a status icon and three
 * small labels. Setters and onChangeContest record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings later clears the mask and derives each value only when one of its
 * input bits is set. It adds branch bits for conditional values and writes only the affected
 * views. A full invalidate (bit 0x2000) is the only pass that also applies the scaled sizes and
 * margins.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;

public class ItemMyGameHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.flag has no binding tag, so mapBindings finds it by id and stores it at slot 10 of
        // the bindings array; that is why flagLayout, unlike the other views, gets no
        // setTag(null).
        sViewsWithIds.put(R.id.flag, 10);
    }
    // views
    @NonNull
    public final TextView entriesText;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout flagLayout;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView blindText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView sureText;
    // variables
    @Nullable
    private Contest mContest;
    @Nullable
    private Boolean mVisible;
    @Nullable
    private Integer mPosition;
    @Nullable
    private Boolean mSelected;

    /**
     * The 1 passed to super reserves one observable slot, local field 0, which setContest uses for
     * the Contest. mapBindings collects the 11 views into an array indexed by tag number, and each
     * tagged view's tag is cleared once it is captured. invalidateAll at the end schedules the
     * first full bind.
     */
    public ItemMyGameHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.entriesText = (TextView) bindings[3];
        this.entriesText.setTag(null);
        this.leftImage = (ImageView) bindings[2];
        this.leftImage.setTag(null);
        this.rightImage = (ImageView) bindings[4];
        this.rightImage.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.flagLayout = (LinearLayout) bindings[10];
        this.statusImage = (ImageView) bindings[9];
        this.statusImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.blindText = (TextView) bindings[8];
        this.blindText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.sureText = (TextView) bindings[7];
        this.sureText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMyGameHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view inflated from item_my_game_head carries this tag; any other view,
        // including one with a null tag, throws instead of being bound as the wrong layout.
        if (!"layout/item_my_game_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyGameHeadBinding(bindingComponent, view);
    }

    /**
     * Maps a property id reported by the observed Contest to one dirty bit. Id 0 (the whole
     * object) marks 0x1, which every contest-derived value depends on. Ids 90 through 203 mark
     * single bits from 0x10 to 0x1000, so only the values that read that property are recomputed.
     * For example, fieldId 118 sets 0x40, which reaches the contest type and entries text but not
     * the price. Unknown ids return false, so no rebind is requested.
     */
    private boolean onChangeContest(Contest contest, int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 125) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 124) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 339) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
        } else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
        } else if (fieldId == 205) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
        } else if (fieldId == 203) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * updateRegistration moves the listener from any previous Contest to this one, so later
     * property changes arrive as local field 0. Bit 0x1 makes every contest-derived view refresh.
     */
    public void setContest(@Nullable Contest contest) {
        updateRegistration(0, contest);
        this.mContest = contest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Bit 0x2 drives the visibility of the entries text and both images, and through
     * visibleVisibility also the price text; a null value unboxes to false and hides them.
     */
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    /**
     * Bit 0x4 only refreshes the status image through setLeftTopIcon; a null position is passed on
     * as 0.
     */
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    /**
     * Bit 0x8 only refreshes the name text through setContestTitleText; null counts as not
     * selected.
     */
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits and schedules another rebind instead of being lost. From here on only the
        // local copy is used, and bits 0x4000 and above are ORed into it to record which side of
        // each condition was taken.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int sureVisibility = 0;
        String entriesString = null;
        String entryPriceString = null;
        boolean isLineupPk = false;
        boolean hasNotStarted = false;
        boolean isPlayerPk = false;
        int positionValue = 0;
        Boolean variableVisible = this.mVisible;
        Contest variableContest = this.mContest;
        int multiVisibility = 0;
        Integer variablePosition = this.mPosition;
        boolean selectedValue = false;
        int blindVisibility = 0;
        int visibleVisibility = 0;
        Boolean variableSelected = this.mSelected;
        String entriesCountString = null;
        // 0x2002 means the visible flag changed or a full invalidate: a true flag gives VISIBLE,
        // and false or null gives GONE.
        if ((dirtyFlags & 0x2002L) != 0L) {
            boolean visibleValue = safeUnbox(variableVisible);
            if ((dirtyFlags & 0x402002L) != 0L) {
                if (visibleValue) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            visibleVisibility = visibleValue ? View.VISIBLE : View.GONE;
        }
        int entryPrice;
        int entryPriceType;
        boolean isFree;
        // 0x3fff covers every input bit; when none is set, all contest-derived locals take their
        // defaults in the else branch below.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // 0x3001 covers the whole contest, property bit 0x1000 and full invalidate. isMulti
            // holds only when getIsMulti() returns exactly 1; a null contest counts as 0, so
            // blindText is hidden.
            if ((dirtyFlags & 0x3001L) != 0L) {
                boolean isMulti = (variableContest != null ? variableContest.getIsMulti() : 0) == 1;
                if ((dirtyFlags & 0x3001L) != 0L) {
                    if (isMulti) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                multiVisibility = isMulti ? View.VISIBLE : View.GONE;
            }
            // The contest type is read only when the lineup or player check needs it; a null
            // contest or a null type leaves both checks false.
            if ((dirtyFlags & 0x2073L) != 0L) {
                String contestType;
                if (variableContest != null) {
                    contestType = variableContest.getContestType();
                } else {
                    contestType = null;
                }
                if ((dirtyFlags & 0x2071L) != 0L) {
                    if (contestType != null) {
                        isLineupPk = contestType.equals("lineupPk");
                    }
                    if ((dirtyFlags & 0x2071L) != 0L) {
                        // The branch bit chosen here (0x20000 for lineupPk, 0x10000 otherwise)
                        // later decides between the count-with-limit text and the plain count.
                        if (isLineupPk) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x2013L) != 0L) {
                    // Comparing from the literal side keeps a null type from throwing. A false
                    // result sets 0x400000, which forces visibleVisibility to be recomputed below
                    // for the price text.
                    isPlayerPk = "playerPk".equals(contestType);
                    if ((dirtyFlags & 0x2013L) != 0L) {
                        if (isPlayerPk) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                }
            }
            // hasNotStarted holds when the status integer equals the ordinal of HAS_NOT_STARTED.
            // It feeds two separate paths: 0x2a01 for sureText (bits 0x8000/0x4000) and 0x2601 for
            // statusText (bits 0x8000000/0x4000000). A change to property bit 0x800 or 0x400
            // therefore re-evaluates only the path that uses it.
            if ((dirtyFlags & 0x2e01L) != 0L) {
                hasNotStarted = (variableContest != null ? variableContest.getStatus() : 0)
                        == ContestStatusRearEnd.HAS_NOT_STARTED.ordinal();
                if ((dirtyFlags & 0x2a01L) != 0L) {
                    if (hasNotStarted) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x2601L) != 0L) {
                    if (hasNotStarted) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // Without a relevant bit or without a contest, the type falls back to 0 before it is
            // passed to setBonusTypeIcon.
            if ((dirtyFlags & 0x2081L) != 0L && variableContest != null) {
                entryPriceType = variableContest.getEntryPriceType();
            } else {
                entryPriceType = 0;
            }
            if ((dirtyFlags & 0x2101L) != 0L) {
                if (variableContest != null) {
                    entryPrice = variableContest.getEntryPrice();
                } else {
                    entryPrice = 0;
                }
                // A price of 0, which is also what a null contest gives, counts as free; only the
                // non-free branch bit 0x1000000 builds the numeric string.
                isFree = entryPrice == 0;
                if ((dirtyFlags & 0x2101L) != 0L) {
                    if (isFree) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                entryPrice = 0;
                isFree = false;
            }
        } else {
            hasNotStarted = false;
            multiVisibility = 0;
            entryPriceType = 0;
            entryPrice = 0;
            isLineupPk = false;
            isPlayerPk = false;
            isFree = false;
        }
        if ((dirtyFlags & 0x2005L) != 0L) {
            positionValue = safeUnbox(variablePosition);
        }
        if ((dirtyFlags & 0x2009L) != 0L) {
            selectedValue = safeUnbox(variableSelected);
        }
        String entriesPrefix;
        // Runs on either lineup branch bit. Example: 12 entries with a limit of 20 give "12/" here
        // and "12/20" once the limit is appended below; for any other contest type the text is
        // just "12".
        if ((dirtyFlags & 0x30000L) != 0L) {
            int entriesCount;
            if (variableContest != null) {
                entriesCount = variableContest.getEntriesCount();
            } else {
                entriesCount = 0;
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                entriesPrefix = entriesCount + "/";
            } else {
                entriesPrefix = null;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                entriesCountString = "" + entriesCount;
            }
        } else {
            entriesPrefix = null;
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            entryPriceString = "" + entryPrice;
        }
        // The limit is read only on the lineupPk branch, so getEntriesLimit is not called for
        // other contest types.
        String entriesWithLimit = (dirtyFlags & 0x20000L) != 0L
                ? entriesPrefix + (variableContest != null ? variableContest.getEntriesLimit() : 0)
                : null;
        // When the contest is not playerPk, the price text follows the visible flag.
        // visibleVisibility is therefore recomputed here even when bit 0x2 was not dirty;
        // otherwise it would still hold its default of 0, which is VISIBLE.
        if ((dirtyFlags & 0x400000L) != 0L) {
            boolean visibleValue = safeUnbox(variableVisible);
            if ((dirtyFlags & 0x402002L) != 0L) {
                if (visibleValue) {
                    dirtyFlags = 0x80000000L | dirtyFlags;
                } else {
                    dirtyFlags = 0x40000000L | dirtyFlags;
                }
            }
            visibleVisibility = visibleValue ? View.VISIBLE : View.GONE;
        }
        // Blind is read only for a contest that has not started. For a started contest
        // blindVisibility keeps its default, but statusText is then set to GONE anyway.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            boolean blind;
            if (variableContest != null) {
                blind = variableContest.isBlind();
            } else {
                blind = false;
            }
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (blind) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            blindVisibility = blind ? View.VISIBLE : View.GONE;
        }
        int isSureVisibility;
        // The sure label follows the same pattern: getIsSure() must equal 1 to show it, and it is
        // read only for a contest that has not started.
        if ((dirtyFlags & 0x8000L) != 0L) {
            boolean isSure = (variableContest != null ? variableContest.getIsSure() : 0) == 1;
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (isSure) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            isSureVisibility = isSure ? View.VISIBLE : View.GONE;
        } else {
            isSureVisibility = 0;
        }
        // Example: a not-started contest with isSure 1 shows sureText; once the contest has
        // started, sureText is GONE whatever isSure holds.
        if ((dirtyFlags & 0x2a01L) != 0L) {
            sureVisibility = hasNotStarted ? isSureVisibility : View.GONE;
        }
        if ((dirtyFlags & 0x2071L) != 0L) {
            entriesString = isLineupPk ? entriesWithLimit : entriesCountString;
        }
        // A playerPk contest hides the price; other types follow the visible flag. Example: type
        // "playerPk" gives GONE even when visible is true.
        int priceVisibility = (dirtyFlags & 0x2013L) != 0L ? (isPlayerPk ? View.GONE : visibleVisibility) : 0;
        // A free contest shows the R.string.free text rather than "0"; a price of 50 shows "50".
        String priceLabel = (dirtyFlags & 0x2101L) != 0L
                ? (isFree ? this.priceText.getResources().getString(R.string.free) : entryPriceString)
                : null;
        int blindTextVisibility = (dirtyFlags & 0x2601L) != 0L ? (hasNotStarted ? blindVisibility : View.GONE) : 0;

        // Sizes, margins and text sizes depend on no variable, so they are handed to
        // ScaleBindingAdapters only on a full invalidate.
        if ((dirtyFlags & 0x2000L) != 0L) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.entriesText, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.entriesText, 11);

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.leftImage, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.leftImage, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.leftImage, 12);

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.rightImage, 10);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rightImage, 12);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.rightImage, 12);

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.nameText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.nameText, 100);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.nameText, 11);

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.statusImage, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.statusImage, 24);

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.rootLayout, 24);

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.priceText, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.priceText, 11);

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.blindText, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.blindText, 9);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.blindText, 14);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.blindText, 30);

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.statusText, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.statusText, 9);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.statusText, 14);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.statusText, 30);

            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.sureText, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.sureText, 9);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.sureText, 14);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.sureText, 30);
        }
        // Each view write below is guarded by the same mask that computed its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x2071L) != 0L) {
            TextViewBindingAdapter.setText(this.entriesText, entriesString);
        }
        if ((dirtyFlags & 0x2002L) != 0L) {
            this.entriesText.setVisibility(visibleVisibility);
            this.leftImage.setVisibility(visibleVisibility);
            this.rightImage.setVisibility(visibleVisibility);
        }
        if ((dirtyFlags & 0x2081L) != 0L) {
            com.drasavel.fantasy.util.ViewBindingAdapters.setBonusTypeIcon(this.rightImage, entryPriceType);
        }
        if ((dirtyFlags & 0x2009L) != 0L) {
            // The title adapter receives the whole contest plus the selected flag, so it runs on a
            // contest change, a selected change or a full invalidate.
            com.drasavel.fantasy.util.ViewBindingAdapters.setContestTitleText(this.nameText, variableContest, selectedValue);
        }
        if ((dirtyFlags & 0x2005L) != 0L) {
            com.drasavel.fantasy.util.ViewBindingAdapters.setLeftTopIcon(this.statusImage, positionValue, variableContest);
        }
        if ((dirtyFlags & 0x2101L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
        }
        if ((dirtyFlags & 0x2013L) != 0L) {
            this.priceText.setVisibility(priceVisibility);
        }
        // blindText shows only for multi contests, statusText only for a blind contest that has
        // not started, and sureText only for a sure contest that has not started.
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.blindText.setVisibility(multiVisibility);
        }
        if ((dirtyFlags & 0x2601L) != 0L) {
            this.statusText.setVisibility(blindTextVisibility);
        }
        if ((dirtyFlags & 0x2a01L) != 0L) {
            this.sureText.setVisibility(sureVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while any dirty bit is still set, whether it came from a setter, a
        // contest property change or invalidateAll.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2000 replaces any pending bits rather than adding to them. Every guard on a
        // view write in executeBindings includes this bit, so the next pass recomputes all values
        // and reapplies the scaled dimensions.
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContest((Contest) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (261 == variableId) {
            setVisible((Boolean) variable);
        } else if (85 == variableId) {
            setContest((Contest) variable);
        } else if (213 == variableId) {
            setPosition((Integer) variable);
        } else if (257 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // each bit marks a binding that has to be refreshed
    private long mDirtyFlags = 0xffffffffffffffffL;
}
