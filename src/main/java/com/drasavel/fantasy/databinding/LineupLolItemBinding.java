/*
 * Binds one lineup row of a contest entry to its 22 views. Four nullable inputs (lineup position,
 * entry detail, contest and player) come in through the setters or setVariable. Each setter
 * registers a property listener and sets one bit in mDirtyFlags, and listener callbacks set
 * further bits for each watched property. executeBindings later takes and clears those bits under
 * the lock and redraws only the views whose masks match; bit 0x800 stands for a full rebind, which
 * also applies the fixed scaled sizes. Whether the contest has reached the processing status picks
 * the score label and which points figure is shown.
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

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.entity.LineupPosition;
import com.drasavel.fantasy.model.entity.Player;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.jp.promptdialog.widget.ImageViewRectangle;

public class LineupLolItemBinding extends ViewDataBinding  {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id alone;
     * every view here is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits, touched only under synchronized(this). 0x1 to 0x8 are the four inputs,
     * 0x10 and 0x20 are contest properties, 0x40 to 0x400 are player properties, and 0x800 is a
     * full rebind. Bits 0x1000 and above are set only on the local copy inside executeBindings.
     * The field starts at -1, but the constructor's invalidateAll replaces that with 0x800.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * The inputs may each be null. executeBindings reads them into locals once per pass and then
     * uses null text, salary 0 or points 0.0 where player or contest is missing.
     */
    @Nullable
    private LineupPosition mLineupPosition;
    @Nullable
    private EntryDetail mEntryDetail;
    @Nullable
    private Contest mContest;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    public final ImageViewRectangle playerAvatar;
    @NonNull
    public final TextView scoreText;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    public final TextView averageText;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    public final ImageView avatarIcon;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private Player mPlayer;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView7;

    public LineupLolItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching the local field ids 0 to 3 used by
        // updateRegistration. mapBindings then collects 22 views into an array indexed by the
        // layout's own numbering.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // The array index, not the field name, ties a field to its view, e.g. scoreText is index 8
        // and averageText index 3. Each binding tag is cleared once the view has been picked up.
        this.playerAvatar = (ImageViewRectangle) bindings[9];
        this.playerAvatar.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.scoreText = (TextView) bindings[8];
        this.scoreText.setTag(null);
        this.averageText = (TextView) bindings[3];
        this.averageText.setTag(null);
        this.avatarIcon = (ImageView) bindings[5];
        this.avatarIcon.setTag(null);
        // setRootTag lets the runtime find this binding again from the root view. invalidateAll
        // then schedules the first pass with the full-rebind bit set.
        setRootTag(root);
        invalidateAll();
    }

    // Binds an already inflated item_lineup_lol layout; the root must carry the generated layout tag.
    @NonNull
    public static LineupLolItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException, e.g.
        // "view tag isn't correct on view:null".
        if (!"layout/item_lineup_lol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LineupLolItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Nothing is lost, because 0x800 is part of every
                // mask that writes a view, so the next pass redraws every group.
                mDirtyFlags = 0x800L;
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
        // The ids come from the generated variable table. An unknown id returns false and changes
        // nothing, and a value of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (216 == variableId) {
            setLineupPosition((LineupPosition) variable);
        }
        else if (119 == variableId) {
            setEntryDetail((EntryDetail) variable);
        }
        else if (85 == variableId) {
            setContest((Contest) variable);
        }
        else if (272 == variableId) {
            setPlayer((Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLineupPosition(@Nullable LineupPosition LineupPosition) {
        // updateRegistration moves the listener from the old position to the new one under slot 0,
        // so later property changes return through onFieldChange with localFieldId 0. Passing the
        // same object again still marks bit 0x1 and rebinds.
        updateRegistration(0, LineupPosition);
        this.mLineupPosition = LineupPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind defers executeBindings rather than running it here, so several setters
        // called in a row are handled by one pass.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    public void setEntryDetail(@Nullable EntryDetail EntryDetail) {
        // Same steps as setLineupPosition, using slot 1 and bit 0x2. The entry detail only feeds
        // the position-type texts (mask 0x803).
        updateRegistration(1, EntryDetail);
        this.mEntryDetail = EntryDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setContest(@Nullable Contest Contest) {
        // Slot 2, bit 0x4. A new contest reaches the status-based label and points, the sport
        // visibility and the two match-info lines.
        updateRegistration(2, Contest);
        this.mContest = Contest;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setPlayer(@Nullable Player Player) {
        // Slot 3, bit 0x8. This bit is part of every mask that reads the player: visibility,
        // avatar, name, salary, match info and points.
        updateRegistration(3, Player);
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number. Returning true tells the runtime the change matters and a
        // rebind is requested; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLineupPositionChanged((LineupPosition) object, fieldId);
            case 1 :
                return onEntryDetailChanged((EntryDetail) object, fieldId);
            case 2 :
                return onContestChanged((Contest) object, fieldId);
            case 3 :
                return onPlayerChanged((Player) object, fieldId);
        }
        return false;
    }
    private boolean onLineupPositionChanged(LineupPosition LineupPosition, int fieldId) {
        // Field id 0 is the catch-all id, so only a whole-object change on the position marks it
        // dirty. None of its single properties is watched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEntryDetailChanged(EntryDetail EntryDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onContestChanged(Contest Contest, int fieldId) {
        // Only two contest properties are watched. 334 sets 0x10, which feeds only the sport
        // visibility (mask 0x814), and 339 sets 0x20, which feeds the score label and points
        // (masks 0x824 and 0xe2c). Any other id returns false and causes no redraw.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 334) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 339) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerChanged(Player Player, int fieldId) {
        // 273 feeds the avatar (mask 0x848), 278 both name views (0x888) and 319 the salary
        // (0x908). 33 and 108 set 0x200 and 0x400, which reach only the points text through mask
        // 0xe2c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beforeProcessing = false;
        LineupPosition lineupPosition = this.mLineupPosition;
        EntryDetail entryDetail = this.mEntryDetail;
        int mboundView7Visibility = 0;
        Contest contest = this.mContest;
        String salaryText = null;
        String playerName = null;
        int defaultStatus = 0;
        int mboundView1Visibility = 0;
        Player player = this.mPlayer;
        String sportId;
        String scoreLabel;

        // 0xe3c gathers every bit that can alter beforeProcessing, scoreLabel or sportId. When
        // none is set, all three stay null and the views fed by them are not written in this pass.
        if ((dirtyFlags & 0xe3cL) != 0) {
                if ((dirtyFlags & 0xe2cL) != 0) {
                        // the contest has not started processing yet
                        beforeProcessing = (contest != null ? contest.getStatus() : defaultStatus) < ContestStatusRearEnd.PROCESSING.ordinal();
                        if ((dirtyFlags & 0xe2cL) != 0) {
                            if(beforeProcessing) {
                                    // The choice is recorded as a local-only bit. 0x2000 selects
                                    // the average figure and 0x1000 the actual one in the 0x3000
                                    // step below; neither bit ever reaches mDirtyFlags.
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        if ((dirtyFlags & 0x824L) != 0) {
                            if(beforeProcessing) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        if ((dirtyFlags & 0x824L) != 0) {
                                // Example: contest property 339 fires, which sets 0x20. That
                                // matches 0x824 and 0xe2c, so beforeProcessing is recomputed and
                                // this label and the points text are redrawn, while sport
                                // visibility (0x814) is left untouched.
                                scoreLabel = ((beforeProcessing) ? (mboundView20.getResources().getString(R.string.fight_value_colon)) : (mboundView20.getResources().getString(R.string.performance_value_colon_2)));
                        }
                        else {
                                scoreLabel = null;
                        }
                }
                else {
                        scoreLabel = null;
                }
                // A null contest leaves sportId null, and that null is still handed to the
                // visibility adapters.
                if ((dirtyFlags & 0x814L) != 0 && contest != null) {
                        sportId = contest.getSportId();
                }
                else {
                        sportId = null;
                }
        }
        else {
                sportId = null;
                beforeProcessing = false;
                scoreLabel = null;
        }
        String playerAvatarUrl;
        // 0x9cc covers the player, the contest and player properties 273, 278 and 319, i.e. every
        // input of the visibility, salary, avatar and name values.
        if ((dirtyFlags & 0x9ccL) != 0) {
                if ((dirtyFlags & 0x808L) != 0) {
                        boolean playerIsNull = player == null;
                        if ((dirtyFlags & 0x808L) != 0) {
                            if(playerIsNull) {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        // Exactly one container shows. With no player, mboundView1 is visible and
                        // mboundView7 gone; with a player, the reverse.
                        mboundView7Visibility = playerIsNull ? View.GONE : View.VISIBLE;
                        mboundView1Visibility = playerIsNull ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x908L) != 0) {
                        // A null player gives salary 0. The text is the dollar_sign resource
                        // followed by the plain integer, e.g. 4500 appends "4500" with no grouping
                        // separator.
                        int salary = player != null ? player.getSalary() : 0;
                        salaryText = mboundView19.getResources().getString(R.string.dollar_sign) + salary;
                }
                else {
                        salaryText = null;
                }
                if ((dirtyFlags & 0x848L) != 0 && player != null) {
                        playerAvatarUrl = player.getPlayerAvatarUrl();
                }
                else {
                        playerAvatarUrl = null;
                }
                // When the mask does not match, playerName keeps its initial null, but
                // mboundView13 and mboundView14 are then not written either.
                if ((dirtyFlags & 0x888L) != 0 && player != null) {
                        playerName = player.getPlayerName();
                }
        }
        else {
                playerAvatarUrl = null;
        }
        String dppgText;
        String avgDppgText;
        if ((dirtyFlags & 0x3000L) != 0) {
                // Only the figure picked above is formatted: dppg with bit 0x1000, avgDppg with
                // 0x2000. Each goes to NumberUtil.formatFloat with 1, and a null player formats
                // 0.0F.
                dppgText = (dirtyFlags & 0x1000L) != 0 ? com.drasavel.fantasy.util.NumberUtil.formatFloat(player != null ? player.getDppg() : 0.0F, 1) : null;
                avgDppgText = (dirtyFlags & 0x2000L) != 0 ? com.drasavel.fantasy.util.NumberUtil.formatFloat(player != null ? player.getAvgDppg() : 0.0F, 1) : null;
        }
        else {
                dppgText = null;
                avgDppgText = null;
        }
        // average points before processing, actual points afterwards
        String pointsText = (dirtyFlags & 0xe2cL) != 0 ? (beforeProcessing ? avgDppgText : dppgText) : null;

        // These sizes depend on no input, so they are applied only on a full rebind: the first
        // pass and any later invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.playerAvatar, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.playerAvatar, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.playerAvatar, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView0, 70);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView10, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView12, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView12, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.mboundView12, 36);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView13, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView14, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView15, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView16, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.mboundView16, 4);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView16, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView17, 11);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.mboundView18, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView2, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.mboundView2, 15);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView2, 56);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth((View) this.mboundView2, 42);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.mboundView4, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.mboundView4, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.mboundView4, 50);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.mboundView6, 24);
            // The picking string is constant, so it is set here with the fixed sizes rather than
            // on each input change.
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6.getResources().getString(R.string.picking));
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.scoreText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.scoreText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginLeft(this.averageText, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledTextSize(this.averageText, 13);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledMarginRight(this.avatarIcon, 24);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutHeight(this.avatarIcon, 20);
            com.jp.promptdialog.util.ScaleBindingAdapters.setScaledLayoutWidth(this.avatarIcon, 20);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            // Runs when the player, its 273 property or a full rebind is dirty. A missing player
            // passes a null URL, with 0 and 50, 50 as the remaining arguments.
            com.drasavel.fantasy.util.ViewBindingAdapters.loadImageWithFallback(this.playerAvatar, playerAvatarUrl, 0, (String) null, 50, 50);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            // Reapplied whenever the contest, its 334 property or a full rebind is dirty. The same
            // sportId goes to all six views, each with its own number.
            com.drasavel.fantasy.binding.ViewBindingAdapters.bindSportVisibility(this.mboundView11, 5, sportId);
            com.drasavel.fantasy.binding.ViewBindingAdapters.bindSportVisibility(this.mboundView14, 4, sportId);
            com.drasavel.fantasy.binding.ViewBindingAdapters.bindSportVisibility(this.mboundView2, 5, sportId);
            com.drasavel.fantasy.binding.ViewBindingAdapters.bindSportVisibility(this.mboundView4, 4, sportId);
            com.drasavel.fantasy.binding.ViewBindingAdapters.bindSportVisibility(this.scoreText, 4, sportId);
            com.drasavel.fantasy.binding.ViewBindingAdapters.bindSportVisibility(this.averageText, 4, sportId);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // Either argument may be null here. A change to the entry detail or the lineup
            // position rewrites all four views at once.
            com.drasavel.fantasy.util.ViewBindingAdapters.setPositionTypeText(this.mboundView12, entryDetail, lineupPosition);
            com.drasavel.fantasy.util.ViewBindingAdapters.setPositionTypeText(this.mboundView2, entryDetail, lineupPosition);
            com.drasavel.fantasy.util.ViewBindingAdapters.setPositionTypeText(this.scoreText, entryDetail, lineupPosition);
            com.drasavel.fantasy.util.ViewBindingAdapters.setPositionTypeText(this.averageText, entryDetail, lineupPosition);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, playerName);
            TextViewBindingAdapter.setText(this.mboundView14, playerName);
        }
        if ((dirtyFlags & 0x80cL) != 0) {
            // The two lines differ only in the boolean passed, and both rerun when either the
            // contest or the player is replaced.
            com.drasavel.fantasy.util.ViewBindingAdapters.setPlayerMatchInfoText(this.mboundView15, true, contest, player);
            com.drasavel.fantasy.util.ViewBindingAdapters.setPlayerMatchInfoText(this.mboundView17, false, contest, player);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, salaryText);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, scoreLabel);
        }
        if ((dirtyFlags & 0xe2cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, pointsText);
        }
    }
}
